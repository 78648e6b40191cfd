// Stand-in for the Material chip group: a LinearLayout of Chips with single choice.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ChipGroup extends LinearLayout {

    /** Told the new checked chip id (View.NO_ID when none) after each change. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(ChipGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    private boolean updating;

    public ChipGroup(Context context) {
        super(context);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedChipId() {
        return checkedId;
    }

    /** Checks the chip with this id (unchecking the others); NO_ID clears the choice. */
    public void check(int id) {
        if (id == checkedId) return;
        if (id == View.NO_ID) {
            View old = findViewById(checkedId);
            if (old instanceof Chip) ((Chip) old).setChecked(false);
            else setCheckedId(View.NO_ID);
            return;
        }
        View chip = findViewById(id);
        if (chip instanceof Chip) ((Chip) chip).setChecked(true);
    }

    // Chips from XML arrive here; they need an id to be reported.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof Chip) {
            if (child.getId() == View.NO_ID) child.setId(View.generateViewId());
            if (((Chip) child).isChecked()) onChipChecked((Chip) child, true);
        }
    }

    void onChipChecked(Chip chip, boolean checked) {
        if (updating) return;
        if (checked) {
            if (checkedId != View.NO_ID && checkedId != chip.getId()) {
                View old = findViewById(checkedId);
                if (old instanceof Chip) {
                    updating = true;
                    ((Chip) old).setChecked(false);
                    updating = false;
                }
            }
            setCheckedId(chip.getId());
        } else if (chip.getId() == checkedId) {
            setCheckedId(View.NO_ID);
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (listener != null) listener.onCheckedChanged(this, id);
    }
}
