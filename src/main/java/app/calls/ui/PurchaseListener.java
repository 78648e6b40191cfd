/*
 * Starts an in-app purchase for the chosen donate key. It returns early when billingProcessor is
 * null, when d() returns false or when the key is empty. A request token is then built and passed
 * to c, and the Bundle returned by b.a is handled by its RESPONSE_CODE. Code 0 launches
 * BUY_INTENT, code 7 takes the already-owned path, and any other code goes to a with 101; an
 * exception goes to a with 110.
 */
package app.calls.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galberia.fast.auto.redial.activities.MainActivity;

import app.redial.dialogs.DonateDialog;

import java.util.UUID;

public class PurchaseListener extends DonateDialog.DonateListener {
    public final MainActivity activity;
    public final DonateDialog billingHelper;
    public final boolean purchaseMode;

    public PurchaseListener(MainActivity activity, DonateDialog billingHelper, boolean purchaseMode) {
        this.activity = activity;
        this.billingHelper = billingHelper;
        this.purchaseMode = purchaseMode;
    }

    @Override
    public void onDonate(String key) {

        h.c.a.a.a.c billing = activity.billingProcessor;
        if (billing == null || !billing.d()) {
            return;
        }
        boolean result = billing.d();
        if (!result) {
            return;
        }
        boolean flag = !TextUtils.isEmpty(key);
        if (!flag) {
            return;
        }
        result = !TextUtils.isEmpty("inapp");
        if (!result) {
            return;
        }
        try {
            String purchaseTokenReq = "inapp:" + key;
            // For the key "donate_1" the token is "inapp:donate_1:" followed by a random UUID, so
            // each request gets a distinct token.
            String purchaseToken = purchaseTokenReq + ":" + UUID.randomUUID().toString();
            billing.c(purchaseToken);
            Bundle bundle = billing.b.a(3, billing.c_3, key, "inapp", purchaseToken);
            if (bundle == null) {
                return;
            }

            // Bundle.getInt returns 0 when the key is absent, so a bundle without RESPONSE_CODE
            // takes the launch path.
            int response = bundle.getInt("RESPONSE_CODE");
            if (response == 0) {
                PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                if (activity != null && pendingIntent != null) {
                    // The purchase result comes back to the activity's onActivityResult with
                    // request code 32459.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                } else {
                    billing.a(103, null);
                }
            } else if (response == 7) {
                // Already owned: reload purchases if the product is not cached
                h.c.a.a.a.b ownedProducts = billing.e;
                ownedProducts.g();
                // g is called on e, then on f, only while the key is still missing; e() runs only
                // when the key is in neither map.
                if (!ownedProducts.b.containsKey(key)) {
                    h.c.a.a.a.b subscriptions = billing.f;
                    subscriptions.g();
                    if (!subscriptions.b.containsKey(key)) {
                        billing.e();
                    }
                }
                h.c.a.a.a.h_2 transactionDetails = billing.a(key, billing.e);
                boolean verified = billing.a(transactionDetails);
                if (!verified) {
                    Log.i("iabv3", "Invalid or tampered merchant id!");
                    billing.a(104, null);
                } else {
                    if (billing.g != null) {
                        if (transactionDetails == null) {
                            transactionDetails = billing.a(key, billing.f);
                        }

                        ((MainBillingListener) billing.g).activity.billingProcessor.a(key);
                        Log.e("remove_ads", "onProductPurchased");
                    }
                }

            } else {
                billing.a(101, null);
            }

        } catch (Exception e) {
            Log.e("iabv3", "Error in purchase", e);
            billing.a(110, e);

        }

    }

}
