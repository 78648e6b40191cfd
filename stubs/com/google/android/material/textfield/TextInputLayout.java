// Stand-in for the Material text field: a vertical LinearLayout holding its EditText next to an
// end icon, with an error line below.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public final LinearLayout row;
    public final ImageView endIcon;
    public final TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden until a click listener is set: the icon has nothing to do before that.
        endIcon = new ImageView(context);
        endIcon.setImageResource(android.R.drawable.ic_menu_call);
        endIcon.setContentDescription("End icon");
        endIcon.setVisibility(GONE);
        row.addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setTextColor(0xFFB00020);
        errorView.setVisibility(GONE);
        super.addView(row, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // The EditText from XML goes into the row, before the end icon.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            row.addView(child, row.getChildCount() - 1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            super.addView(child, index, params);
        }
    }

    /** Shows the error text below the field; null hides it. */
    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(error == null ? GONE : VISIBLE);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
        endIcon.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
