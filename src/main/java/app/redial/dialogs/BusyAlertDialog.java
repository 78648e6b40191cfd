/*
 * Non-cancellable alert with a checkbox whose OK button saves whether the busy-signal dialog
 * should appear again. The checkbox is bound by a manual onViewCreated call, and the click handler
 * is attached in onShow.
 */
package app.redial.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.galberia.fast.auto.redial.R;

import app.calls.receiver.AppPrefs;

public class BusyAlertDialog extends AppCompatDialogFragment {


    public CheckBox checkBox;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        checkBox = view.findViewById(R.id.cb_check);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back presses and outside touches can't close it.
        setCancelable(false);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_busy_alert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.alert);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        AppPrefs appPrefs = AppPrefs.getInstance(getContext());
                        boolean isChecked = checkBox.isChecked();
                        // The value is stored inverted: a checked box stores false under
                        // key_show_busy_signal_dialog.
                        appPrefs.prefs.edit().putBoolean("key_show_busy_signal_dialog", !isChecked).apply();

                        // The preference is saved either way, but the dialog is dismissed only
                        // while the fragment is resumed.
                        if (isResumed()) {
                            dismiss();
                        }
                    }
                });
            }
        });
        // Binds checkBox before the dialog is returned, since the framework won't call
        // onViewCreated for a view made through the builder.
        onViewCreated(view, null);
        return dialog;
    }
}
