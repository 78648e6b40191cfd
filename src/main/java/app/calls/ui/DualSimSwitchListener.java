/*
 * Reacts only to user presses of the dual-SIM switch. Turning it on enables the feature at once if
 * the reward flag is already saved. Otherwise, if a rewarded ad is loaded, the switch is reset to
 * off and a confirmation dialog leads to the ad, and the reward callback turns the feature on. If
 * no ad is loaded, the feature is enabled without the flag. Turning it off disables the feature
 * and hides the SIM chips.
 */
package app.calls.ui;

import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import com.galberia.fast.auto.redial.activities.MainActivity;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import ads.helper.InterstitialAdHelper;
import ads.helper.RewardedAdHelper;
import ads.helper.RewardedAdShowListener;
import app.calls.receiver.AppPrefs;
import app.redial.dialogs.ConfirmDialog;

public class DualSimSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;

    public DualSimSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls that change the check state while the switch isn't pressed, such as the setChecked
        // calls in this class, are ignored here.
        if (!buttonView.isPressed())
            return;
        if (isChecked) {
            // Once key_is_dual_sim_reward_given is true, later turns on skip the ad path entirely.
            if (activity.settingsStore.prefs.getBoolean("key_is_dual_sim_reward_given", false)) {
                AppPrefs.getInstance(activity).setDualSimActive(isChecked);
                activity.chipGroup.setVisibility(View.VISIBLE);
                InterstitialAdHelper.getInstance(activity).showAdDelayed();
            } else {
                if (activity.rewardedAdHelper.isLoaded()) {
                    RewardedAdHelper rewardedAdHelper = activity.rewardedAdHelper;
                    RewardedAdCallback rewardCallback = new RewardedAdCallback() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // The reward flag is saved before the feature is enabled and the
                            // switch is re-checked, so later turns on take the first branch.
                            h.b.a.a.a.a(activity.settingsStore.prefs, "key_is_dual_sim_reward_given", true);
                            AppPrefs.getInstance(activity).setDualSimActive(true);
                            activity.chipGroup.setVisibility(View.VISIBLE);
                            activity.dualSimSwitch.setChecked(true);
                        }
                    };
                    // Ask for confirmation before showing the rewarded ad
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    // The dialog was just constructed, so isShowing is false here.
                    if (confirmDialog.isShowing()) {
                        throw new RuntimeException("WHAT!!! You showed this dialog yourself. Don't call show() yourself");
                    }
                    // Below Lollipop no dialog is shown, and the switch is still reset to off
                    // below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (!rewardedAdHelper.isLoaded()) {
                            rewardedAdHelper.loadAd(activity.getApplicationContext());
                        } else {
                            // The listener is attached before show so that the dialog can hand
                            // over the ad helper, the activity and the reward callback.
                            confirmDialog.listener = new RewardedAdShowListener(rewardedAdHelper, confirmDialog, activity, rewardCallback);
                            confirmDialog.show();
                        }
                    }
                    // The switch stays off until the reward callback checks it again.
                    activity.dualSimSwitch.setChecked(false);
                } else {
                    // With no ad loaded the reward flag is not saved, so the next time the switch
                    // turns on this check runs again.
                    AppPrefs.getInstance(activity).setDualSimActive(true);
                    activity.chipGroup.setVisibility(View.VISIBLE);
                    InterstitialAdHelper.getInstance(activity).showAdDelayed();
                }
            }
        } else {
            AppPrefs.getInstance(activity).setDualSimActive(isChecked);
            activity.chipGroup.setVisibility(View.GONE);
        }
    }
}
