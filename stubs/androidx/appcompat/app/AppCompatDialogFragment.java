package androidx.appcompat.app;

import androidx.fragment.app.DialogFragment;

/** Stand-in for appcompat's AppCompatDialogFragment: a DialogFragment (its dialogs are framework dialogs). */
public class AppCompatDialogFragment extends DialogFragment {
}
