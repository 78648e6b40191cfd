/*
 * Confirm-dialog listener that only bundles what a rewarded show needs: the helper, the dialog,
 * the host Activity and the caller's callback. This class overrides no listener methods.
 */
package ads.helper;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import app.redial.dialogs.ConfirmDialog;

public class RewardedAdShowListener implements ConfirmDialog.Listener {

    public final ConfirmDialog confirmDialog;
    public final Activity activity;
    public final RewardedAdHelper helper;
    public final RewardedAdCallback callback;

    public RewardedAdShowListener(RewardedAdHelper helper, ConfirmDialog confirmDialog, Activity activity, RewardedAdCallback callback) {
        this.helper = helper;
        this.confirmDialog = confirmDialog;
        this.activity = activity;
        this.callback = callback;
    }

}
