/*
 * Shows all saved number lists with their contact counts and lets the user add, sort and import
 * lists. onCreate reads every row of TableNumList with a raw Room query on the DAO's database,
 * sorts the rows by name and hands the same list to the adapter. Later sorts and count refreshes
 * change that list in place and then call notifyDataSetChanged. onResume reloads each list's count
 * from dialDao. The FAB opens an add-list dialog, and the menu toggles the sort direction or opens
 * CSV import, the latter only when i_2.a accepts the two storage permissions. A banner ad loads
 * when the screen is created and is hidden if loading fails.
 */
package com.galberia.fast.auto.redial.activities;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.calls.receiver.AppPrefs;
import numberlist.ui.NumberListAdapter;
import app.database.numlist.NumList;
import app.database.numlist.NumListDaoImpl;
import app.redial.dialogs.ImportCsvDialog;
import app.calls.ui.AddNumberDialogListener;
import app.calls.ui.NumbersListPresenter;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.database.AppDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityNumbersList extends AppCompatActivity {

    static {
        // Being static, this turns on AppCompat vector drawables from resources before any
        // instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public RecyclerView recyclerView;
    public NumberListAdapter adapter;
    public AppPrefs prefs;
    public List<NumList> contacts;
    public ExtendedFloatingActionButton fab;
    public Toolbar toolbar;
    public AdView adView;
    public ImportCsvDialog importDialog;
    /**
     * Starts true so the first onCreate requests a banner; the ad listener sets it to false on a
     * successful load and back to true on failure.
     */
    public boolean shouldLoadAd = true;
    public ProgressDialog progressDialog;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_list);
        this.prefs = AppPrefs.getInstance(this);
        this.recyclerView = findViewById(R.id.rv_add_list);
        this.fab = findViewById(R.id.fab);
        this.toolbar = findViewById(R.id.toolbar);
        this.adView = findViewById(R.id.adView);
        this.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.v_back));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNumbersList.this.onBackPressed();
            }
        });
        setSupportActionBar(this.toolbar);
        // Load all number lists
        NumListDaoImpl numListDao = (NumListDaoImpl) AppDatabase.getInstance(this).numberDao();
        // acquire takes a query with 0 bind arguments from Room's shared pool; it must be given
        // back with release, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TableNumList", 0);
        numListDao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(numListDao.__db, query, false, null);
        ArrayList<NumList> lists;
        try {
            // getColumnIndexOrThrow throws if a column is missing, and the finally block still
            // closes the cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contacts_count");
            // The row count only presizes the list; an empty table yields an empty list and an
            // empty screen.
            lists = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String listName = cursor.getString(nameIndex);
                String contactsCount = cursor.getString(countIndex);
                NumList numList = new NumList(listName, contactsCount);
                // The constructor takes only the name and the count text, so the id is set
                // afterwards; onResume needs it to reload counts.
                numList.listId = cursor.getLong(idIndex);
                lists.add(numList);
            }
        } finally {
            cursor.close();
            query.release();
        }
        this.contacts = lists;
        // The list is sorted before the adapter is created, so the first frame is already in the
        // saved order.
        sortContacts(this.contacts);
        this.adapter = new NumberListAdapter(this.contacts, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (dy > 0) hides the FAB, scrolling up shows it, and dy == 0 leaves
                // it as it is.
                if (dy > 0) {
                    if (ActivityNumbersList.this.fab.isShown()) {
                        ActivityNumbersList.this.fab.hide();
                    }
                } else if (dy < 0 && !ActivityNumbersList.this.fab.isShown()) {
                    ActivityNumbersList.this.fab.show();
                }
            }
        });
        this.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNumbersList.showAddListDialog(ActivityNumbersList.this);
            }
        });
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                ActivityNumbersList.this.shouldLoadAd = true;
                ActivityNumbersList.this.adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                ActivityNumbersList.this.shouldLoadAd = false;
                ActivityNumbersList.this.adView.setVisibility(View.VISIBLE);
            }
        });
        // The flag still holds its initial true here on a new instance, so each creation requests
        // one banner.
        if (this.shouldLoadAd) {
            this.adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The list editor changes the counts, so they are read again each time this screen shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (NumList numList : this.contacts) {
            // Each list costs one countByListId call, stored as text in contactsCount. For
            // example, three lists give three queries per resume before a single
            // notifyDataSetChanged.
            numList.contactsCount = String.valueOf(AppDatabase.getInstance(this).dialDao().countByListId(numList.listId));
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.disposables.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_num_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Four outcomes: home finishes the screen, import CSV and sort are handled here and return
        // true, and any other id goes to super.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.action_import_csv) {
                if (itemId != R.id.action_sort) {
                    return super.onOptionsItemSelected(menuItem);
                }
                // The key defaults to true, so the first tap on a fresh install stores false and
                // the list turns descending. The next tap stores true again.
                boolean ascending = !this.prefs.prefs.getBoolean("key_sort_contacts_list_asc", true);
                this.prefs.prefs.edit().putBoolean("key_sort_contacts_list_asc", ascending).apply();
                sortContacts(this.contacts);
                this.adapter.notifyDataSetChanged();
            } else if (h.f.b.a.b.i.i_2.a(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                this.importDialog = new ImportCsvDialog();
                this.importDialog.listener = new NumbersListPresenter(this);
                this.importDialog.show(getSupportFragmentManager(), "dialog_import_csv");
            } else {
                // Otherwise the storage_per_required message, request code 9 and the same two
                // permissions are passed to the other i_2.a overload.
                h.f.b.a.b.i.i_2.a(this, getString(R.string.storage_per_required), 9, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        } else {
            finish();
        }
        return true;
    }

    public static void showAddListDialog(ActivityNumbersList activityNumbersList) {
        View dialogView = LayoutInflater.from(activityNumbersList).inflate(R.layout.dialog_add_num_list, null, false);
        TextInputEditText nameInput = dialogView.findViewById(R.id.edit_txt);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityNumbersList);
        builder.setView(dialogView);
        builder.setTitle(R.string.add_new_list);
        // Both buttons get null listeners, so by default they just dismiss. Handling of the
        // entered name is left to the AddNumberDialogListener attached below, which receives the
        // dialog and its input field.
        builder.setPositiveButton(R.string.add, null);
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new AddNumberDialogListener(activityNumbersList, dialog, nameInput));
        dialog.show();
    }

    /**
     * The comparator reads the sort preference on every comparison and compares names ignoring
     * case. For example, "beta" and "Alpha" sort as Alpha, beta when ascending, and as beta, Alpha
     * when descending because the operands are swapped.
     */
    public void sortContacts(List<NumList> list) {
        Collections.sort(list, new Comparator<NumList>() {
            @Override
            public int compare(NumList contactListModel, NumList contactListModel2) {
                return ActivityNumbersList.this.prefs.prefs.getBoolean("key_sort_contacts_list_asc", true) ? contactListModel.listName.compareToIgnoreCase(contactListModel2.listName) : contactListModel2.listName.compareToIgnoreCase(contactListModel.listName);
            }
        });
    }

}
