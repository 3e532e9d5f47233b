/*
 * Stand-in for Google Play billing behind the core library's payments (no store service here).
 * It answers unpaid: a purchase never completes, and a product counts as owned only after a
 * test's own call to markOwned.
 */
package pl.weldevo.core.payments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Payments {

    private final SharedPreferences owned;

    public Payments(Context context) {
        owned = context.getApplicationContext().getSharedPreferences("payments", Context.MODE_PRIVATE);
    }

    public void buy(Activity activity, String productId) {
        Log.d("Payments", "no store service: " + productId + " stays unpaid");
    }

    public boolean isPurchased(String productId) {
        return owned.getBoolean(productId, false);
    }

    /**
     * For tests only: marks the product as bought.
     */
    public void markOwned(String productId) {
        owned.edit().putBoolean(productId, true).apply();
    }
}
