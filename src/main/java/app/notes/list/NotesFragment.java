/*
 * Shows the notes in a two-column grid, with a banner ad, a hidden floating menu and an empty
 * placeholder, and handles multi-selection through an action mode. onViewCreated sets up the views
 * and calls loadNotesAsync, which runs PostLoadTask in the background; setupAdapter then builds a
 * NoteAdapter from the notes field and shows the placeholder when there are no notes. A long press
 * opens the action mode, whose ActionMode and selected ids are kept in SelectionManager;
 * toggleSelection edits that list, sets the action mode title to the count, and pushes the list
 * into the adapter. The delete menu item opens a confirmation dialog.
 */
package app.notes.list;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.ViewIds;
import app.notes.call.text.NoteAdapter;
import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import com.drarimex.dailynotes.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotesFragment extends Fragment {

public GridLayoutManager gridLayoutManager;
public NoteAdapter noteAdapter;
/**
 * Starts as an empty list, so an adapter built before any load shows the empty placeholder.
 */
public List<NoteWithChecklist> notes = new ArrayList<>();
/**
 * True from the first long press until toggleSelection removes the last selected id.
 */
public boolean selectionMode;
public HashMap viewCache;

/**
 * Created once per fragment and reused each time an action mode is started.
 */
public final BinActionModeCallback actionModeCallback = new BinActionModeCallback(this);

/**
 * Caches views of the current root by id. The lookup returns null while the fragment has no view,
 * that is before onCreateView or after the view is destroyed.
 */
public View findCachedView(int id) {
    if (viewCache == null) {
        viewCache = new HashMap();
    }

    View view = (View) viewCache.get(Integer.valueOf(id));
    // A null entry, cached or missing, triggers a fresh findViewById, so a view that was not found
    // before is searched for again.
    if (view == null) {
        View rootView = getView();
        if (rootView == null) {
            return  null;
        } else {
            view = rootView.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
    }
    return view;
}

public static final NotesFragment newInstance(){
    return new NotesFragment();
}

/**
 * Static entry points that forward to the instance's load, adapter setup and notes list, for
 * callers holding only the fragment.
 */
public static final void refreshNotes(NotesFragment fragment){
    fragment.loadNotesAsync();
}

public static final void refreshAdapter(NotesFragment fragment){
    fragment.setupAdapter();
}

public static final List getNotes(NotesFragment fragment){
    return fragment.notes;
}

/**
 * A short press only toggles selection when selection mode is on; otherwise it does nothing here.
 */
public static final void handleNoteClick(NotesFragment fragment, NoteModel noteModel){
    if(fragment.selectionMode) {
        Long noteId = (Long) noteModel.id;
        if (noteId != null){
            fragment.toggleSelection(noteId);
        }
    }
}

// A long click starts the selection action mode, then toggles the note
public static final void handleNoteLongClick(NotesFragment fragment, NoteModel noteModel){
    if(!fragment.selectionMode) {
        fragment.selectionMode = true;
        // The action mode is stored in SelectionManager so toggleSelection sees it; if
        // startActionMode returns null, toggleSelection ignores every note.
        if(SelectionManager.getActionMode() == null){
            Activity activity = fragment.getActivity();

            if(activity == null){
                throw null;
            }
            SelectionManager.setActionMode(activity.startActionMode(fragment.actionModeCallback));
        }
    }
    // selectionMode is true on every path reaching this line, so the pressed note is passed to
    // toggleSelection whenever its id is non-null.
    if(fragment.selectionMode) {
        Long noteId = (Long) noteModel.id;
        if (noteId != null){
            fragment.toggleSelection(noteId);
        }
    }
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache stops views of the destroyed hierarchy from being returned once a new
    // view is created.
    HashMap hashMap = viewCache;
    if (hashMap != null) {
        hashMap.clear();
    }
}

@Override
public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
    setHasOptionsMenu(true);
}

@Override
public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_delete, menu);
}

@Override
public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return layoutInflater.inflate(R.layout.common_recyclerview, viewGroup, false);
}


@Override
public void onViewCreated(View view, Bundle bundle) {
    FragmentActivity activity = getActivity();
    if (activity == null) {
        throw null;
    } else {
        // Grid of two columns; the adapter is attached later in setupAdapter.
        gridLayoutManager = new GridLayoutManager(activity, 2);
        final FloatingActionsMenu floatingActionsMenu = (FloatingActionsMenu) findCachedView(ViewIds.floatingActionButtonNote);
        floatingActionsMenu.setVisibility(View.GONE);
        AdView adView = (AdView) findCachedView(ViewIds.adView);
        FragmentActivity adActivity = getActivity();
        if (adActivity == null) {
            throw null;
        }
        app.util.AppHelpers.loadBannerAd(adView, adActivity);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.commonRecyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Runs after the layout manager is set, so the loaded notes can be shown as soon as the
        // adapter arrives.
        loadNotesAsync();
    }
}

@Override
public boolean onOptionsItemSelected(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.action_delete) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw null;
        } else {
            String string = getResources().getString(R.string.empty);
            // Confirming selects all notes through EmptyBinConfirmListener. Cancelling only closes
            // the dialog.
            UtilsKt.showAlertDialog(activity, true, "", string, getResources().getString(R.string.delete), getResources().getString(R.string.cancel), "", new EmptyBinConfirmListener(this), EmptyBinCancelListener.INSTANCE, null);
        }
        // Returns false after showing the dialog, the same as for any other item.
        return false;
    } else {
        return false;
    }
}

public final void loadNotesAsync() {
    // Runs PostLoadTask with this fragment on AsyncTask's background executor, so the call returns
    // before loading is done.
    AsyncTask.execute(new PostLoadTask(this));
}

/**
 * Builds a new NoteAdapter on every call, whose selection starts empty until updateAdapterData
 * runs.
 */
public final void setupAdapter() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
        throw null;
    } else {
        List notes = this.notes;
        Function1 noteClickRef = new BinNoteClickReference(this);
        Function1 noteLongClickRef = new BinNoteLongClickReference(this);
        NoteAdapter noteAdapter = new NoteAdapter(activity, notes, noteClickRef, noteLongClickRef);
        this.noteAdapter = noteAdapter;
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.commonRecyclerView);
        recyclerView.setAdapter(this.noteAdapter);
        // Show the empty placeholder only when there are no notes
        Collection collection = notes;
        int i = 0;
        ViewGroup obj;
        // 1 when the list is null or empty, otherwise 0.
        int i2 = !(collection == null || collection.isEmpty()) ? 0 : 1;
        if (i2 != 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.constraintLayoutEmptyNote);
            obj = constraintLayout;
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedView(ViewIds.constraintLayoutEmptyNote);
            obj = constraintLayout2;
            i = 8;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the placeholder only shows when there are no
        // notes.
        obj.setVisibility(i);
    }
}

public final void updateAdapterData() {
    NoteAdapter noteAdapter = this.noteAdapter;
    // setupAdapter has to have run first, since noteAdapter is used without a null check.
    noteAdapter.updateSelection(SelectionManager.getSelectedIds());
}

/**
 * Does nothing unless an action mode is open. Each call adds the id if it is missing or removes it
 * if present, then updates the title or closes the mode, and rebinds the adapter.
 */
public final void toggleSelection(long id) {
    SelectionManager selectionManager = SelectionManager.INSTANCE;
    if (SelectionManager.getActionMode() != null) {
        SelectionManager selectionManager2 = SelectionManager.INSTANCE;
        if (SelectionManager.getSelectedIds().contains(Long.valueOf(id))) {
            SelectionManager selectionManager3 = SelectionManager.INSTANCE;
            SelectionManager.getSelectedIds().remove(Long.valueOf(id));
        } else {
            SelectionManager selectionManager4 = SelectionManager.INSTANCE;
            SelectionManager.getSelectedIds().add(Long.valueOf(id));
        }
        SelectionManager selectionManager5 = SelectionManager.INSTANCE;
        if (SelectionManager.getSelectedIds().size() > 0) {
            SelectionManager selectionManager6 = SelectionManager.INSTANCE;
            ActionMode actionMode = SelectionManager.getActionMode();
            if (actionMode != null) {
                StringBuilder stringBuilder = new StringBuilder("");
                SelectionManager selectionManager7 = SelectionManager.INSTANCE;
                // The title is only the count; selecting notes 5 and 9 sets it to "2".
                actionMode.setTitle(stringBuilder.append(SelectionManager.getSelectedIds().size()).toString());
            } else {
                throw null;
            }
        } else {
            // Nothing left selected: leave selection mode
            SelectionManager selectionManager8 = SelectionManager.INSTANCE;
            ActionMode actionMode2 = SelectionManager.getActionMode();
            if (actionMode2 != null) {
                actionMode2.finish();
            }
            this.selectionMode = false;
            SelectionManager selectionManager9 = SelectionManager.INSTANCE;
            // A fresh empty list replaces the old one so the next selection starts from nothing.
            SelectionManager.setSelectedIds(new ArrayList());
        }
        // Runs after both branches, so the overlays reflect the new selection, cleared or not.
        updateAdapterData();
    }
}
}
