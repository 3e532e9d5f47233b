/*
 * Shows the splash layout and sends its base-class hooks back to MainMenu. A no-ads click starts
 * the purchase, and closing removes this fragment through removeSplashFragment. Both calls are
 * skipped when the fragment is detached, and the cast requires the host activity to be MainMenu.
 */
package pl.weldevo.bestloupe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import pl.weldevo.core.splash.CoreSplashFragment;

public class SplashFragment extends CoreSplashFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onNoAdsClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainMenu) activity).purchaseNoAds();
        }
    }

    @Override
    public void closeSplash() {
        super.closeSplash();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainMenu) activity).removeSplashFragment(this);
        }
    }
}
