/*
 * Handles the auto-end-call switch: it passes the new state and its preference key to h.b.a.a.a.a,
 * then shows or hides the auto-end settings container. When the switch turns on, it builds a long
 * red snackbar with white warning text and no action. Instead of calling snackbar.show(), it works
 * out the display time itself and queues the snackbar with SnackbarManager.
 */
package app.calls.ui;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import app.calls.receiver.AppPrefs;

public class AutoEndCallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public AutoEndCallSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        h.b.a.a.a.a(AppPrefs.getInstance(activity).prefs, "key_is_auto_end_call_active", isChecked);
        // The settings container is visible only while the switch is on, and turning the switch
        // off shows no snackbar.
        activity.autoEndCallContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        if (isChecked) {
            int duration = Snackbar.LENGTH_LONG;

            // Snackbar.make starts from the adView's view when looking for a parent to attach to.
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.adView), R.string.end_call_feature_may_not_work_des, duration);
            ColorStateList color = ColorStateList.valueOf(activity.getResources().getColor(R.color.color_red));
            snackbar.view.setBackgroundTintList(color);
            int snackbarTextColor = activity.getResources().getColor(android.R.color.white);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                    .getMessageView().setTextColor(snackbarTextColor);
            // The action view is hidden, no action listener is set
            TextView actionTextView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            actionTextView.setVisibility(View.GONE);
            actionTextView.setOnClickListener(null);
            // hasAction is set to false here because the timeout code below reads it and would
            // otherwise treat the snackbar as having a control.
            snackbar.hasAction = false;
            SnackbarManager manager = SnackbarManager.getInstance();
            // The snackbar was made with LENGTH_LONG, which is not LENGTH_INDEFINITE, so the block
            // below always runs for this snackbar.
            int userSetDuration = snackbar.duration;
            // Snackbar.LENGTH_INDEFINITE is kept when the snackbar's duration is itself
            // indefinite.
            int timeout = Snackbar.LENGTH_INDEFINITE;

            // Work out the display time, honouring accessibility settings
            if (userSetDuration != Snackbar.LENGTH_INDEFINITE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // With hasAction false the flags are FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT = 1 | 2 =
                    // 3. A true hasAction would add 4, FLAG_CONTENT_CONTROLS.
                    int flags = snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0;
                    flags |= AccessibilityManager.FLAG_CONTENT_ICONS;
                    flags |= AccessibilityManager.FLAG_CONTENT_TEXT;
                    // getRecommendedTimeoutMillis returns the given duration, or a longer one when
                    // the user's accessibility settings ask for more time for content with these
                    // flags.
                    timeout = snackbar.accessibilityManager.getRecommendedTimeoutMillis(userSetDuration, flags);
                } else {
                    // Before Q, with hasAction false, the snackbar's own duration is used unchanged.
                    timeout = snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled() ? Snackbar.LENGTH_INDEFINITE : userSetDuration;
                }
            }

            // SnackbarManager shows one snackbar at a time, and managerCallback is how it tells
            // this snackbar to show and later to hide.
            manager.show(timeout, snackbar.managerCallback);
        }
    }
}
