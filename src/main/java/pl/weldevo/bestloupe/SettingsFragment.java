/*
 * Settings screen with four tappable views. One resets ads through the view model, one passes this
 * app's package name to MarketUtils.rateApp, and two swap AboutUs or MoreAppsFragment into
 * R.id.frame with a back-stack entry. The adsRemoved flag, set from outside, decides in
 * onViewCreated whether the reset-ads view (id settings) is shown. ButterKnife binding happens in
 * onCreateView and is undone in onDestroyView.
 */
package pl.weldevo.bestloupe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.weldevo.core.fragment.WeldevoVMFragment;
import pl.weldevo.core.utils.MarketUtils;

public class SettingsFragment extends WeldevoVMFragment {

    @BindView(R.id.settings)
    ImageView resetAdsButton;
    private Unbinder unbinder;
    /**
     * Read only in onViewCreated, so setAdsRemoved must be called before the view is created to
     * change visibility; a later call takes effect only when the view is rebuilt.
     */
    private boolean adsRemoved = false;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls resetAdsButton, so nothing may touch it after this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    public void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = adsRemoved;
    }

    @OnClick({R.id.aboutUs,R.id.rateUs,  R.id.settings,R.id.moreApps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings:
                getViewModel().resetAds();
                break;
            case R.id.rateUs:
                MarketUtils.rateApp(getActivity(), getActivity().getPackageName());
                break;
            case R.id.aboutUs:
                AboutUs about = AboutUs.newInstance();
                FragmentTransaction aboutUsTransaction = getFragmentManager().beginTransaction();
                // Both swaps use the tag menu, and addToBackStack lets Back restore this fragment.
                aboutUsTransaction.replace(R.id.frame, about, "menu");
                aboutUsTransaction.addToBackStack(null);
                aboutUsTransaction.commit();
                break;
            case R.id.moreApps:
                MoreAppsFragment moreAppsFragment = new MoreAppsFragment();
                FragmentTransaction moreAppsTransaction = getFragmentManager().beginTransaction();
                moreAppsTransaction.replace(R.id.frame, moreAppsFragment, "menu");
                moreAppsTransaction.addToBackStack(null);
                moreAppsTransaction.commit();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated follows onCreateView, so resetAdsButton is already bound here.
        if (adsRemoved) {
            resetAdsButton.setVisibility(View.GONE);
        } else {
            resetAdsButton.setVisibility(View.VISIBLE);
        }

    }
}
