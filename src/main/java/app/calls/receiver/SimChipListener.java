/*
 * Turns chip selection in the overlay's SIM group into a SIM index: chip_sim1 maps to 0 and
 * chip_sim2 to 1. The index is stored in the view's settings and applied to the call intent
 * through updateSimSelection. It does nothing before settings exists or when no chip is checked.
 */
package app.calls.receiver;

import com.galberia.fast.auto.redial.R;
import com.google.android.material.chip.ChipGroup;

public class SimChipListener implements ChipGroup.OnCheckedChangeListener {
  public final FloatingCallView callView;

  public SimChipListener(FloatingCallView callView) {
    this.callView = callView;
  }

  @Override
  public void onCheckedChanged(ChipGroup group, int checkedId) {
    // Reads the group's current checked id rather than the checkedId argument. When no chip is
    // checked, neither case matches.
    switch (group.getCheckedChipId()) {
        case R.id.chip_sim1:
            if (callView.settings == null)
                return;
            callView.settings.selectedSim = 0;
            callView.updateSimSelection(0);
        break;
        case R.id.chip_sim2:
            if (callView.settings == null)
                return;
            callView.settings.selectedSim = 1;
            callView.updateSimSelection(1);
        break;
    }
  }
}
