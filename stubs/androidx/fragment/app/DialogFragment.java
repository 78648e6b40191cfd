package androidx.fragment.app;

/** Stand-in for androidx DialogFragment: the framework DialogFragment, shown with the framework FragmentManager. */
@SuppressWarnings("deprecation")
public class DialogFragment extends android.app.DialogFragment {

    /**
     * Dismisses the fragment and its dialog; with allowStateLoss it also works after the
     * activity's state was saved. fromOnDismiss needs no handling: dismissing twice is harmless.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
