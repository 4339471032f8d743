/*
 * Shows the notes that belong to one label in a two-column grid, and lets the user open them or
 * select several at once. newInstance puts the label into the arguments and onCreateView reads it
 * back. onViewCreated hides the floating menu, loads a banner ad, sets up the grid and hands a
 * MainThreadQueryRunnable to AsyncTask.execute. populateNoteList builds a NoteAdapter over notes,
 * using LabelNoteClickReference and LabelNoteLongClickReference as its click handlers. Selection
 * state is split between the inSelectionMode flag here and SelectionManager's shared action mode
 * and id list, which FabMenuListener also clears.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AdsUtils;
import app.notes.ui.ViewIds;
import app.notes.call.text.NoteAdapter;
import app.notes.dialog.SelectionManager;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;
import app.util.ResourceStrings;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class LabelNotesFragment extends androidx.fragment.app.Fragment {
    public GridLayoutManager layoutManager;
    public NoteAdapter noteAdapter;
    /**
     * Maps view ids to views found in the current view hierarchy. It is emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Handed to each new NoteAdapter as it stands, so the adapter sees the same list instance.
     */
    public List<NoteWithChecklist> notes = new ArrayList<>();
    /**
     * Stays empty unless the arguments carry a label.
     */
    public String label = "";
    /**
     * Id of the last note opened with a plain tap. It is sent to the editor or PIN screen.
     */
    public long selectedNoteId;
    /**
     * True from the first long press until the last selected note is toggled off.
     */
    public boolean inSelectionMode;
    public final LabelNotesActionModeCallback actionModeCallback = new LabelNotesActionModeCallback(this);

    /**
     * Returns the list itself, not a copy, so changes made through it reach any adapter built over
     * it.
     */
    public static final List<NoteWithChecklist> getNotes(LabelNotesFragment fragment) {
        return fragment.notes;
    }

    public static final String getLabel(LabelNotesFragment fragment) {
        return fragment.label;
    }

    /**
     * Keeping the label in the arguments lets it survive re-creation of the fragment. onCreateView
     * reads it back. A null label is rejected before any fragment is made.
     */
    public static final LabelNotesFragment newInstance(String label) {
        if (label == null) {
            d.b.b.g.a("label");
            throw null;
        }
        LabelNotesFragment fragment = new LabelNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (inflater == null) {
            d.b.b.g.a("inflater");
            throw null;
        }
        // If the arguments are missing or hold no label, label keeps its previous value, which
        // starts as the empty string.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String string = arguments.getString("label");
            if (string != null) {
                d.b.b.g.a(string, "it");
                this.label = string;
            }
        }
        // The layout is not attached to container here, since the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.common_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            d.b.b.g.a("view");
            throw null;
        }
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            d.b.b.g.a();
            throw null;
        }
        this.layoutManager = new GridLayoutManager(activity, 2);
        FloatingActionsMenu floatingActionButtonNote = (FloatingActionsMenu) findCachedView(ViewIds.floatingActionButtonNote);
        d.b.b.g.a(floatingActionButtonNote, "floatingActionButtonNote");
        // 8 is View.GONE, so the floating actions menu takes no space on this screen.
        floatingActionButtonNote.setVisibility(8);
        AdView adView = (AdView) findCachedView(ViewIds.adView);
        d.b.b.g.a(adView, "adView");
        androidx.fragment.app.FragmentActivity activity2 = getActivity();
        if (activity2 == null) {
            d.b.b.g.a();
            throw null;
        }
        d.b.b.g.a(activity2, "activity!!");
        AdsUtils.loadBanner(adView, activity2);
        RecyclerView commonRecyclerView = (RecyclerView) findCachedView(ViewIds.commonRecyclerView);
        d.b.b.g.a(commonRecyclerView, "commonRecyclerView");
        // The layout manager is attached before the background task starts, so the list already
        // has a layout when an adapter is set.
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager != null) {
            commonRecyclerView.setLayoutManager(gridLayoutManager);
            AsyncTask.execute(new MainThreadQueryRunnable(this));
            return;
        }
        d.b.b.g.b("gridLayoutManager");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stale views from the destroyed hierarchy must not be served once onCreateView builds a
        // new one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of this fragment by id, caching the result.
    public View findCachedView(int id) {
        // The cache is created on first use. If the fragment has no view yet, null is returned and
        // nothing is cached. If findViewById finds nothing, null is stored, and because get then
        // returns null the lookup is repeated on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Replaces the adapter on every call with one built over the current notes. It then shows the
     * empty-state layout only when there is nothing to show. For an empty list,
     * constraintLayoutEmptyNote becomes VISIBLE (0) with the no_note_found text. For three notes
     * it is set to GONE (8).
     */
    public final void populateNoteList() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            d.b.b.g.a();
            throw null;
        }
        d.b.b.g.a(activity, "activity!!");
        this.noteAdapter = new NoteAdapter(activity, this.notes, new LabelNoteClickReference(this), new LabelNoteLongClickReference(this));
        RecyclerView commonRecyclerView = (RecyclerView) findCachedView(ViewIds.commonRecyclerView);
        d.b.b.g.a(commonRecyclerView, "commonRecyclerView");
        NoteAdapter noteAdapter = this.noteAdapter;
        if (noteAdapter != null) {
            commonRecyclerView.setAdapter(noteAdapter);
            Collection collection = this.notes;
            if (collection == null || collection.isEmpty()) {
                ConstraintLayout constraintLayoutEmptyNote = (ConstraintLayout) findCachedView(ViewIds.constraintLayoutEmptyNote);
                d.b.b.g.a(constraintLayoutEmptyNote, "constraintLayoutEmptyNote");
                constraintLayoutEmptyNote.setVisibility(0);
                TextView textViewNoNoteMsg = (TextView) findCachedView(ViewIds.textViewNoNoteMsg);
                d.b.b.g.a(textViewNoNoteMsg, "textViewNoNoteMsg");
                textViewNoNoteMsg.setText(getResources().getString(R.string.no_note_found));
                return;
            }
            ConstraintLayout constraintLayoutEmptyNote2 = (ConstraintLayout) findCachedView(ViewIds.constraintLayoutEmptyNote);
            d.b.b.g.a(constraintLayoutEmptyNote2, "constraintLayoutEmptyNote");
            constraintLayoutEmptyNote2.setVisibility(8);
            return;
        }
        d.b.b.g.b("noteAdapter");
        throw null;
    }

    /**
     * In selection mode a tap only toggles the note, and a note with no id is ignored. Otherwise
     * the note's id is stored and a screen is opened. An unlocked note opens CreateNoteActivity. A
     * locked note either opens PinActivity with the id or shows the first_set_pin toast and opens
     * nothing.
     */
    public static final void onNoteClick(LabelNotesFragment labelNotesFragment, NoteModel noteModel) {
        if (labelNotesFragment.inSelectionMode) {
            Long l = noteModel.id;
            if (l != null) {
                labelNotesFragment.toggleNoteSelection(l.longValue());
                return;
            }
            return;
        }
        Long l2 = noteModel.id;
        if (l2 == null) {
            d.b.b.g.a();
            throw null;
        }
        labelNotesFragment.selectedNoteId = l2.longValue();
        Intent putExtra;
        if (noteModel.is_lock) {
            if (!d.b.b.g.a((Object) BaseApplication.getInstance().getPinPreference().getNotePin(), (Object) "")) {
                androidx.fragment.app.FragmentActivity activity = labelNotesFragment.getActivity();
                if (activity == null) {
                    d.b.b.g.a();
                    throw null;
                }
                // isMaster false and unlock "stared" are passed together with the id for
                // PinActivity to read.
                putExtra = new Intent(activity, PinActivity.class).putExtra("isMaster", false).putExtra("unlock", "stared").putExtra("id", labelNotesFragment.selectedNoteId);
            } else {
                androidx.fragment.app.FragmentActivity activity = labelNotesFragment.getActivity();
                if (activity == null) {
                    d.b.b.g.a();
                    throw null;
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, labelNotesFragment.getResources().getString(R.string.first_set_pin), 0).show();
                return;
            }
        } else {
            androidx.fragment.app.FragmentActivity activity2 = labelNotesFragment.getActivity();
            if (activity2 == null) {
                d.b.b.g.a();
                throw null;
            }
            // The note's note_type goes under the same isNote key the add listeners set, so the
            // editor opens in the matching form.
            putExtra = new Intent(activity2, CreateNoteActivity.class).putExtra("id", labelNotesFragment.selectedNoteId).putExtra("isNote", noteModel.note_type);
        }
        labelNotesFragment.startActivity(putExtra);
    }

    /**
     * The first long press switches on selection mode. It starts an action mode only when
     * SelectionManager holds none, so a stored mode is reused. The pressed note is then toggled.
     * Example: long-pressing note 5 with nothing selected starts the mode and selects [5], and the
     * title shows "1".
     */
    public static final void onNoteLongClick(LabelNotesFragment labelNotesFragment, NoteModel noteModel) {
        if (!labelNotesFragment.inSelectionMode) {
            labelNotesFragment.inSelectionMode = true;
            if (SelectionManager.getActionMode() == null) {
                Activity activity = labelNotesFragment.getActivity();
                if (activity != null) {
                    SelectionManager.setActionMode(activity.startActionMode(labelNotesFragment.actionModeCallback));
                } else {
                    d.b.b.g.a();
                    throw null;
                }
            }
        }
        if (labelNotesFragment.inSelectionMode) {
            Long l = noteModel.id;
            if (l != null) {
               labelNotesFragment.toggleNoteSelection(l.longValue());
            }
        }
    }

    /**
     * Rebuilds the adapter and the empty-state view from the current notes.
     */
    public static final void refreshNoteList(LabelNotesFragment labelNotesFragment) {
        labelNotesFragment.populateNoteList();
    }

    /**
     * Does nothing unless an action mode is stored. Example: with {3} selected, toggling 4 gives
     * {3, 4} and the title "2". Toggling 3 instead empties the set, which leaves selection mode,
     * finishes the mode and installs a fresh empty id list.
     */
    public final void toggleNoteSelection(long id) {
        if (SelectionManager.getActionMode() != null) {
            if (SelectionManager.getSelectedIds().contains(Long.valueOf(id))) {
                SelectionManager.getSelectedIds().remove(Long.valueOf(id));
            } else {
                SelectionManager.getSelectedIds().add(Long.valueOf(id));
            }
            // The action mode title is just the number of selected notes.
            if (SelectionManager.getSelectedIds().size() > 0) {
                ActionMode actionMode = SelectionManager.getActionMode();
                if (actionMode != null) {
                    StringBuilder sb = ResourceStrings.newBuilder("");
                    sb.append(SelectionManager.getSelectedIds().size());
                    actionMode.setTitle(sb.toString());
                } else {
                    d.b.b.g.a();
                    throw null;
                }
            } else {
                this.inSelectionMode = false;
                ActionMode actionMode2 = SelectionManager.getActionMode();
                if (actionMode2 != null) {
                    actionMode2.finish();
                }
                SelectionManager.setSelectedIds(new ArrayList());
                updateSelectedNotes();
            }
            updateSelectedNotes();
        }
    }

    /**
     * Pushes the shared selected ids to the adapter so it can redraw the selection. It needs
     * populateNoteList to have run first; without an adapter the call ends in an exception.
     */
    public final void updateSelectedNotes() {
        NoteAdapter noteAdapter = this.noteAdapter;
        if (noteAdapter != null) {
            noteAdapter.updateSelection(SelectionManager.getSelectedIds());
        } else {
            d.b.b.g.b("noteAdapter");
            throw null;
        }
    }
}
