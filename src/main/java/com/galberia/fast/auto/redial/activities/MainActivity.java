/*
 * Sets up the launcher screen. onCreate reads the saved redial settings through AppPrefs and shows
 * them in the number fields, the auto-end switch, the time-format spinner and the dual-SIM switch
 * and SIM chips. Only after each control shows its saved state does it attach the listener that
 * writes changes back. Buttons open the number-list screen, the settings dialog and the donate
 * dialog, which showDonateDialog builds with a PurchaseListener. Back opens an exit dialog, and an
 * intent extra isFromService set to true opens the donate dialog in purchase mode.
 */
package com.galberia.fast.auto.redial.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.galberia.fast.auto.redial.R;
import com.google.android.material.chip.ChipGroup;

import ads.helper.InterstitialAdHelper;
import ads.helper.RewardedAdHelper;
import app.calls.receiver.AppPrefs;
import app.calls.receiver.CallEndHelper;
import app.calls.ui.AutoEndCallSwitchListener;
import app.calls.ui.DualSimSwitchListener;
import app.calls.ui.MainBillingListener;
import app.calls.ui.PurchaseListener;
import app.calls.ui.SimChipListener;
import app.calls.ui.TimeFormatSpinnerListener;
import app.redial.dialogs.BusyAlertDialog;
import app.redial.dialogs.DonateDialog;
import app.redial.dialogs.ExitDialog;
import app.redial.dialogs.SettingsDialog;

import java.util.function.IntConsumer;

/**
 * The launcher screen: shows and saves the redial settings and opens the other screens and
 * dialogs.
 */
public class MainActivity extends AppCompatActivity {

    public AppPrefs settingsStore;
    public ChipGroup chipGroup;
    /**
     * One helper per activity, while adHelper is the shared instance from
     * InterstitialAdHelper.getInstance; DialogsTest reaches its rewardedAd to mark an ad as
     * loaded.
     */
    public RewardedAdHelper rewardedAdHelper;
    /**
     * Kept as fields rather than locals because code outside onCreate reads them; DialogsTest
     * clicks this switch and checks that chipGroup's visibility follows the saved dual-SIM state.
     */
    public Switch dualSimSwitch;
    public View autoEndCallContainer;
    /**
     * Built in onCreate with a MainBillingListener bound to this activity.
     */
    public h.c.a.a.a.c billingProcessor;
    public InterstitialAdHelper adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be set before the bind calls below, which read settingsStore.prefs.
        settingsStore = AppPrefs.getInstance(this);
        billingProcessor = new h.c.a.a.a.c(this, new MainBillingListener(this));
        rewardedAdHelper = new RewardedAdHelper(this);
        adHelper = InterstitialAdHelper.getInstance(this);

        // The defaults are the ones the list screen reads when a key was never saved.
        bindNumberField(R.id.et_num_calls, settingsStore.prefs.getInt("key_num_calls", 500), settingsStore::setNumCalls);
        // With nothing saved, the field shows 10, and typing 5 saves 5 through setCallInterval.
        bindNumberField(R.id.et_call_interval, settingsStore.prefs.getInt("key_call_interval", 10), settingsStore::setCallInterval);
        bindNumberField(R.id.et_end_call_after, settingsStore.prefs.getInt("key_auto_end_call_after", 200), settingsStore::setAutoEndCallAfter);

        // Saved states are shown before the listeners are attached, so showing them saves nothing.
        Switch autoEndSwitch = findViewById(R.id.switch_auto_end_call);
        autoEndCallContainer = findViewById(R.id.container_auto_end_call);
        // With no saved value, auto-end is off, so the switch starts unchecked and the container
        // starts hidden.
        boolean autoEnd = settingsStore.prefs.getBoolean("key_is_auto_end_call_active", false);
        autoEndSwitch.setChecked(autoEnd);
        autoEndCallContainer.setVisibility(autoEnd ? View.VISIBLE : View.GONE);
        autoEndSwitch.setOnCheckedChangeListener(new AutoEndCallSwitchListener(this));

        Spinner timeFormat = findViewById(R.id.spinner_time_format);
        // The entries come from R.array.time_formats, and the saved time format is used as a
        // position in that array.
        timeFormat.setAdapter(ArrayAdapter.createFromResource(this, R.array.time_formats, android.R.layout.simple_spinner_dropdown_item));
        timeFormat.setSelection(settingsStore.getAutoEndCallTimeFormat());
        timeFormat.setOnItemSelectedListener(new TimeFormatSpinnerListener(this));

        dualSimSwitch = findViewById(R.id.switch_dual_sim);
        chipGroup = findViewById(R.id.chip_group);
        // isDualSimActive is read twice: once for the switch and once for whether the SIM chips
        // show.
        dualSimSwitch.setChecked(settingsStore.isDualSimActive());
        chipGroup.setVisibility(settingsStore.isDualSimActive() ? View.VISIBLE : View.GONE);
        dualSimSwitch.setOnCheckedChangeListener(new DualSimSwitchListener(this));
        // A saved SIM of 0 checks the first chip, and any other value checks the second.
        chipGroup.check(settingsStore.getSelectedSim() == 0 ? R.id.chip_sim1 : R.id.chip_sim2);
        // Attached after check, so restoring the saved chip does not pass through SimChipListener.
        chipGroup.setOnCheckedChangeListener(new SimChipListener(this));

        findViewById(R.id.btn_number_lists).setOnClickListener(v -> startActivity(new Intent(this, ActivityNumbersList.class)));
        findViewById(R.id.btn_settings).setOnClickListener(v -> new SettingsDialog().show(getSupportFragmentManager(), "dialog_settings"));
        // Opened from the button, the dialog is not in purchase mode; DialogsTest checks this
        // through the listener's purchaseMode.
        findViewById(R.id.btn_donate).setOnClickListener(v -> showDonateDialog(false));

        // When the first i_2.a check with the two call permissions returns false, the second i_2.a
        // call gets the permission-required message, the value 1 and the same permissions.
        if (!h.f.b.a.b.i.i_2.a(this, CallEndHelper.getCallPermissions())) {
            h.f.b.a.b.i.i_2.a(this, getString(R.string.call_permission_required), 1, CallEndHelper.getCallPermissions());
        }
        // The busy-signal dialog shows unless the key was saved as false; the tests save false so
        // that it does not cover the screen.
        if (settingsStore.prefs.getBoolean("key_show_busy_signal_dialog", true)) {
            new BusyAlertDialog().show(getSupportFragmentManager(), "dialog_busy_alert");
        }
        // The overlay's close button in the redial service starts this activity with the extra set
        // to true (see RedialSessionTest).
        if (getIntent().getBooleanExtra("isFromService", false)) {
            showDonateDialog(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: ExitDialog's yes button finishes the activity, while its no
        // button or its own back keeps it open.
        new ExitDialog().show(getSupportFragmentManager(), "exit_dialog");
    }

    public void showDonateDialog(boolean purchaseMode) {
        DonateDialog donateDialog = new DonateDialog(this);
        // The listener is set before show, so every donate button reaches a PurchaseListener tied
        // to this dialog, and that listener carries purchaseMode.
        donateDialog.listener = new PurchaseListener(this, donateDialog, purchaseMode);
        donateDialog.show();
    }

    /**
     * Shows the saved number and saves every edit; an empty or non-numeric text keeps the saved
     * value.
     */
    public void bindNumberField(int viewId, int savedValue, IntConsumer save) {
        EditText field = findViewById(viewId);
        // The text is set before the watcher is added, so showing the saved value does not save it
        // again.
        field.setText(String.valueOf(savedValue));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // trim lets surrounding spaces through, so " 12 " saves 12. An empty text,
                    // "1a", or a number beyond int range throws NumberFormatException, and nothing
                    // is saved.
                    save.accept(Integer.parseInt(s.toString().trim()));
                } catch (NumberFormatException e) {
                    // Keeps the saved value.
                }
            }
        });
    }
}
