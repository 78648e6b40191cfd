package ads.helper;

import android.app.Activity;

import app.redial.dialogs.ConfirmDialog;

/**
 * Holds what showing a rewarded ad from a confirm dialog needs: the helper, the dialog, the
 * activity and the callback to forward to.
 */
public class RewardedAdShowListener implements ConfirmDialog.Listener {

    public final ConfirmDialog rewardedAd;
    public final Activity activity;
    public final RewardedAdHelper helper;
    public final h.f.b.a.a.a0.c callback;

    public RewardedAdShowListener(RewardedAdHelper helper, ConfirmDialog rewardedAd, Activity activity, h.f.b.a.a.a0.c callback) {
        this.helper = helper;
        this.rewardedAd = rewardedAd;
        this.activity = activity;
        this.callback = callback;
    }

}
