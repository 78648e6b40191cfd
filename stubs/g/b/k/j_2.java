package g.b.k;

import android.content.Context;
import android.widget.Button;

/** Stand-in for appcompat's AlertDialog under its short name: a framework AlertDialog. */
public class j_2 extends android.app.AlertDialog {

    protected j_2(Context context) {
        super(context);
    }

    /** The dialog's button for DialogInterface.BUTTON_*, once shown (= getButton). */
    public Button a(int whichButton) {
        return getButton(whichButton);
    }
}
