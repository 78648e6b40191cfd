// Stand-in for the Material snackbar: a dark bar with a message, shown at the bottom of the
// content view by the manager h.f.b.b.g0.o for its time.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import h.f.b.b.g0.o;

public class Snackbar {
    // The manager turns these into times (see o.a).
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The snackbar view; child 0 is its SnackbarContentLayout. */
    public final FrameLayout c;
    /** Whether it has an action. */
    public boolean t;
    /** Duration: a LENGTH_ constant or milliseconds. */
    public int e;
    public final AccessibilityManager s;
    /** Shows and hides this snackbar for the manager. */
    public final o.Callback n;

    private final ViewGroup parent;

    private Snackbar(ViewGroup parent) {
        this.parent = parent;
        Context context = parent.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        c = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF323232);
        background.setCornerRadius(4 * dp);
        c.setBackground(background);
        c.setElevation(6 * dp);
        int pad = (int) (8 * dp);
        c.setPadding(2 * pad, pad, pad, pad);
        c.addView(new SnackbarContentLayout(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        s = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        n = new o.Callback() {
            @Override
            public void show() {
                if (c.getParent() != null) return;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                lp.setMargins(pad, pad, pad, pad);
                Snackbar.this.parent.addView(c, lp);
            }

            @Override
            public void dismiss() {
                if (c.getParent() instanceof ViewGroup) ((ViewGroup) c.getParent()).removeView(c);
            }
        };
    }

    /** Makes a snackbar with this text for the content view that holds {@code view}. */
    public static Snackbar a(View view, int resId, int duration) {
        Snackbar snackbar = new Snackbar(findParent(view));
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(resId);
        snackbar.e = duration;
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
