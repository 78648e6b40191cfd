/*
 * Saves the selected spinner position under key_auto_end_call_after_time_format, so the stored
 * value is an item index; for example, choosing the second item stores 1.
 */
package app.calls.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galberia.fast.auto.redial.activities.MainActivity;

import app.calls.receiver.AppPrefs;

public class TimeFormatSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public TimeFormatSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppPrefs.getInstance(activity).prefs.edit().putInt("key_auto_end_call_after_time_format", position).apply();
    }

    /**
     * Clearing the selection leaves the last stored index in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
