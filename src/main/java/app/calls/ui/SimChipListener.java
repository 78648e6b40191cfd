/*
 * Saves the checked SIM chip under key_selected_sim, as 0 for chip_sim1 and 1 for chip_sim2.
 */
package app.calls.ui;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.MainActivity;
import com.google.android.material.chip.ChipGroup;

import app.calls.receiver.AppPrefs;

public class SimChipListener implements ChipGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public SimChipListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, int id) {
        // The group's current checked id is read instead of the id argument. When no chip is
        // checked, or any other id comes back, nothing is written and the stored choice stays.
        switch (chipGroup.getCheckedChipId()) {
            case R.id.chip_sim1:
                AppPrefs.getInstance(activity).prefs.edit().putInt("key_selected_sim", 0).apply();

                break;
            case R.id.chip_sim2:
                AppPrefs.getInstance(activity).prefs.edit().putInt("key_selected_sim", 1).apply();
                break;
        }
    }
}
