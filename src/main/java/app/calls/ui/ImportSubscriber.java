package app.calls.ui;

import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.ActivityNumbersList;

/**
 * Drives the progress dialog for a CSV import: shown on subscribe, updated for each number, and
 * dismissed on completion or on error.
 */
public class ImportSubscriber implements j.b.e {

    public final ActivityNumbersList numbersList;

    public ImportSubscriber(ActivityNumbersList numbersList) {
        this.numbersList = numbersList;
    }

    @Override
    public void a(j.b.h.b bVar) {
        // Added to the activity's disposables so the subscription is disposed along with them.
        numbersList.disposables.add(bVar);
        numbersList.progressDialog.show();
    }

    @Override
    public void a() {
        numbersList.adapter.b_3.b();
        if (numbersList.importDialog != null) {
            numbersList.importDialog.a(true, false);
        }
        Toast.makeText(numbersList, R.string.imported_scuccess, Toast.LENGTH_SHORT).show();
        numbersList.progressDialog.dismiss();
    }

    @Override
    public void a(Throwable t) {
        // Every failure is logged to Crashlytics and reported as an invalid CSV, whatever its
        // cause.
        Crashlytics.logException(t);
        Toast.makeText(numbersList, R.string.inavlid_csv, Toast.LENGTH_SHORT).show();
        numbersList.progressDialog.dismiss();
    }

    @Override
    public void a(Object o) {
        // Each item is the number just stored, shown as the progress message.
        String line = (String) o;
        numbersList.progressDialog.setMessage(line);
    }
}
