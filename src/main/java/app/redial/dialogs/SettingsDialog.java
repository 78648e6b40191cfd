/*
 * Dialog with three checkboxes for speaker, microphone mute and wake lock, each saved to
 * preferences as soon as its row is tapped. onViewCreated, called manually from onCreateDialog,
 * loads the current values and makes each row container clickable; onClick flips the box and
 * writes the new value. The OK button only closes the dialog, since every change is already saved.
 */
package app.redial.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.galberia.fast.auto.redial.R;

import app.calls.receiver.AppPrefs;

public class SettingsDialog extends AppCompatDialogFragment implements View.OnClickListener {

    public View awakeContainer;
    public View speakerContainer;
    public View micContainer;
    public AppPrefs settings;
    public CheckBox speakerCheck;
    public CheckBox micCheck;
    public CheckBox awakeCheck;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        settings = AppPrefs.getInstance(getContext());
        micContainer = view.findViewById(R.id.container_mic);
        speakerContainer = view.findViewById(R.id.container_speaker);
        micCheck = view.findViewById(R.id.cb_mic);
        speakerCheck = view.findViewById(R.id.cb_speaker);
        awakeCheck = view.findViewById(R.id.cb_awake);
        awakeContainer = view.findViewById(R.id.container_awake);

        speakerCheck.setChecked(settings.isSpeakerOn());
        micCheck.setChecked(settings.isMicMuted());
        // The wake-lock setting defaults to true when the key has never been written.
        awakeCheck.setChecked(settings.prefs.getBoolean("key_is_wake_lock", true));


        // The whole row toggles its box, so the listeners go on the containers, not on the
        // checkboxes.
        micContainer.setOnClickListener(this);
        speakerContainer.setOnClickListener(this);
        awakeContainer.setOnClickListener(this);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_settings, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.settings);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, null);
        AlertDialog dialog = builder.create();
        // Required because the framework doesn't call onViewCreated for a view handed to the
        // AlertDialog builder.
        onViewCreated(view, null);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container_mic: {
                // Each case negates the shown state, updates the box and stores the same value
                // with apply, so the box and the preference stay in step: a checked mic box
                // becomes unchecked and writes false.
                boolean checked = !micCheck.isChecked();
                micCheck.setChecked(checked);
                settings.prefs.edit().putBoolean("key_is_mic_muted", checked).apply();
                break;
            }
            case R.id.container_speaker: {
                boolean checked = !speakerCheck.isChecked();
                speakerCheck.setChecked(checked);
                settings.prefs.edit().putBoolean("key_is_speaker_on", checked).apply();
                break;
            }
            case R.id.container_awake: {
                boolean checked = !awakeCheck.isChecked();
                awakeCheck.setChecked(checked);
                settings.prefs.edit().putBoolean("key_is_wake_lock", checked).apply();
                break;
            }
        }
    }
}
