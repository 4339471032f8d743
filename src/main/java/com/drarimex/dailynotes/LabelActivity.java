/*
 * Screen for listing, editing and deleting note labels. onCreate sets up a vertical RecyclerView
 * and the toolbar, then starts LabelLoadTask in the background. The static helpers let other
 * classes reach this activity's labels list and adapter. Saves go through LabelSaveTask, and
 * deletes go through a confirmation dialog whose delete listener carries the row position. Views
 * are looked up once through findCachedView.
 */
package com.drarimex.dailynotes;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.LabelBackClickListener;
import app.notes.ui.DialogDismissListener;
import app.notes.ui.LabelDeleteClickListener;
import app.notes.ui.LabelLoadTask;
import app.notes.ui.LabelSaveTask;
import app.notes.ui.ViewIds;
import app.notes.call.text.LabelAdapter;
import app.notes.model.LabelModel;
import app.notes.dialog.UtilsKt;

import app.async.AsyncLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import d.b.b.Intrinsics;

public final class LabelActivity extends AppCompatActivity {

    /**
     * Other classes read this list through getLabels; isLabelNameTaken scans it by index.
     */
    public final List<LabelModel> labels = new ArrayList<>();


    /**
     * Null until setAdapter is called, so setSelectedPosition does nothing before then.
     */
    public LabelAdapter adapter;

    // An ignoreIndex of 0 compares the name against every label.
    public static final boolean isLabelNameTaken(LabelActivity activity, int ignoreIndex, String name) {
        // Example: labels [Work, Home], ignoreIndex 1, name "Home". Index 0 is compared and does
        // not match, and index 1 is skipped, so the result is false. With ignoreIndex 0, index 1
        // would be compared and the result would be true.
        int index = 0;

        for (int size = activity.labels.size(); index < size; ++index) {
            if (ignoreIndex == 0) {
                if (Intrinsics.areEqual(activity.labels.get(index).title, name)) {
                    return true;
                }
            } else if (index != ignoreIndex) {
                if (Intrinsics.areEqual(activity.labels.get(index).title, name)) {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_label);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.commonRecyclerView);
        Intrinsics.a(recyclerView, "commonRecyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Loading runs without blocking onCreate, so labels may still be empty while the toolbar
        // is set up below.
        AsyncLauncher.runAsync(this, null, new LabelLoadTask(this), 1);
        Toolbar toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
        Intrinsics.a(toolbar, "toolbar");
        toolbar.setTitle(this.getResources().getString(R.string.create_edit_label));
        ((Toolbar) this.findCachedView(ViewIds.toolbar)).setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        // The action bar exists only after setSupportActionBar, and it is fetched again before
        // each use. A null result ends in throw null rather than being skipped.
        if (actionBar == null) {
            Intrinsics.a();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            Intrinsics.a();
            throw null;
        }
        actionBar.setDisplayShowHomeEnabled(true);
        ((Toolbar) this.findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new LabelBackClickListener(this));
    }

    /**
     * Stores the highlighted row on the adapter and redraws the whole list. Before an adapter
     * exists, the call is ignored.
     */
    public static final void setSelectedPosition(LabelActivity activity, int position) {
        LabelAdapter labelAdapter = activity.adapter;
        if (labelAdapter != null) {
            labelAdapter.selectedPosition = position;
            labelAdapter.notifyDataSetChanged();
        }

    }

    public static final LabelAdapter getAdapter(LabelActivity instance) {
        return instance.adapter;
    }

    public static final void setAdapter(LabelActivity instance, LabelAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Returns the live field, not a copy, so callers that change the list change this activity's
     * labels.
     */
    public static final List getLabels(LabelActivity instance) {
        return instance.labels;
    }

    /**
     * Deleting only happens if the user confirms; the dialog's delete listener gets this same
     * position.
     */
    public static final void confirmDeleteLabel(LabelActivity instance, int position) {
        instance.showDeleteDialog(position);
    }

    public static final void saveLabelOf(LabelActivity instance, int position, String title) {
        instance.saveLabel(position, title);
    }

    public final void saveLabel(int position, String title) {
        // Each save is its own background task carrying the row position and the new title. No
        // check of the title happens here.
        AsyncLauncher.runAsync(this, null, new LabelSaveTask(this, position, title), 1);
    }

    // Looks views up once and caches them by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null lookup result is also stored, but it reads back as a miss, so missing ids are
        // looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void showDeleteDialog(int position) {
        String title = this.getResources().getString(R.string.delete);
        Intrinsics.a(title, "resources.getString(R.string.delete)");
        String msg = this.getResources().getString(R.string.label_delete_msg);
        Intrinsics.a(msg, "resources.getString(R.string.label_delete_msg)");
        String firstBtn = this.getResources().getString(R.string.delete);
        Intrinsics.a(firstBtn, "resources.getString(R.string.delete)");
        String secondBtn = this.getResources().getString(R.string.cancel);
        Intrinsics.a(secondBtn, "resources.getString(R.string.cancel)");
        boolean isCancelDialog = true;
        String thirdButton = "";
        // The delete listener is built with the row position so it knows which label to act on.
        // Dismissal goes to the shared DialogDismissListener.instance.
        UtilsKt.showAlertDialog(this, isCancelDialog, title, msg, firstBtn, secondBtn, thirdButton,
                new LabelDeleteClickListener(this, position), DialogDismissListener.instance, null);
    }

    /**
     * Created lazily on first findCachedView call and keyed by view id.
     */
    public HashMap viewCache;
}
