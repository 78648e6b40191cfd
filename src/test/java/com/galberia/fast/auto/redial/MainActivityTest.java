/*
 * Drives MainActivity through Robolectric the way a user would, then relaunches it to prove that
 * each setting was written to the AppPrefs SharedPreferences and read back. relaunch tears down
 * the previous ActivityController before it builds a new one. idle drains the main Looper so that
 * posted work, such as dialogs and snackbars, runs before the assertions. Three tests first store
 * false for the busy-signal key so that alert does not open over the screen; the last test leaves
 * the key unset to exercise that alert.
 */
package com.galberia.fast.auto.redial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.galberia.fast.auto.redial.activities.MainActivity;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.calls.receiver.AppPrefs;

/** MainActivity's settings, the dual-SIM switch, the settings dialog and the busy alert. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        TestSupport.resetSingletons();
    }

    private SharedPreferences prefs() {
        // Reads the same SharedPreferences instance the app writes, so tests can preset values
        // before launch and check what the UI saved.
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    /** Closes the open screen (if any) and launches MainActivity again. */
    private MainActivity relaunch() {
        // Only one activity is alive at a time: the old one goes through its normal pause, stop
        // and destroy before the new one reads the preferences.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs the tasks currently due on the main Looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(MainActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(MainActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void redialSettingsAreSavedAndKept() {
        prefs().edit().putBoolean("key_show_busy_signal_dialog", false).apply();
        MainActivity a = relaunch();
        View container = a.findViewById(R.id.container_auto_end_call);
        assertEquals(View.GONE, container.getVisibility());

        // Typing alone saves the value, because no save button is pressed before the relaunch
        // checks it.
        type(a, R.id.et_num_calls, "25");
        type(a, R.id.et_call_interval, "15");
        // Clearing the interval field must not overwrite the saved 15.
        type(a, R.id.et_call_interval, "");
        // Turning on auto end call reveals its container and shows a red snackbar with the warning
        // text and no action.
        a.findViewById(R.id.switch_auto_end_call).performClick();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The red warning sits at the bottom of the content.
        ViewGroup content = a.findViewById(android.R.id.content);
        // The snackbar is added as the last child of the content view, and its first child is the
        // row holding the message and the action.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        SnackbarContentLayout row = (SnackbarContentLayout) bar.getChildAt(0);
        assertEquals(a.getString(R.string.end_call_feature_may_not_work_des), row.getMessageView().getText().toString());
        assertEquals(a.getResources().getColor(R.color.color_red), bar.getBackgroundTintList().getDefaultColor());
        assertEquals(View.GONE, row.getActionView().getVisibility());
        // It goes away after its long time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(bar.getParent());
        type(a, R.id.et_end_call_after, "30");
        ((Spinner) a.findViewById(R.id.spinner_time_format)).setSelection(1);
        idle();

        // After the relaunch, every field, the switch, the container's visibility and the spinner
        // position come from the saved preferences.
        a = relaunch();
        assertEquals("25", text(a, R.id.et_num_calls));
        // The emptied field left the saved interval.
        assertEquals("15", text(a, R.id.et_call_interval));
        assertTrue(((Switch) a.findViewById(R.id.switch_auto_end_call)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.container_auto_end_call).getVisibility());
        assertEquals("30", text(a, R.id.et_end_call_after));
        assertEquals(1, ((Spinner) a.findViewById(R.id.spinner_time_format)).getSelectedItemPosition());
        // The spinner stores its selected position as the time format.
        assertEquals(1, prefs().getInt("key_auto_end_call_after_time_format", -1));

        // Unchecking hides the container at once, and the unchecked state survives a relaunch.
        a.findViewById(R.id.switch_auto_end_call).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.container_auto_end_call).getVisibility());
        assertFalse(relaunch().<Switch>findViewById(R.id.switch_auto_end_call).isChecked());
    }

    @Test
    public void dualSimShowsChipsAndSavesTheSim() {
        prefs().edit().putBoolean("key_show_busy_signal_dialog", false).apply();
        MainActivity a = relaunch();
        Switch dual = a.findViewById(R.id.switch_dual_sim);
        assertEquals(View.GONE, a.findViewById(R.id.chip_group).getVisibility());
        // A change not made by a tap is ignored.
        dual.setChecked(true);
        assertFalse(prefs().getBoolean("key_is_dual_sim_active", false));
        dual.setChecked(false);

        // The switch acts only on a click made while it is pressed, so setPressed comes before
        // performClick.
        dual.setPressed(true);
        dual.performClick();
        // Lets the delayed interstitial attempt run (the stand-in has none).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dual.isChecked());
        // With dual SIM on, the chip group shows. Choosing the second chip saves SIM index 1, and
        // the first chip saves 0.
        assertEquals(View.VISIBLE, a.findViewById(R.id.chip_group).getVisibility());
        a.findViewById(R.id.chip_sim2).performClick();
        assertEquals(1, prefs().getInt("key_selected_sim", -1));

        // The relaunch restores the switch, the visible chip group and the checked chip from the
        // saved state.
        a = relaunch();
        dual = a.findViewById(R.id.switch_dual_sim);
        assertTrue(dual.isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.chip_group).getVisibility());
        assertEquals(R.id.chip_sim2, ((ChipGroup) a.findViewById(R.id.chip_group)).getCheckedChipId());
        a.findViewById(R.id.chip_sim1).performClick();
        assertEquals(0, prefs().getInt("key_selected_sim", -1));

        // Switching off again with a pressed click hides the chips and stores false.
        dual.setPressed(true);
        dual.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.chip_group).getVisibility());
        assertFalse(prefs().getBoolean("key_is_dual_sim_active", true));
    }

    @Test
    public void settingsDialogSavesEachToggle() {
        prefs().edit().putBoolean("key_show_busy_signal_dialog", false).apply();
        MainActivity a = relaunch();
        // The settings button opens an AlertDialog. Each container row toggles its checkbox and
        // writes the preference at once, before OK is pressed.
        a.findViewById(R.id.btn_settings).performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // Unsaved: speaker and mic off, screen kept on.
        assertFalse(d.<CheckBox>findViewById(R.id.cb_speaker).isChecked());
        assertTrue(d.<CheckBox>findViewById(R.id.cb_awake).isChecked());
        d.findViewById(R.id.container_mic).performClick();
        d.findViewById(R.id.container_speaker).performClick();
        d.findViewById(R.id.container_awake).performClick();
        assertTrue(prefs().getBoolean("key_is_mic_muted", false));
        assertTrue(prefs().getBoolean("key_is_speaker_on", false));
        assertFalse(prefs().getBoolean("key_is_wake_lock", true));
        // OK only closes the dialog, because the values were already saved.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());

        // A new launch loads the saved toggles into the checkboxes, and tapping the mic row again
        // writes false.
        relaunch().findViewById(R.id.btn_settings).performClick();
        idle();
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.<CheckBox>findViewById(R.id.cb_mic).isChecked());
        assertTrue(d.<CheckBox>findViewById(R.id.cb_speaker).isChecked());
        assertFalse(d.<CheckBox>findViewById(R.id.cb_awake).isChecked());
        d.findViewById(R.id.container_mic).performClick();
        assertFalse(d.<CheckBox>findViewById(R.id.cb_mic).isChecked());
        assertFalse(prefs().getBoolean("key_is_mic_muted", true));
    }

    @Test
    public void busyAlertStopsOnceDontShowAgainIsChecked() {
        // With the key unset, the busy alert opens at launch under the alert title.
        MainActivity a = relaunch();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.alert), shadowOf(d).getTitle().toString());
        // Back does not close it, so the user must answer with OK.
        d.onBackPressed();
        assertTrue(d.isShowing());
        // OK with the box clear closes it for now only.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        // The key reads true even though the default passed here is false, so it is stored true
        // and the alert comes again on the next launch.
        assertTrue(prefs().getBoolean("key_show_busy_signal_dialog", false));

        a = relaunch();
        // The alert is held in a fragment tagged dialog_busy_alert.
        assertNotNull(a.getFragmentManager().findFragmentByTag("dialog_busy_alert"));
        d = ShadowAlertDialog.getLatestAlertDialog();
        // Ticking the box before OK stores false, and the next launch adds no alert fragment.
        d.<CheckBox>findViewById(R.id.cb_check).performClick();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        assertFalse(prefs().getBoolean("key_show_busy_signal_dialog", true));

        assertNull(relaunch().getFragmentManager().findFragmentByTag("dialog_busy_alert"));
    }
}
