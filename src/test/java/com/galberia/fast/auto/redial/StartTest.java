/*
 * Checks application startup end to end: the Application is MyApp, the database singleton exists
 * before any activity starts, and MainActivity fills its fields from stored preferences. NATIVE
 * graphics mode lets the view tree draw real pixels, which are then saved as a PNG.
 */
package com.galberia.fast.auto.redial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.galberia.fast.auto.redial.activities.MainActivity;
import com.galberia.fast.auto.redial.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.calls.receiver.AppPrefs;

/** The app starts and MainActivity shows the saved settings. Writes target/screenshots/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @After
    public void tearDown() {
        TestSupport.resetSingletons();
    }

    @Test
    public void appStartsAndShowsSavedSettings() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // AppDatabase.INSTANCE is set during application startup, before any activity is built.
        assertNotNull(AppDatabase.INSTANCE);
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putInt("key_num_calls", 7).putBoolean("key_show_busy_signal_dialog", false).apply();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("7", ((EditText) activity.findViewById(R.id.et_num_calls)).getText().toString());
        // The interval was never stored, so the field shows its default of 10.
        assertEquals("10", ((EditText) activity.findViewById(R.id.et_call_interval)).getText().toString());

        // setup has already laid out the decor view, so its width and height set the bitmap size.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // mkdirs creates target/screenshots if it is absent, since FileOutputStream cannot create
        // missing directories.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
