package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for appcompat's AppCompatActivity: a framework Activity using the framework fragments and action bar. */
@SuppressWarnings("deprecation")
public class AppCompatActivity extends Activity {

    /** The framework fragment manager; DialogFragment.show takes it. */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /** Makes the toolbar this screen's action bar (needs a NoActionBar theme). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
