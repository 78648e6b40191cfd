/*
 * Observes the CSV import. The subscription's Disposable is added to the activity's disposables
 * and the progress dialog is shown. Each emitted number becomes the dialog's message. On success
 * the list is refreshed, the import dialog closed and a success toast shown; on error the
 * exception goes to Crashlytics and an invalid-CSV toast is shown. Both end paths dismiss the
 * progress dialog.
 */
package app.calls.ui;

import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.ActivityNumbersList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImportSubscriber implements Observer<String> {

    public final ActivityNumbersList numbersList;

    public ImportSubscriber(ActivityNumbersList numbersList) {
        this.numbersList = numbersList;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        numbersList.disposables.add(disposable);
        numbersList.progressDialog.show();
    }

    @Override
    public void onComplete() {
        // The import adds to contacts without notifying the adapter, so the refresh happens here.
        numbersList.adapter.mObservable.notifyChanged();
        if (numbersList.importDialog != null) {
            numbersList.importDialog.dismissInternal(true, false);
        }
        Toast.makeText(numbersList, R.string.imported_scuccess, Toast.LENGTH_SHORT).show();
        numbersList.progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable t) {
        Crashlytics.logException(t);
        Toast.makeText(numbersList, R.string.inavlid_csv, Toast.LENGTH_SHORT).show();
        numbersList.progressDialog.dismiss();
    }

    @Override
    public void onNext(String number) {
        numbersList.progressDialog.setMessage(number);
    }
}
