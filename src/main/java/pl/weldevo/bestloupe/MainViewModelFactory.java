package pl.weldevo.bestloupe;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import core.main.base.activity.MainViewModel;

/**
 * Makes MainMenu's view model over its payments and the no-ads product that purchaseNoAds buys.
 */
public class MainViewModelFactory implements ViewModelProvider.Factory {

    private final MainMenu activity;

    public MainViewModelFactory(MainMenu activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass, so any class asked for gets a MainViewModel. Here the product id is
        // "pl.weldevo.bestloupe.noads".
        return (T) new MainViewModel(activity.getPayments(), activity.getPackageName() + ".noads");
    }
}
