/*
 * Keeps the MainActivity so PurchaseListener can reach its billingProcessor through this listener.
 */
package app.calls.ui;

import com.galberia.fast.auto.redial.activities.MainActivity;

public class MainBillingListener implements h.c.a.a.a.c.c_2 {

    public final MainActivity activity;

    public MainBillingListener(MainActivity activity) {
        this.activity = activity;
    }
}
