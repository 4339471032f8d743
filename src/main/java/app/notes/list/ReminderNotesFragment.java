/*
 * Builds the reminder list screen and routes its input. onViewCreated sets up a two-column grid,
 * loads a banner, hides the floating menu and starts ReminderPoster on a background thread;
 * ReminderNotesObserver later refills notes and calls refreshNotes, which creates a new
 * NoteAdapter. Taps and long presses come back from NoteAdapter through ReminderNoteClickReference
 * and ReminderNoteLongClickReference into handleNoteClick and handleNoteLongClick. The
 * inActionMode flag, together with SelectionManager's registered mode and id list, decides whether
 * a tap opens a note or toggles it, and toggleNoteSelection keeps the mode title, the adapter's
 * selection and the mode's lifetime matched to the id count. Selection changes call
 * updateSelectionUi, which needs the adapter, so they must follow the first load.
 */
package app.notes.list;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelpers;

import app.notes.ui.ViewIds;
import app.notes.call.text.NoteAdapter;
import app.notes.dialog.SelectionManager;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import d.b.b.Intrinsics;

/**
 * Shows reminder notes in a grid and supports multi-select through an action mode whose state
 * lives in SelectionManager.
 */
public final class ReminderNotesFragment extends Fragment {
    /**
     * View cache keyed by view id, created on first use. It is cleared in onDestroyView so a new
     * view hierarchy never gets views from the old one.
     */
    public HashMap _$_findViewCache;
    /**
     * One callback instance, built with this fragment, is passed to every startActionMode call
     * here, so the mode's callbacks can reach this fragment.
     */
    public final ReminderActionModeCallback actionModeCallback = new ReminderActionModeCallback(this);
    /**
     * Created in onViewCreated and set on the RecyclerView there. setupNoteList never replaces it,
     * so new adapters keep the two-column grid.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * True from the first long press until toggleNoteSelection removes the last id. While it is
     * true, handleNoteClick toggles selection instead of opening a note. It can be true while
     * SelectionManager holds no mode, and then toggles do nothing.
     */
    public boolean inActionMode;
    /**
     * Replaced by every setupNoteList call and null until the first list arrives.
     * updateSelectionUi throws while it is null.
     */
    public NoteAdapter noteAdapter;
    /**
     * This one list instance is refilled in place by ReminderNotesObserver and handed to every new
     * adapter.
     */
    public List<NoteWithChecklist> notes = new ArrayList<>();
    /**
     * Id of the last tapped note, sent on as the "id" extra.
     */
    public long selectedNoteId;

    public static final ReminderNotesFragment newInstance() {
        return new ReminderNotesFragment();
    }

    /**
     * Returns the live list, not a copy. ReminderNotesObserver clears and refills it through this
     * accessor.
     */
    public static final List<NoteWithChecklist> getNotes(ReminderNotesFragment notesFragment2) {
        return notesFragment2.notes;
    }

    /**
     * Outside action mode a tap opens the note, and a null id throws. Inside action mode the tap
     * toggles the note's selection, and a null id is ignored.
     */
    public static final void handleNoteClick(ReminderNotesFragment notesFragment2, NoteModel noteModel) {
        Intent intent;
        if (!notesFragment2.inActionMode) {
            Long l = noteModel.id;
            if (l != null) {
                // Saved before the lock check, so the PIN path and the direct path both send this
                // id.
                notesFragment2.selectedNoteId = l.longValue();
                if (noteModel.is_lock) {
                    // A locked note opens only through PinActivity, and only when the stored note
                    // PIN is non-empty. Otherwise a toast asks for a PIN and nothing opens.
                    if (!Intrinsics.areEqual(BaseApplication.getInstance().getPinPreference().getNotePin(), "")) {
                        FragmentActivity activity = notesFragment2.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // PinActivity gets the note id and the literal extras isMaster false and
                        // unlock "stared". The note editor is not started from this branch.
                        intent = new Intent(activity, PinActivity.class).putExtra("isMaster", false).putExtra("unlock", "stared").putExtra("id", notesFragment2.selectedNoteId);
                    } else {
                        FragmentActivity activity = notesFragment2.getActivity();
                        if (activity != null) {
                            // Duration 0 is Toast.LENGTH_SHORT. The return skips startActivity, so
                            // nothing opens until a note PIN is stored.
                            Toast.makeText(activity, notesFragment2.getResources().getString(R.string.first_set_pin), 0).show();
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    FragmentActivity activity = notesFragment2.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // An unlocked note opens directly, with its id and its type as "isNote".
                    intent = new Intent(activity, CreateNoteActivity.class).putExtra("id", notesFragment2.selectedNoteId).putExtra("isNote", noteModel.note_type);
                }
                // Both the PIN branch and the direct branch leave intent assigned before this
                // point.
                notesFragment2.startActivity(intent);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // Inside action mode a tap has the same effect as a later long press: it toggles this
        // note.
        Long l2 = noteModel.id;
        if (l2 != null) {
            notesFragment2.toggleNoteSelection(l2.longValue());
        }
    }

    /**
     * The first long press enters action mode, and the pressed note is then toggled, so it becomes
     * the first selection. Later long presses only toggle.
     */
    public static final void handleNoteLongClick(ReminderNotesFragment notesFragment2, NoteModel noteModel) {
        if (!notesFragment2.inActionMode) {
            // Set before the mode starts, so the check after this block sees true and the pressed
            // note is toggled in this same call.
            notesFragment2.inActionMode = true;
            SelectionManager selectionManager = SelectionManager.INSTANCE;
            // Keeps a second mode from starting while one is still registered.
            if (SelectionManager.getActionMode() == null) {
                SelectionManager selectionManager2 = SelectionManager.INSTANCE;
                FragmentActivity activity = notesFragment2.getActivity();
                if (activity != null) {
                    // startActionMode returns the new mode, or null if none was started. That
                    // value becomes the registered mode that toggleNoteSelection requires, so the
                    // toggle below takes effect only when a mode is registered.
                    SelectionManager.setActionMode(activity.startActionMode(notesFragment2.actionModeCallback));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // Always true by now, since the block above sets it, so every long press ends by toggling
        // the pressed note.
        if (notesFragment2.inActionMode) {
            Long l = noteModel.id;
            if (l != null) {
                notesFragment2.toggleNoteSelection(l.longValue());
            }
        }
    }

    /**
     * Entry point for ReminderNotesObserver after each refill. It only delegates to setupNoteList.
     */
    public static final void refreshNotes(ReminderNotesFragment notesFragment2) {
        notesFragment2.setupNoteList();
    }

    /**
     * Creates a new adapter over the same notes list on every refresh. A missing activity throws.
     */
    public final void setupNoteList() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            List<NoteWithChecklist> list = this.notes;
            // Each call replaces the adapter. The old one is dropped once the RecyclerView takes
            // the new one, and both share the same notes list.
            this.noteAdapter = new NoteAdapter(activity, list, new ReminderNoteClickReference(this), new ReminderNoteLongClickReference(this));
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.commonRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "commonRecyclerView");
            NoteAdapter noteAdapter2 = this.noteAdapter;
            if (noteAdapter2 != null) {
                // Setting a new adapter makes the RecyclerView rebind all rows from the refilled
                // list.
                recyclerView.setAdapter(noteAdapter2);
                List<NoteWithChecklist> list2 = this.notes;
                // The empty placeholder shows only when there are no notes
                boolean isEmpty = list2 == null || list2.isEmpty();
                ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.constraintLayoutEmptyNote);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "constraintLayoutEmptyNote");
                // 0 is View.VISIBLE and 8 is View.GONE.
                constraintLayout.setVisibility(isEmpty ? 0 : 8);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("noteAdapter");
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Toggles one id in the shared selection and does nothing when no mode is registered. The mode
     * title is the count; for example, three selected ids give "3".
     */
    public final void toggleNoteSelection(long j) {
        SelectionManager selectionManager = SelectionManager.INSTANCE;
        if (SelectionManager.getActionMode() != null) {
            SelectionManager selectionManager2 = SelectionManager.INSTANCE;
            // Ids are boxed to Long, so contains and remove match by value, and remove(Object) is
            // chosen over remove(int). Tapping the same id twice undoes the first tap.
            if (SelectionManager.getSelectedIds().contains(Long.valueOf(j))) {
                SelectionManager selectionManager3 = SelectionManager.INSTANCE;
                SelectionManager.getSelectedIds().remove(Long.valueOf(j));
            } else {
                SelectionManager selectionManager4 = SelectionManager.INSTANCE;
                SelectionManager.getSelectedIds().add(Long.valueOf(j));
            }
            SelectionManager selectionManager5 = SelectionManager.INSTANCE;
            if (SelectionManager.getSelectedIds().size() > 0) {
                SelectionManager selectionManager6 = SelectionManager.INSTANCE;
                ActionMode actionMode = SelectionManager.getActionMode();
                if (actionMode != null) {
                    StringBuilder newStringBuilder = new StringBuilder("");
                    SelectionManager selectionManager7 = SelectionManager.INSTANCE;
                    newStringBuilder.append(SelectionManager.getSelectedIds().size());
                    actionMode.setTitle(newStringBuilder.toString());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // Removing the last id ends the mode. Finishing also leads to onDestroyActionMode,
                // which clears the same state.
                this.inActionMode = false;
                SelectionManager selectionManager8 = SelectionManager.INSTANCE;
                ActionMode actionMode2 = SelectionManager.getActionMode();
                if (actionMode2 != null) {
                    actionMode2.finish();
                }
                SelectionManager selectionManager9 = SelectionManager.INSTANCE;
                // A new empty list replaces the shared one instead of clearing it. Any holder of
                // the old list, such as a ReminderDeleteAction built earlier, keeps its ids.
                SelectionManager.setSelectedIds(new ArrayList<>());
                updateSelectionUi();
            }
            // Runs after every toggle so the adapter reflects the current shared ids, including
            // the empty list just set.
            updateSelectionUi();
        }
    }

    /**
     * Looks up each id once per view hierarchy. Returns null when the fragment has no view. A null
     * result is stored but looked up again next time, since a null entry reads as a miss.
     */
    public View _$_findCachedViewById(int i) {
        // Created lazily on the first lookup. onDestroyView empties it but keeps the map object.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view2 = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view2 == null) {
            View view3 = getView();
            if (view3 == null) {
                return null;
            }
            view2 = view3.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view2);
        }
        return view2;
    }

    /**
     * Inflates without attaching; the fragment container attaches the view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.common_recyclerview, viewGroup, false);
        }
        Intrinsics.throwParameterIsNullException("inflater");
        throw null;
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache must be emptied here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The adapter exists only after the first query result arrives. Until then updateSelectionUi
     * and setupNoteList's callers depend on that load finishing.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Two columns.
                this.gridLayoutManager = new GridLayoutManager(activity, 2);
                // Cached lookups go through getView, which the fragment has set by the time
                // onViewCreated runs, so these views come from the hierarchy inflated in
                // onCreateView.
                AdView adView = (AdView) _$_findCachedViewById(ViewIds.adView);
                Intrinsics.checkExpressionValueIsNotNull(adView, "adView");
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
                    AppHelpers.loadBannerAd(adView, activity2);
                    FloatingActionsMenu floatingActionsMenu = (FloatingActionsMenu) _$_findCachedViewById(ViewIds.floatingActionButtonNote);
                    Intrinsics.checkExpressionValueIsNotNull(floatingActionsMenu, "floatingActionButtonNote");
                    // 8 is View.GONE, so the floating action menu in the shared
                    // common_recyclerview layout takes no space on this screen.
                    floatingActionsMenu.setVisibility(8);
                    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.commonRecyclerView);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "commonRecyclerView");
                    GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
                    if (gridLayoutManager2 != null) {
                        // Set once here. setupNoteList only swaps adapters and relies on this grid
                        // being in place before the first load completes.
                        recyclerView.setLayoutManager(gridLayoutManager2);
                        // Starts the reminder load off the main thread. ReminderPoster immediately
                        // posts back to the main thread.
                        AsyncTask.execute(new ReminderPoster(this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwParameterIsNullException("view");
        throw null;
    }

    /**
     * Pushes the shared selected ids into the adapter. It throws if called before setupNoteList
     * has created the adapter.
     */
    public final void updateSelectionUi() {
        NoteAdapter noteAdapter2 = this.noteAdapter;
        if (noteAdapter2 != null) {
            SelectionManager selectionManager = SelectionManager.INSTANCE;
            noteAdapter2.updateSelection(SelectionManager.getSelectedIds());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noteAdapter");
        throw null;
    }
}
