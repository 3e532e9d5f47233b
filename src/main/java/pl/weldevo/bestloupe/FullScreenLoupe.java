/*
 * Activity with no members of its own; everything comes from AppCompatActivity.
 */
package pl.weldevo.bestloupe;

import androidx.appcompat.app.AppCompatActivity;

public class FullScreenLoupe extends AppCompatActivity {
}
