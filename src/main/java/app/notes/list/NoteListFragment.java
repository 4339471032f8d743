/*
 * Shows notes in a two-column grid. Loading starts in onViewCreated on a background thread, and
 * sortAndGroupNotes later turns allNotes into header and note items for NoteAdapter. Clicks and
 * long presses drive a multi-select ActionMode whose mode and selected ids live in the shared
 * SelectionManager, while actionModeActive tracks it for this fragment. View lookups go through
 * findCachedView, whose cache is emptied when the view is destroyed.
 */
package app.notes.list;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AdsUtils;
import app.notes.adapter.NoteAdapter;
import app.notes.dialog.SelectionManager;
import app.notes.model.ListItem;
import app.notes.model.LabelListItem;
import app.notes.model.NoteListItem;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;
import app.notes.ui.ViewIds;
import app.util.ResourceStrings;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public final class NoteListFragment extends androidx.fragment.app.Fragment {

    /**
     * Maps Integer view ids to Views. findCachedView fills it lazily and onDestroyView empties it,
     * so entries belong to the current view hierarchy only.
     */
    public HashMap viewCache;

    public NoteAdapter adapter;

    public GridLayoutManager gridLayoutManager;
    public List<NoteWithChecklist> allNotes = new ArrayList<>();
    /**
     * Keys are only "Pinned" or "Others"; the key count decides how headers are drawn.
     */
    public HashMap<String, List<NoteWithChecklist>> groupedNotes = new HashMap<>();
    /**
     * Id of the last clicked note, sent as the "id" extra.
     */
    public long noteId;
    public final NoteListActionModeCallback actionModeCallback;
    /**
     * Decides whether a click opens a note or toggles its selection.
     */
    public boolean actionModeActive;
    /**
     * Flat list of LabelListItem headers and NoteListItem notes handed to NoteAdapter;
     * sortAndGroupNotes appends to it.
     */
    public List<ListItem> displayItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView already returns the inflated layout at this point, so these lookups find their
        // views.
        AdView adViewBanner = (AdView) findCachedView(ViewIds.adView);
        AdsUtils.loadAd(adViewBanner, getActivity());

        // Span sizes per item are set in sortAndGroupNotes through NoteSpanSizeLookup.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        FloatingActionsMenu floatingActionButtonWidgetLayout = (FloatingActionsMenu) findCachedView(ViewIds.floatingActionButtonNote);
        floatingActionButtonWidgetLayout.setVisibility(View.VISIBLE);
        ((FloatingActionsMenu) findCachedView(ViewIds.floatingActionButtonNote)).setOnFloatingActionsMenuUpdateListener(new FabMenuListener());

        ((FloatingActionButton) findCachedView(ViewIds.actionNote)).setOnClickListener(new AddNoteClickListener(this));
        ((FloatingActionButton) findCachedView(ViewIds.actionCheckList)).setOnClickListener(new AddListClickListener(this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.commonRecyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Notes are fetched off the main thread by NoteListPoster on AsyncTask's shared executor.
        AsyncTask.execute(new NoteListPoster(this));
    }

    /**
     * Touches views, so it must run on the main thread. Example: notes a (pinned), b and c give
     * {Pinned:[a], Others:[b,c]}. Two groups mean each key gets a titled header followed by its
     * notes, which is 5 items. If all three are unpinned, there is one "Others" group, shown under
     * a header with an empty title plus 3 notes.
     */
    public static final void sortAndGroupNotes(NoteListFragment fragment) {
        // group notes under a "Pinned" or "Others" header
        HashMap<String, List<NoteWithChecklist>> grouped = new HashMap<>();
        for (NoteWithChecklist item : fragment.allNotes) {
            NoteModel note = item.note;
            String key = note.is_pinned ? "Pinned" : "Others";
            if (grouped.containsKey(key)) {
                grouped.get(key).add(item);
            } else {
                List<NoteWithChecklist> list = new ArrayList<>();
                list.add(item);
                grouped.put(key, list);
            }
        }
        // Stored before the loop because the size check below reads this field.
        fragment.groupedNotes = grouped;

        // Header order comes from NullSafeStringComparator, not from HashMap iteration.
        TreeMap<String, List<NoteWithChecklist>> sortedMap = new TreeMap<>(new NullSafeStringComparator<>());
        sortedMap.putAll(fragment.groupedNotes);
        for (String it : sortedMap.keySet()) {
            // Same result for every key, since the map does not change during the loop.
            if (fragment.groupedNotes.size() > 1) {
                LabelListItem label = new LabelListItem();
                label.title = it;
                fragment.displayItems.add(label);
                List<NoteWithChecklist> notes = sortedMap.get(it);
                NoteListItem note;

                if (notes != null) {
                    for (NoteWithChecklist noteWithChecklist : notes) {
                        note = new NoteListItem();
                        note.setNote(noteWithChecklist);
                        fragment.displayItems.add(note);
                    }
                }
            } else {
                // with a single group only the "Pinned" header is shown
                LabelListItem labelListItem = new LabelListItem();
                // A lone "Others" group still gets a leading label item, but with an empty title.
                if (it.equals("Pinned")) {

                    labelListItem.title = it;

                } else {
                    labelListItem.title = "";
                }
                fragment.displayItems.add(labelListItem);

                List<NoteWithChecklist> notes = sortedMap.get(it);
                NoteListItem note;
                if (notes != null) {
                    for (NoteWithChecklist noteWithChecklist : notes) {
                        note = new NoteListItem();
                        note.setNote(noteWithChecklist);
                        fragment.displayItems.add(note);
                    }
                }
            }
        }

        // The first call creates the adapter with the click and long-press handlers and attaches
        // it. Later calls only redraw.
        NoteAdapter currentAdapter = fragment.adapter;
        if (currentAdapter == null) {
            fragment.adapter = new NoteAdapter(fragment.displayItems, new NoteListClickReference(fragment), new NoteListLongClickReference(fragment));

            RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(ViewIds.commonRecyclerView);
            recyclerView.setAdapter(fragment.adapter);

        } else {
            currentAdapter.notifyDataSetChanged();
        }

        fragment.gridLayoutManager.setSpanSizeLookup(new NoteSpanSizeLookup(fragment));
        // Shows the empty-state layout when there are no items to display.
        ConstraintLayout constraintLayoutEmptyNote = (ConstraintLayout) fragment.findCachedView(ViewIds.constraintLayoutEmptyNote);
        if (fragment.displayItems == null || fragment.displayItems.isEmpty()) {
            constraintLayoutEmptyNote.setVisibility(View.VISIBLE);
        } else {
            constraintLayoutEmptyNote.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the fragment has no view, and caches nothing in that case. A cached null
     * from findViewById is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a recreated view never gets Views from the destroyed hierarchy.
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * Outside selection mode this opens the note; inside it, it toggles the note's selection.
     * Locked notes go through PinActivity, other notes through CreateNoteActivity, and both
     * intents carry note_type as "isNote".
     */
    public static final void onNoteClick(NoteListFragment fragment, NoteModel note) {

        if (!fragment.actionModeActive) {

            // A mode can still be registered in SelectionManager while this fragment's flag is
            // false. It is finished and the selection reset before the note opens.
            ActionMode mode = SelectionManager.INSTANCE.getActionMode();

            if (mode != null) {
                mode.finish();

                SelectionManager.INSTANCE.setActionMode(null);

                fragment.actionModeActive = false;
                List<Long> reset = new ArrayList<Long>();
                SelectionManager.INSTANCE.setSelectedIds(reset);

            }

            fragment.noteId = note.id;
            Intent intent;
            if (note.is_lock) {
                // An empty stored pin means none is set, so a locked note cannot be opened yet.
                if ("".equals(BaseApplication.getInstance().getPinPreference().getNotePin())) {
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.first_set_pin), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(fragment.getActivity(), PinActivity.class).putExtra("id", fragment.noteId).putExtra("isMaster", false).putExtra("unlock", "note");

            } else {
                intent = new Intent(fragment.getActivity(), CreateNoteActivity.class).putExtra("id", fragment.noteId);
            }
            fragment.startActivity(intent.putExtra("isNote", note.note_type));

        } else {
            // A null id skips the toggle.
            Long id = note.id;
            if (id != null) {
                fragment.toggleSelection(id.longValue());
            }
        }

    }

    /**
     * The first long press starts the shared action mode only if SelectionManager holds none.
     * Every long press then toggles the pressed note.
     */
    public static final void onNoteLongPress(NoteListFragment fragment, NoteModel note) {

        if (!fragment.actionModeActive) {
            fragment.actionModeActive = true;
            if (SelectionManager.INSTANCE.getActionMode() == null) {
                Activity activity = fragment.getActivity();
                SelectionManager.INSTANCE.setActionMode(activity.startActionMode(fragment.actionModeCallback));
            }
        }

        // Always true here, because the branch above sets it.
        if (fragment.actionModeActive) {
            Long id = note.id;
            if (id != null) {
                fragment.toggleSelection(id.longValue());
            }
        }
    }

    /**
     * Pushes the shared ids into the adapter and redraws every row. Does nothing while no adapter
     * exists.
     */
    public final void updateSelection() {
        NoteAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            List<Long> ids = SelectionManager.INSTANCE.getSelectedIds();
            boolean active = actionModeActive;
            currentAdapter.selectedIds = ids;
            currentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only while SelectionManager holds a mode. Example: selecting notes 4 and 7 sets the
     * title count to 2, and deselecting both finishes the mode and installs a new empty list.
     */
    public final void toggleSelection(long noteId) {
        if (SelectionManager.INSTANCE.getActionMode() != null) {
            if (SelectionManager.INSTANCE.getSelectedIds().contains(noteId)) {
                // Long.valueOf makes this call remove(Object), matching by value rather than by
                // index.
                SelectionManager.INSTANCE.getSelectedIds().remove(Long.valueOf(noteId));
            } else {
                SelectionManager.INSTANCE.getSelectedIds().add(Long.valueOf(noteId));
            }
            if (SelectionManager.INSTANCE.getSelectedIds().size() > 0) {
                ActionMode mode = SelectionManager.INSTANCE.getActionMode();

                StringBuilder builder = ResourceStrings.newBuilder("");
                mode.setTitle(builder.append(SelectionManager.INSTANCE.getSelectedIds().size()).toString());
            } else {
                ActionMode mode = SelectionManager.INSTANCE.getActionMode();
                if (mode != null) {
                    mode.finish();
                }

                actionModeActive = false;
                SelectionManager.INSTANCE.setSelectedIds(new ArrayList<Long>());
            }

            updateSelection();
        }
    }

    /**
     * Static accessors let other classes in this package reach the fragment's state.
     */
    public static final HashMap getGroupedNotes(NoteListFragment fragment) {
        return fragment.groupedNotes;
    }

    public static final NoteAdapter getAdapter(NoteListFragment fragment) {
        return fragment.adapter;
    }

    public static final List getAllNotes(NoteListFragment fragment) {
        return fragment.allNotes;
    }

    public static final List getDisplayItems(NoteListFragment fragment) {
        return fragment.displayItems;
    }

    public static final NoteListFragment newInstance() {
        return new NoteListFragment();
    }

    public NoteListFragment() {
        super();
        this.actionModeActive = false;
        // Created once and reused each time startActionMode is called.
        this.actionModeCallback = new NoteListActionModeCallback(this);

    }
}
