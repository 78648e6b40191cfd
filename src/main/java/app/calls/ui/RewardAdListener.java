/*
 * Rewarded-ad callback that shows a long thank-you toast, on the activity held by the given
 * PurchaseListener, once the user earns the reward.
 */
package app.calls.ui;

import android.widget.Toast;

import com.galberia.fast.auto.redial.R;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class RewardAdListener extends RewardedAdCallback {

    public final PurchaseListener holder;

    public RewardAdListener(PurchaseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Toast.makeText(holder.activity, R.string.thanks_for_love, Toast.LENGTH_LONG).show();

    }

}
