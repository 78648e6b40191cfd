/*
 * Tests CSV import end to end. A file is written into the emulated public Downloads folder, the
 * real file picker activity selects it, and the picker's result goes back to ImportCsvDialog on
 * ActivityNumbersList. The import runs on RxJava threads, so runImport polls the main Looper until
 * the progress dialog closes; the list, its count, the stored numbers and the RecyclerView row are
 * then checked. A last test feeds picker results straight to TestActivity and reads its log
 * output. tearDown resets RxJavaPlugins because one test installs a schedule handler.
 */
package com.galberia.fast.auto.redial.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.TestSupport;
import com.galberia.fast.auto.redial.database.AppDatabase;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.model.MediaFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.calls.ui.NumbersListPresenter;
import app.database.num.NumDaoImpl;
import app.database.num.NumEntity;
import app.database.numlist.NumList;
import app.redial.dialogs.ImportCsvDialog;
import io.reactivex.plugins.RxJavaPlugins;

/** CSV import from the number lists screen, and TestActivity logging each CSV field. */
@RunWith(RobolectricTestRunner.class)
public class CsvImportTest {
    /**
     * The permissions the import menu item asks for; granting both lets the dialog open.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    ActivityNumbersList screen;

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        TestSupport.resetSingletons();
    }

    static File csv(String name, String text) throws Exception {
        // Files go into the public Downloads directory of Robolectric's storage, where the picker
        // lists them.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), text.getBytes()).toFile();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ImportCsvDialog openDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_import_csv));
        idle();
        // With the permissions granted first, the menu item opens the dialog directly, and the
        // dialog is found by its fragment tag.
        return (ImportCsvDialog) screen.getFragmentManager().findFragmentByTag("dialog_import_csv");
    }

    /** Choose: runs the real picker on the file and hands its result back to the dialog. */
    void pick(ImportCsvDialog dialog, File file) {
        dialog.chooseButton.performClick();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The dialog starts the picker from the screen with request code 89.
        assertEquals(89, started.requestCode);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, started.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the row at the file's index in the picker's list, so the picker's own result
        // intent carries the chosen file.
        list.performItemClick(null, picker.files.indexOf(file), 0);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Clicks Import and waits until the IO thread's results reached the main thread. */
    void runImport(ImportCsvDialog dialog, String toast) throws Exception {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click shows the progress dialog right away. The loop then waits up to 400 x 25 ms,
        // ten seconds in all, idling the main Looper each time so that results posted back from
        // the IO thread can run.
        assertTrue(screen.progressDialog.isShowing());
        for (int i = 0; i < 400 && screen.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            idle();
        }
        // The toast text tells success apart from failure.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    List<String> numbersOf(NumList list) {
        List<String> nums = new ArrayList<>();
        // Reads the stored numbers for the list's id directly from the DAO implementation.
        for (NumEntity n : ((NumDaoImpl) AppDatabase.INSTANCE.dialDao()).getNumsByListId(list.listId)) {
            nums.add(n.num);
        }
        return nums;
    }

    @Test
    public void importFromNumberListsScreen() throws Exception {
        Set<Thread> rxThreads = ConcurrentHashMap.newKeySet();
        // Every task scheduled through RxJava records its thread, so the test can prove that work
        // left the main thread and came back to it.
        RxJavaPlugins.setScheduleHandler(r -> () -> { rxThreads.add(Thread.currentThread()); r.run(); });
        File file = csv("numbers.csv", "Ann;555-0100\nBob;+1 555 0101;x 123\n");
        screen = Robolectric.buildActivity(ActivityNumbersList.class).setup().get();

        // Without granted permissions, the menu item only requests them, with request code 9, and
        // no dialog opens.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_import_csv));
        assertEquals(9, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        idle();
        assertNull(screen.getFragmentManager().findFragmentByTag("dialog_import_csv"));

        ImportCsvDialog dialog = openDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog.listener instanceof NumbersListPresenter);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing Import before choosing a file only shows a toast.
        assertEquals("Choose a file first", ShadowToast.getTextOfLatestToast());

        pick(dialog, file);
        // Picking a file fills the name from the file name without its extension and shows the
        // full file name.
        assertEquals("numbers", dialog.numberEdit.getText().toString());
        assertEquals("numbers.csv", dialog.fileNameView.getText().toString());
        dialog.numberEdit.setText("");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty name sets an error on the field and no import starts, so no progress dialog was
        // ever created.
        assertEquals("Name can't be empty", dialog.numberEdit.getError().toString());
        assertNull(screen.progressDialog);

        dialog.numberEdit.setText("Team");
        runImport(dialog, "Imported successfully");
        assertTrue(rxThreads.contains(Looper.getMainLooper().getThread()));
        // More than one thread means some of the work ran off the main Looper.
        assertTrue(rxThreads.size() > 1);
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertEquals(1, screen.contacts.size());
        NumList imported = screen.contacts.get(0);
        assertEquals("Team", imported.listName);
        // Only the second field of each row becomes a number, so Bob's third field is not stored.
        // contactsCount holds a string.
        assertEquals("2", imported.contactsCount);
        assertEquals(List.of("555-0100", "+1 555 0101"), numbersOf(imported));
        ViewGroup row = (ViewGroup) ((ViewGroup) screen.recyclerView.getChildAt(0)).getChildAt(0);
        assertEquals("Team", ((TextView) row.findViewById(R.id.tv_list_name)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_num_count)).getText().toString());
    }

    @Test
    public void separatorFieldAndUnreadableFile() throws Exception {
        File comma = csv("comma.csv", "Cy,555-0102\n");
        File broken = csv("broken.csv", "555-0103\n\"Dan;555-0104\n");
        screen = Robolectric.buildActivity(ActivityNumbersList.class).setup().get();

        ImportCsvDialog dialog = openDialog();
        pick(dialog, comma);
        // With ",;" in the separator field, the comma-separated row splits and gives 555-0102.
        dialog.separatorEdit.setText(",;");
        runImport(dialog, "Imported successfully");
        assertEquals(List.of("555-0102"), numbersOf(screen.contacts.get(0)));

        // Every row is read before anything is written: a bad row later in the file adds nothing.
        dialog = openDialog();
        pick(dialog, broken);
        // The unclosed quote makes the file unreadable: the toast reports it, and the dialog stays
        // open.
        runImport(dialog, "Invalid CSV file");
        assertEquals(1, screen.contacts.size());
        // A fresh screen reads the database and also finds only one list, so nothing was written.
        assertEquals(1, Robolectric.buildActivity(ActivityNumbersList.class).setup().get().contacts.size());
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void testActivityLogsEachFieldWithPhoneMatch() throws Exception {
        File file = csv("log.csv", "Ann;555-0100;x 123\n");
        // On start, TestActivity opens the file picker with request code 3.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        assertEquals(FilePickerActivity.class.getName(), started.intent.getComponent().getClassName());

        ArrayList<MediaFile> files = new ArrayList<>();
        // The first entry points at a file that does not exist, and the second is the real one.
        for (File f : new File[]{new File(file.getParent(), "gone.csv"), file}) {
            MediaFile media = new MediaFile();
            media.name = f.getName();
            media.uri = Uri.fromFile(f);
            media.path = f.getAbsolutePath();
            files.add(media);
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("MEDIA_FILES", files));

        // The missing file produces a not-found toast, yet the readable file's fields are still
        // logged.
        assertEquals("The specified file was not found", ShadowToast.getTextOfLatestToast());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Jordan")) {
            logged.add(item.msg);
        }
        // Each field is logged with true or false appended, and only the phone number gets true.
        assertTrue(logged.toString(), logged.containsAll(List.of("Annfalse", "555-0100true", "x 123false")));
        // Exactly three such entries means that only the one row of the readable file was logged.
        assertEquals(3, logged.stream().filter(m -> m.endsWith("true") || m.endsWith("false")).count());
    }
}
