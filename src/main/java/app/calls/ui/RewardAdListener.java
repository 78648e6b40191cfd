package app.calls.ui;

import android.widget.Toast;

import com.galberia.fast.auto.redial.R;

/**
 * Only the reward callback is overridden. It shows a thank-you toast on the holder's activity.
 */
public class RewardAdListener extends h.f.b.a.a.a0.c {

    public final PurchaseListener holder;

    public RewardAdListener(PurchaseListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(h.f.b.a.a.a0.a rewardItem) {
        Toast.makeText(holder.activity, R.string.thanks_for_love, Toast.LENGTH_LONG).show();

    }

}
