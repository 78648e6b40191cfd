// Stand-in for the Material snackbar: a dark bar with a message, shown at the bottom of the
// content view by the SnackbarManager for its time.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public class Snackbar {
    // The manager turns these into times (see SnackbarManager.show).
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The snackbar view; child 0 is its SnackbarContentLayout. */
    public final FrameLayout view;
    /** Whether it has an action. */
    public boolean hasAction;
    /** Duration: a LENGTH_ constant or milliseconds. */
    public int duration;
    public final AccessibilityManager accessibilityManager;
    /** Shows and hides this snackbar for the manager. */
    public final SnackbarManager.Callback managerCallback;

    private final ViewGroup parent;

    private Snackbar(ViewGroup parent) {
        this.parent = parent;
        Context context = parent.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        view = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF323232);
        background.setCornerRadius(4 * dp);
        view.setBackground(background);
        view.setElevation(6 * dp);
        int pad = (int) (8 * dp);
        view.setPadding(2 * pad, pad, pad, pad);
        view.addView(new SnackbarContentLayout(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        managerCallback = new SnackbarManager.Callback() {
            @Override
            public void show() {
                if (view.getParent() != null) return;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                lp.setMargins(pad, pad, pad, pad);
                Snackbar.this.parent.addView(view, lp);
            }

            @Override
            public void dismiss() {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            }
        };
    }

    /** Makes a snackbar with this text for the content view that holds {@code view}. */
    public static Snackbar make(View view, int resId, int duration) {
        Snackbar snackbar = new Snackbar(findParent(view));
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(resId);
        snackbar.duration = duration;
        return snackbar;
    }

    // The nearest android.R.id.content frame above the view, else the topmost ViewGroup.
    private static ViewGroup findParent(View view) {
        ViewGroup top = view instanceof ViewGroup ? (ViewGroup) view : null;
        while (view != null) {
            if (view.getId() == android.R.id.content && view instanceof FrameLayout) return (ViewGroup) view;
            if (view instanceof ViewGroup) top = (ViewGroup) view;
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return top;
    }
}
