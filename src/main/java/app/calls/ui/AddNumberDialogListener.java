/*
 * Makes the add-list dialog's positive button save a non-empty name as a new list, add it to the
 * activity's list and show it, then close the dialog and request ads. The click listener is set in
 * onShow because AlertDialog.getButton only returns the button once the dialog exists. Setting it
 * also replaces the default handler, so the dialog stays open until dismiss is called.
 */
package app.calls.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.ActivityNumbersList;
import com.galberia.fast.auto.redial.database.AppDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textfield.TextInputEditText;

import ads.helper.InterstitialAdHelper;
import app.database.numlist.NumList;
import app.database.numlist.NumListDao;
import app.database.numlist.NumListDaoImpl;

public class AddNumberDialogListener implements DialogInterface.OnShowListener {

    public final ActivityNumbersList numbersList;

    public AddNumberDialogListener(ActivityNumbersList numbersList, AlertDialog dialog, TextInputEditText nameInput) {
        this.numbersList = numbersList;
        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    public final AlertDialog dialog;
    public final TextInputEditText nameInput;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty name the field shows an error and nothing else happens, so the
                // dialog stays open for another try.
                String name = nameInput.getText().toString();
                if (name.isEmpty()) {
                    nameInput.setError(numbersList.getString(R.string.name_cant_empty));
                } else {
                    NumListDao dao = AppDatabase.getInstance(numbersList).numberDao();
                    // The row is stored with a count of "0", and the in-memory copy is built with
                    // the id returned by insertNumList so it matches the stored row.
                    NumList numList = new NumList(name, "0");
                    long listId = ((NumListDaoImpl) dao).insertNumList(numList);
                    numbersList.contacts.add(new NumList(listId, name, "0"));
                    // Sorting after the add places the new list where the rest of the ordering
                    // puts it, and notifyChanged then redraws the adapter.
                    numbersList.sortContacts(numbersList.contacts);
                    numbersList.adapter.mObservable.notifyChanged();
                    dialog.dismiss();
                    // The banner is reloaded only when shouldLoadAd is set, but the delayed
                    // interstitial is requested on every save.
                    if (numbersList.shouldLoadAd) {
                        numbersList.adView.loadAd(new AdRequest.Builder().build());
                    }
                    InterstitialAdHelper.getInstance(numbersList).showAdDelayed();
                }
            }
        });
    }
}
