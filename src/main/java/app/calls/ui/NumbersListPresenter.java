/*
 * Listener for ImportCsvDialog that only keeps the ActivityNumbersList it was created for and
 * declares no methods.
 */
package app.calls.ui;

import app.redial.dialogs.ImportCsvDialog;

import com.galberia.fast.auto.redial.activities.ActivityNumbersList;

public class NumbersListPresenter implements ImportCsvDialog.Listener {
    public final ActivityNumbersList numbersList;

    public NumbersListPresenter(ActivityNumbersList numbersList) {
        this.numbersList = numbersList;
    }

}
