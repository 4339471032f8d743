/*
 * Main screen with a navigation drawer. onCreate wires the toolbar, drawer toggle and navigation
 * menu, writes today's date into the drawer header, shows the note list and starts loading labels
 * in the background. When a drawer selection differs from selectedItemId, it swaps in the matching
 * list fragment after a 300 ms delay; Labels and Rate Us instead open another activity. User
 * labels become menu items whose ids are the labels' ids, and any item id not matched by a fixed
 * case is treated as one of them. Destroying this activity also calls
 * NoteRoomDataBase.destroyInstance().
 */
package com.drarimex.dailynotes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.notes.ui.DrawerCloseListener;
import app.notes.ui.FragmentReplaceRunnable;
import app.notes.ui.MainActivityPoster;
import app.notes.ui.ViewIds;
import app.notes.list.LabelNotesFragment;
import app.notes.list.NoteListFragment;
import app.notes.list.NotesFragment;
import app.notes.list.ReminderNotesFragment;
import app.notes.list.SettingsFragment;
import app.notes.model.LabelModel;
import app.notes.dialog.UtilsKt;

import com.google.android.material.navigation.NavigationView;
import com.shopifydemo.DB.NoteRoomDataBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import d.b.b.Intrinsics;

public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * addLabelsToMenu reads this list, and getLabels exposes it to other classes.
     */
    public final List<LabelModel> labels = new ArrayList<>();
    /**
     * Kept from onCreate so labels can be added to the drawer later. addLabelsToMenu ends in throw
     * null if this is still null.
     */
    public Menu navigationMenu;

    public static final List getLabels(MainActivity activity) {
        return activity.labels;
    }

    public static final Menu getNavigationMenu(MainActivity instance) {
        return instance.navigationMenu;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
        Intrinsics.a(toolbar, "toolbar");
        // The built-in title is blanked; showFragment writes the screen title into
        // textViewToolBarTitle instead.
        toolbar.setTitle("");
        this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, (DrawerLayout) this.findCachedView(ViewIds.drawer_layout), (Toolbar) this.findCachedView(ViewIds.toolbar), R.string.app_name, R.string.app_name);
        ((DrawerLayout) this.findCachedView(ViewIds.drawer_layout)).addDrawerListener(new DrawerCloseListener());
        // syncState makes the toggle's icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        ((NavigationView) this.findCachedView(ViewIds.navigationView)).setNavigationItemSelectedListener(this);
        NavigationView navigationView = (NavigationView) this.findCachedView(ViewIds.navigationView);
        Intrinsics.a(navigationView, "navigationView");
        this.navigationMenu = navigationView.getMenu();
        // The date goes into the first header view of the drawer.
        View todayDateView = ((NavigationView) this.findCachedView(ViewIds.navigationView)).getHeaderView(0).findViewById(R.id.textViewTodayDate);
        Intrinsics.a(todayDateView, "navigationView.getHeader\u2026>(R.id.textViewTodayDate)");
        ((TextView) todayDateView).setText(UtilsKt.getTodayDate("dd MMM, yyyy"));
        // Set before the first fragment is shown, so choosing Notes right after launch counts as a
        // reselection and is ignored.
        this.selectedItemId = R.id.actionNote;
        NoteListFragment fragment = NoteListFragment.newInstance();
        String val = this.getResources().getString(R.string.note);
        Intrinsics.a(val, "resources.getString(R.string.note)");
        this.showFragment(fragment, val);
        this.loadLabels();
    }

    public final void loadLabels() {
        // AsyncTask.execute runs MainActivityPoster on AsyncTask's serial background executor, so
        // onCreate returns without waiting for labels.
        AsyncTask.execute(new MainActivityPoster(this));
    }

    /**
     * Adds one item per label to the group_label drawer group, with order 1 and the label title as
     * text. A null label id, or a call before navigationMenu is set, ends in throw null. Existing
     * items are not removed first, so each call adds every label again.
     */
    public static final void addLabelsToMenu(MainActivity activity) {
        for (LabelModel label : activity.labels) {
            Menu menu = activity.navigationMenu;
            if (menu == null) {
                Intrinsics.a();
                throw null;
            }

            Long id = label.id;
            if (id == null) {
                Intrinsics.a();
                throw null;
            }

            // The (int) cast keeps only the low 32 bits of the long id. For example, id 42 becomes
            // item id 42, which the default branch of onNavigationItemSelected later turns back
            // into "42".
            MenuItem menuItem = menu.add(R.id.group_label, (int) id.longValue(), 1, label.title);
            Intrinsics.a(menuItem, "menu!!.add(R.id.group_la\u2026d!!.toInt(), 1, it.title)");
            menuItem.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_label_black_24dp));
        }

    }

    // Swaps the fragment after the drawer has had time to close.
    public final void showFragment(Fragment fragment, String title) {
        (new Handler()).postDelayed(new FragmentReplaceRunnable(this, fragment), 300L);
        // The title changes at once, while the fragment swap waits 300 ms, so for that moment the
        // old list shows under the new title.
        TextView titleView = (TextView) this.findCachedView(ViewIds.textViewToolBarTitle);
        Intrinsics.a(titleView, "textViewToolBarTitle");
        titleView.setText(title);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A null item ends in throw null before the drawer is touched.
        if (item == null) {
            Intrinsics.a("item");
            throw null;
        }
        ((DrawerLayout) this.findCachedView(ViewIds.drawer_layout)).closeDrawers();
        // Reselecting the item already shown does nothing more; only a different id reaches the
        // switch.
        if (this.selectedItemId != item.getItemId()) {
            Fragment fragment;
            String title;
            String expression;
            switch (item.getItemId()) {
                case R.id.actionArchive:
                    this.selectedItemId = R.id.actionArchive;
                    // Archive and Starred both reuse LabelNotesFragment with a fixed text key.
                    // User labels pass their numeric id as text instead.
                    fragment = LabelNotesFragment.newInstance("archive");
                    title = this.getResources().getString(R.string.archive);
                    expression = "resources.getString(R.string.archive)";
                    break;
                case R.id.actionLabel:
                    // Labels opens its own screen, so selectedItemId stays the shown list's.
                    startActivity(new Intent(this, LabelActivity.class));
                    return true;
                case R.id.actionNote:
                    this.selectedItemId = R.id.actionNote;
                    fragment = NoteListFragment.newInstance();
                    title = this.getResources().getString(R.string.note);
                    expression = "resources.getString(R.string.note)";
                    break;
                case R.id.actionRateUs: {
                    // Opens the store listing through a market: URI. If no app handles it,
                    // startActivity throws ActivityNotFoundException and a toast is shown instead.
                    // selectedItemId is left unchanged either way.
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    try {
                        this.startActivity(goToMarket);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                        return true;
                    }
                }
                case R.id.actionRecyclerBin:
                    this.selectedItemId = R.id.actionRecyclerBin;
                    fragment = NotesFragment.newInstance();
                    title = this.getResources().getString(R.string.recycler_bin);
                    expression = "resources.getString(R.string.recycler_bin)";
                    break;
                case R.id.actionReminders:
                    this.selectedItemId = R.id.actionReminders;
                    fragment = ReminderNotesFragment.newInstance();
                    title = this.getResources().getString(R.string.reminders);
                    expression = "resources.getString(R.string.reminders)";
                    break;
                case R.id.actionSettings:
                    this.selectedItemId = R.id.actionSettings;
                    fragment = SettingsFragment.newInstance();
                    title = this.getResources().getString(R.string.settings);
                    expression = "resources.getString(R.string.settings)";
                    break;
                case R.id.actionStarted:
                    this.selectedItemId = R.id.actionStarted;
                    fragment = LabelNotesFragment.newInstance("star");
                    title = this.getResources().getString(R.string.starred);
                    expression = "resources.getString(R.string.starred)";
                    break;
                default:
                    // Any other item is a user label, identified by its id.
                    this.selectedItemId = item.getItemId();
                    // The menu item's own title becomes the toolbar title, since user labels have
                    // no string resource.
                    LabelNotesFragment notesFragment = LabelNotesFragment.newInstance(String.valueOf(item.getItemId()));
                    this.showFragment(notesFragment, item.getTitle().toString());
                    return true;
            }
            // Only the cases that break out of the switch reach here; each of them has set
            // fragment, title and the matching message text.
            Intrinsics.a(title, expression);
            this.showFragment(fragment, title);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Releasing the database singleton is tied to this activity's lifetime.
        // BaseApplication.database still holds the value it got in its own onCreate.
        NoteRoomDataBase.destroyInstance();
        super.onDestroy();
    }

    // Looks views up once and caches them by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is cached as well, and it reads back as a miss, so missing ids are
        // searched again on each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Menu item id of the list now shown. For a user label it is the label id cut to int.
     */
    public int selectedItemId;

    /**
     * Created on first use by findCachedView and keyed by view id.
     */
    public HashMap viewCache;

}
