/*
 * Callback for AddNumberDialog that only keeps the ActivityNumbersListEdit it was created with and
 * declares no methods of its own.
 */
package app.calls.ui;

import app.redial.dialogs.AddNumberDialog;

import com.galberia.fast.auto.redial.activities.ActivityNumbersListEdit;

public class NumbersEditListener implements AddNumberDialog.Callback {
    public final ActivityNumbersListEdit editActivity;

    public NumbersEditListener(ActivityNumbersListEdit editActivity) {
        this.editActivity = editActivity;
    }

}
