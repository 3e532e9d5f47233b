package core.main.base.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pl.weldevo.core.payments.Payments;

/**
 * Holds whether the no-ads product is bought, as payments last reported it.
 */
public class MainViewModel extends ViewModel {

    private final Payments payments;
    private final String noAdsProductId;
    private final MutableLiveData<Boolean> adsRemoved = new MutableLiveData<>();

    public MainViewModel(Payments payments, String noAdsProductId) {
        this.payments = payments;
        this.noAdsProductId = noAdsProductId;
        // Set here so the first observer gets a value at once; this runs in onCreate on the main
        // thread, which setValue requires.
        resetAds();
    }

    public LiveData<Boolean> getAdsRemoved() {
        return adsRemoved;
    }

    /**
     * Reads the no-ads purchase from payments again.
     */
    public void resetAds() {
        // Main thread only; an unchanged value still reaches observers, so hideAds or showAds runs
        // again.
        adsRemoved.setValue(payments.isPurchased(noAdsProductId));
    }
}
