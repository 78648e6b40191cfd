/*
 * Robolectric tests that walk from MainActivity into the number lists screen and then into one
 * list's editor, driving them only through clicks, dialog buttons, menu items and picked-contact
 * results. openLists builds MainActivity, clicks its button and builds ActivityNumbersList from
 * the intent that click records. addList and addNumber fill the add dialogs and press their
 * positive buttons, and rows and texts read back what each list shows. AppDatabase.INSTANCE is
 * shared state: relaunch closes its helper and resets singletons mid-test, so the second half of
 * each test checks what survived. Posted work only runs when idle() drains the main looper, so
 * clicks that open or close dialogs are followed by it.
 */
package com.galberia.fast.auto.redial.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.TestSupport;
import com.galberia.fast.auto.redial.database.AppDatabase;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/** From MainActivity: the number lists screen and the list editor. */
@RunWith(RobolectricTestRunner.class)
public class NumberListsTest {
    /**
     * Closes the helper while AppDatabase.INSTANCE still refers to it, then resets singletons, so
     * no test inherits the previous test's open helper.
     */
    @After
    public void tearDown() {
        ((SQLiteOpenHelper) AppDatabase.INSTANCE.mOpenHelper).close();
        TestSupport.resetSingletons();
    }

    /** Serves one contact phone row at content://contacts.test/1 and none elsewhere. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * The cursor's columns are the caller's projection, and addRow needs exactly one column
         * for its single value; any path but /1, e.g. /2, yields an empty cursor, which the editor
         * test uses as a contact without a number.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            if ("/1".equals(u.getPath())) c.addRow(new Object[]{"555 0100"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs the tasks queued on the main looper, so work that a click posted is done before the
     * next assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<View> rows(Activity a, int listId) {
        // Rows are the children of the list view's first child, so only views currently laid out
        // are returned, in on-screen order.
        ViewGroup g = (ViewGroup) ((ViewGroup) a.findViewById(listId)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) rows.add(g.getChildAt(i));
        return rows;
    }

    static List<String> texts(Activity a, int listId, int textId) {
        List<String> out = new ArrayList<>();
        for (View r : rows(a, listId)) {
            TextView t = r.findViewById(textId);
            // A hidden text reads as "-", so a number with no extension shows "-" in the extension
            // column.
            out.add(t.getVisibility() == View.VISIBLE ? t.getText().toString() : "-");
        }
        return out;
    }

    static ActivityNumbersList openLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_number_lists).performClick();
        // The click only records the intent without starting anything, so the next screen is built
        // here from that intent with setup(), which runs create, start and resume.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityNumbersList.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityNumbersList.class, next).setup().get();
    }

    /**
     * An empty name must keep the dialog open with the name_cant_empty error and is then dismissed
     * by hand; any other name must close it.
     */
    static void addList(ActivityNumbersList a, String name) {
        a.findViewById(R.id.fab).performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText name1 = d.findViewById(R.id.edit_txt);
        name1.setText(name);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        if (name.isEmpty()) {
            assertTrue(d.isShowing());
            assertEquals(a.getString(R.string.name_cant_empty), name1.getError().toString());
            d.dismiss();
        } else {
            assertFalse(d.isShowing());
        }
    }

    /**
     * Same steps as tearDown, used mid-test so the activities opened afterwards must get their
     * data back from storage.
     */
    static void relaunch() {
        ((SQLiteOpenHelper) AppDatabase.INSTANCE.mOpenHelper).close();
        TestSupport.resetSingletons();
    }

    @Test
    public void listsAreAddedSortedDeletedAndReadBack() {
        ActivityNumbersList lists = openLists();
        // The empty name adds nothing, which is why three rows follow, not four.
        addList(lists, "");
        addList(lists, "beta");
        addList(lists, "Alpha");
        addList(lists, "Gamma");
        // A to Z, ignoring case.
        assertEquals(List.of("Alpha", "beta", "Gamma"), texts(lists, R.id.rv_add_list, R.id.tv_list_name));
        // A new list starts with a number count of "0".
        assertEquals(List.of("0", "0", "0"), texts(lists, R.id.rv_add_list, R.id.tv_num_count));

        // The sort action flips the order, here to Z to A ignoring case.
        lists.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
        assertEquals(List.of("Gamma", "beta", "Alpha"), texts(lists, R.id.rv_add_list, R.id.tv_list_name));

        // Overflow menu of the middle row ("beta"): Delete.
        rows(lists, R.id.rv_add_list).get(1).findViewById(R.id.ib_more_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(lists.getString(R.string.delete), popup.getMenu().getItem(0).getTitle().toString());
        // The item listener is called directly instead of tapping the shown popup; item 0 must be
        // Delete.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(List.of("Gamma", "Alpha"), texts(lists, R.id.rv_add_list, R.id.tv_list_name));

        relaunch();
        lists = openLists();
        // The Z-to-A order set before the restart is still used, and one more sort turns it back
        // to A to Z, so the direction is kept across the relaunch and each sort flips it.
        assertEquals(List.of("Gamma", "Alpha"), texts(lists, R.id.rv_add_list, R.id.tv_list_name));
        lists.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
        assertEquals(List.of("Alpha", "Gamma"), texts(lists, R.id.rv_add_list, R.id.tv_list_name));
    }

    static AlertDialog openAddNumber(ActivityNumbersListEdit edit) {
        edit.findViewById(R.id.fab).performClick();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Asserts that the dialog closes, so only numbers the dialog accepts belong here; an empty
     * extension is accepted.
     */
    static void addNumber(ActivityNumbersListEdit edit, String num, String ext) {
        AlertDialog d = openAddNumber(edit);
        ((EditText) d.findViewById(R.id.num_edit_txt)).setText(num);
        ((EditText) d.findViewById(R.id.extension_edit)).setText(ext);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void listEditorAddsPicksAndDeletesNumbers() {
        Robolectric.setupContentProvider(Contacts.class, "contacts.test");
        ActivityNumbersList lists = openLists();
        addList(lists, "Work");
        addList(lists, "Home");
        // Added as Work then Home, the lists sort A to Z as Home, Work, so row 1 is Work, which
        // the toolbar title confirms.
        rows(lists, R.id.rv_add_list).get(1).performClick();
        Intent open = shadowOf(lists).getNextStartedActivity();
        ActivityNumbersListEdit edit = Robolectric.buildActivity(ActivityNumbersListEdit.class, open).setup().get();
        assertEquals("Work", edit.toolbar.getTitle().toString());

        // An empty number shows the error and stays open.
        AlertDialog d = openAddNumber(edit);
        TextInputLayout layout = d.findViewById(R.id.text_input_layout);
        // No idle() is needed: the error and the open dialog are checked right after the click.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(d.isShowing());
        assertEquals(edit.getString(R.string.enter_num_first), layout.errorView.getText().toString());
        // The end icon picks a contact; a contact without a number asks for it by hand.
        layout.endIcon.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers the pick result to the editor; path /2 has no row, so the enter_num_manually
        // error is shown.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts.test/2")));
        assertEquals(edit.getString(R.string.enter_num_manually), layout.errorView.getText().toString());
        layout.endIcon.performClick();
        pick = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts.test/1")));
        // Path /1's single row fills the number field with "555 0100".
        assertEquals("555 0100", ((EditText) d.findViewById(R.id.num_edit_txt)).getText().toString());
        ((EditText) d.findViewById(R.id.extension_edit)).setText("12");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());

        addNumber(edit, "777", "");
        addNumber(edit, "888", "3");
        assertEquals(List.of("555 0100", "777", "888"), texts(edit, R.id.rv_num_list, R.id.tv_num));
        // Extensions show with the "Ext: " prefix, e.g. "12" gives "Ext: 12"; the empty one from
        // "777" is hidden.
        assertEquals(List.of("Ext: 12", "-", "Ext: 3"), texts(edit, R.id.rv_num_list, R.id.tv_ext));

        // Delete the first; a second tap on a row already gone deletes nothing more.
        View lastDelete = rows(edit, R.id.rv_num_list).get(2).findViewById(R.id.ib_delete);
        rows(edit, R.id.rv_num_list).get(0).findViewById(R.id.ib_delete).performClick();
        lastDelete.performClick();
        assertEquals(List.of("777", "888"), texts(edit, R.id.rv_num_list, R.id.tv_num));

        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        // Back on the lists screen, the counts are read again.
        lists.onResume();
        assertEquals(List.of("0", "2"), texts(lists, R.id.rv_add_list, R.id.tv_num_count));
        relaunch();
        lists = openLists();
        // After the restart, row 1 is Work again in A to Z order, and its extensions, "-" and
        // "Ext: 3", come back from storage.
        rows(lists, R.id.rv_add_list).get(1).performClick();
        edit = Robolectric.buildActivity(ActivityNumbersListEdit.class, shadowOf(lists).getNextStartedActivity()).setup().get();
        assertEquals(List.of("-", "Ext: 3"), texts(edit, R.id.rv_num_list, R.id.tv_ext));
    }
}
