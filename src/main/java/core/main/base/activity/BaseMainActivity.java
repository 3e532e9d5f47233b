package core.main.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import pl.weldevo.core.payments.Payments;

/**
 * Main screen base: keeps the payments and the activity's view model, and shows or hides the ads
 * whenever the view model's no-ads state changes.
 */
public abstract class BaseMainActivity extends AppCompatActivity {

    private Payments payments;
    private MainViewModel viewModel;

    public abstract ViewModelProvider.Factory getViewModelFactory();

    public abstract void hideAds();

    public abstract void showAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the view model, because MainViewModelFactory reads getPayments(), which is
        // null until this line.
        payments = new Payments(this);
        // After recreation the provider hands back the retained model and does not call the
        // factory again.
        viewModel = new ViewModelProvider(this, getViewModelFactory()).get(MainViewModel.class);
        // Delivered once the activity is started, after the subclass has bound its ad views.
        viewModel.getAdsRemoved().observe(this, adsRemoved -> {
            if (adsRemoved) {
                hideAds();
            } else {
                showAds();
            }
        });
    }

    public Payments getPayments() {
        return payments;
    }

    public MainViewModel getViewModel() {
        return viewModel;
    }

    /**
     * False once the state is saved, when a committed transaction would be lost.
     */
    public boolean canCommitFragments() {
        return !getSupportFragmentManager().isStateSaved();
    }
}
