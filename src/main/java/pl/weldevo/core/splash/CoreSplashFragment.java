/*
 * Splash fragment that sends its no-ads button's clicks to the subclass and posts closeSplash on
 * the main looper to run after three seconds; an early close or a destroyed view removes that
 * pending task.
 */
package pl.weldevo.core.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import pl.weldevo.core.R;

/**
 * Splash shown over the main screen: its no-ads button calls onNoAdsClick, and after
 * SPLASH_TIME_MS it calls closeSplash.
 */
public abstract class CoreSplashFragment extends Fragment {

    private static final long SPLASH_TIME_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A method reference dispatches virtually, so a subclass's overriding closeSplash is what the
     * timer runs.
     */
    private final Runnable closeTask = this::closeSplash;

    public abstract void onNoAdsClick();

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.splashNoAdsButton).setOnClickListener(clickedView -> onNoAdsClick());
        handler.postDelayed(closeTask, SPLASH_TIME_MS);
    }

    public void closeSplash() {
        // Removing the task here keeps a close made before the three seconds from running again.
        handler.removeCallbacks(closeTask);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(closeTask);
        super.onDestroyView();
    }
}
