/*
 * Dialog fragment that collects a phone number and an optional extension, either typed or picked
 * from contacts, and adds it to the list being edited. onCreateDialog inflates the layout, binds
 * the fields through onViewCreated and attaches the Add handler once the dialog shows. On a valid
 * entry the number is inserted into the database and appended to the editing activity's adapter, a
 * banner ad may be reloaded, and the dialog closes. The contact picker result comes back through
 * onActivityResult under request code 89 and fills the number field.
 */
package app.redial.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatEditText;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.ActivityNumbersListEdit;
import com.galberia.fast.auto.redial.database.AppDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.calls.receiver.CallEndHelper;
import numberlist.ui.NumberEditListAdapter;
import app.database.num.NumDaoImpl;
import app.database.num.NumEntity;
import app.calls.ui.NumbersEditListener;

public class AddNumberDialog extends AppCompatDialogFragment {

    public TextInputEditText numberEdit;
    public AppCompatEditText extensionEdit;
    public TextInputLayout numberLayout;
    /**
     * Must be a NumbersEditListener at run time, because the Add handler casts it; while it is
     * null, Add does nothing and the dialog stays open.
     */
    public Callback callback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        numberLayout = view.findViewById(R.id.text_input_layout);
        numberEdit = view.findViewById(R.id.num_edit_txt);
        extensionEdit = view.findViewById(R.id.extension_edit);

        // A non-null error turns on the layout's error area, and null only clears the text, so the
        // area stays enabled for the messages set later.
        numberLayout.setError(" ");
        numberLayout.setError(null);
        numberLayout.setEndIconOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // Request code 89 is the one onActivityResult checks.
            startActivityForResult(intent, 89);
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_num, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.add_new_contact);
        builder.setView(view);
        // No listener is given here, so the button is not wired to auto-dismiss; its real handler
        // is attached in onShow, which lets an empty number keep the dialog open.
        builder.setPositiveButton(R.string.add, null);
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String number = numberEdit.getText().toString();
                        String extra = extensionEdit.getText().toString();
                        if (number.isEmpty()) {
                            numberLayout.setError(getString(R.string.enter_num_first));
                        } else {
                            if (callback != null) {
                                NumbersEditListener listener = (NumbersEditListener) callback;
                                NumEntity entry = new NumEntity(listener.editActivity.listId, number, extra);
                                // The id returned by insertNum is stored on the entity before it
                                // enters the adapter.
                                entry.numId = ((NumDaoImpl) AppDatabase.getInstance(listener.editActivity).dialDao()).insertNum(entry);
                                NumberEditListAdapter adapter = listener.editActivity.adapter;
                                adapter.numbers.add(entry);
                                // The entry is appended at the end, so a list of 3 items becomes 4
                                // and position 3 is announced.
                                int position = adapter.numbers.size() - 1;
                                adapter.notifyItemInserted(position);
                                ActivityNumbersListEdit activity = listener.editActivity;
                                if (activity.shouldLoadAd) {
                                    activity.adView.loadAd(new AdRequest.Builder().build());
                                }
                                dismiss();
                            }
                        }
                    }
                });
            }
        });
        // The framework doesn't call onViewCreated here because the view goes into the
        // AlertDialog, not onCreateView; calling it binds the fields before any click can use
        // them.
        onViewCreated(view, null);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 89) {
            if (resultCode == Activity.RESULT_OK) {
                String number = CallEndHelper.getPhoneNumber(data, getContext());
                if (number != null) {
                    numberEdit.setText(number);
                } else {
                    numberLayout.setError(getString(R.string.enter_num_manually));
                }
            }
        }
    }

    public interface Callback {
    }
}
