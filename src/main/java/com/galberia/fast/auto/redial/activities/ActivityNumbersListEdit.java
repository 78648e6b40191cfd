/*
 * Shows and edits the numbers of one list, chosen by the "key_list_id" and "key_list_name" intent
 * extras. onCreate reads the list's numbers with dialDao().getNumsByListId and hands that list to
 * NumberEditListAdapter. The FAB opens an AddNumberDialog whose callback is a NumbersEditListener
 * bound to this activity. Leaving the screen through the system back button or the toolbar arrow
 * goes through onBackPressed, which asks InterstitialAdHelper for a delayed interstitial. A banner
 * ad is handled the same way as on the list overview screen.
 */
package com.galberia.fast.auto.redial.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import numberlist.ui.NumberEditListAdapter;
import ads.helper.InterstitialAdHelper;
import app.database.num.NumEntity;
import app.redial.dialogs.AddNumberDialog;
import app.calls.ui.NumbersEditListener;

import com.crashlytics.android.Crashlytics;
import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.database.AppDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class ActivityNumbersListEdit extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Stays 0 and listName stays null when the extras are missing.
     */
    public long listId;
    public String listName;
    public RecyclerView recyclerView;
    public NumberEditListAdapter adapter;
    public List<NumEntity> contacts;
    public ExtendedFloatingActionButton fab;
    public Toolbar toolbar;

    public AdView adView;
    public boolean shouldLoadAd = true;

    public static void showEditListDialog(ActivityNumbersListEdit activityNumbersListEdit) {
        AddNumberDialog addNumberDialog = new AddNumberDialog();
        addNumberDialog.show(activityNumbersListEdit.getSupportFragmentManager(), null);
        // The callback is set on the dialog instance just shown, tying additions to this activity.
        addNumberDialog.callback = new NumbersEditListener(activityNumbersListEdit);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is requested after the base class has handled back, and the toolbar arrow also
        // ends up here.
        InterstitialAdHelper.getInstance(this).showAdDelayed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are required; if either is missing, a RuntimeException is logged to
        // Crashlytics and finish() is called.
        if (getIntent().hasExtra("key_list_id") && getIntent().hasExtra("key_list_name")) {
            // The default of 0 is never used, since the presence of the extra was checked just
            // above.
            this.listId = getIntent().getLongExtra("key_list_id", 0);
            this.listName = getIntent().getStringExtra("key_list_name");
        } else {
            Crashlytics.logException(new RuntimeException("List id or name not provided"));
            finish();
        }
        setContentView(R.layout.activity_numbers_list_edit);
        recyclerView = findViewById(R.id.rv_num_list);
        fab = findViewById(R.id.fab);
        toolbar = findViewById(R.id.toolbar);
        adView = findViewById(R.id.adView);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.v_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNumbersListEdit.this.onBackPressed();
            }
        });
        toolbar.setTitle(this.listName);
        // The numbers are read synchronously and shared with the adapter created next.
        contacts = AppDatabase.getInstance(this).dialDao().getNumsByListId(this.listId);
        adapter = new NumberEditListAdapter(this.contacts, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Same rule as the list screen: scrolling down hides the FAB, scrolling up shows
                // it.
                if (dy > 0) {
                    if (fab.isShown()) {
                        fab.hide();
                    }
                } else if (dy < 0 && !fab.isShown()) {
                    fab.show();
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNumbersListEdit.showEditListDialog(ActivityNumbersListEdit.this);
            }
        });
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load hides the banner and leaves the flag true; a successful load sets
                // it to false and shows the banner.
                ActivityNumbersListEdit.this.shouldLoadAd = true;
                ActivityNumbersListEdit.this.adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                ActivityNumbersListEdit.this.shouldLoadAd = false;
                ActivityNumbersListEdit.this.adView.setVisibility(View.VISIBLE);
            }
        });
        if (this.shouldLoadAd) {
            this.adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed when the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }

}
