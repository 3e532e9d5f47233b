package pl.weldevo.bestloupe;

import android.support.v7.app.AppCompatActivity;

/**
 * Empty activity; all behaviour comes from AppCompatActivity.
 */
public class FullScreenLoupe extends AppCompatActivity {
}
