/*
 * Shows notes as cards in a RecyclerView, binding each NoteWithChecklist's colour, title, star,
 * reminder, lock state and description into a NoteViewHolder. Text notes show their detail,
 * checklist notes get a bullet per item with checked items struck through, and locked notes of
 * either type show a fixed mask instead. Each holder's click and long-click listeners find the
 * note at the holder's current adapter position and pass it to the onNoteClick or onNoteLongClick
 * function given to the constructor. The owner replaces the selected id list through
 * updateSelection, which rebinds every row so that selected cards show their overlay view.
 */
package app.notes.call.text;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import app.notes.model.CheckListModel;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import com.drarimex.dailynotes.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteAdapter extends RecyclerView.Adapter {
/**
 * Rebuilt from scratch on each bind of an unlocked checklist note, so it holds the description of
 * the most recently bound such note rather than one per row.
 */
public SpannableStringBuilder descriptionBuilder;

/**
 * Finds every view of a card once, when its row layout is inflated, so each bind only sets values
 * on fields it already holds.
 */
public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView lockIcon;
    final NoteAdapter noteAdapter;
    public final TextView descriptionView;
    public final TextView titleView;
    public final ImageView starredIcon;
    public final TextView reminderView;
    public final View selectView;

    public NoteViewHolder(View view) {
        super(view);
        // Keeps the outer adapter so the listeners can reach its notes list and callbacks through
        // the holder.
        this.noteAdapter = NoteAdapter.this;
        View findViewById = view.findViewById(R.id.textViewNoteTitle);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.textViewDescription);
        this.descriptionView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.cardViewNote);
        this.cardView = (CardView) findViewById3;
        View findViewById4 = view.findViewById(R.id.imageViewStared);
        this.starredIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.textViewReminder);
        this.reminderView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.imageViewLock);
        this.lockIcon = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.textViewLabel);
        View findViewById8 = view.findViewById(R.id.viewSelect);
        this.selectView = findViewById8;
        // Listeners are attached once per holder, not per bind, so they find their note by adapter
        // position at the moment of the press.
        this.cardView.setOnClickListener(new NoteClickListener(this));
        this.cardView.setOnLongClickListener(new NoteLongClickListener(this));
    }
}

public final Function1<NoteModel, Unit> onNoteClick;
public final Function1<NoteModel, Unit> onNoteLongClick;
public final List<NoteWithChecklist> notes;
/**
 * Ids of the selected notes; a row shows selectView when its note id is in this list.
 */
public List<Long> selectedIds;

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    // The cast holds because onCreateViewHolder only ever returns NoteViewHolder instances.
    NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
    NoteWithChecklist noteWithChecklist = this.notes.get(i);
    noteViewHolder.cardView.setCardBackgroundColor(noteWithChecklist.note.color);
    noteViewHolder.titleView.setText(noteWithChecklist.note.note_title);
    // Visibility is set in both branches because holders are recycled and could still carry the
    // previous note's state.
    if (noteWithChecklist.note.is_stared) {
        noteViewHolder.starredIcon.setVisibility(View.VISIBLE);
    } else {
        noteViewHolder.starredIcon.setVisibility(View.GONE);
    }

    if (noteWithChecklist.note.is_reminder) {
        noteViewHolder.reminderView.setVisibility(View.VISIBLE);
    } else {
        noteViewHolder.reminderView.setVisibility(View.GONE);
    }

    // Text notes show their detail, checklist notes a bullet list; locked notes are masked
    if (noteWithChecklist.note.note_type) {
        // The lock check comes after the type check, so both branches set the lock icon
        // themselves.
        if (!noteWithChecklist.note.is_lock) {
            noteViewHolder.lockIcon.setVisibility(View.GONE);
            noteViewHolder.descriptionView.setText(noteWithChecklist.note.note_detail);
        } else {
            noteViewHolder.lockIcon.setVisibility(View.VISIBLE);
            noteViewHolder.descriptionView.setText("**************************************");
        }
    } else {
        if (!noteWithChecklist.note.is_lock) {
            noteViewHolder.lockIcon.setVisibility(View.GONE);
            descriptionBuilder = new SpannableStringBuilder();
            Iterable<CheckListModel> iterable = noteWithChecklist.checklist;
            if (iterable != null) {
                Iterator<CheckListModel> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    CheckListModel noteCheckListModel = iterator.next();
                    SpannableStringBuilder spannableStringBuilder = descriptionBuilder;
                    if (spannableStringBuilder == null) {
                        throw null;
                    }
                    StringBuilder sb = new StringBuilder();
                    // Each item starts with a bullet character followed by a space.
                    sb.append((char)0x2022);
                    sb.append(' ');
                    SpannableStringBuilder append = spannableStringBuilder.append((CharSequence)sb.toString());
                    Boolean bool = noteCheckListModel.status;
                    if (bool == null) {
                        throw null;
                    }
                    // Checked items are escaped, wrapped in <strike> and parsed as HTML. Unchecked
                    // titles are appended as plain text.
                    CharSequence string = bool.booleanValue() ? Html.fromHtml("<strike>" + TextUtils.htmlEncode(String.valueOf(noteCheckListModel.title)) + "</strike>") : noteCheckListModel.title;
                    // Every item ends with a newline, the last one included; unchecked Milk and
                    // checked Eggs give "• Milk\n• Eggs\n" with only Eggs struck through.
                    append.append(string).append((CharSequence)"\n");
                }
            } else {
                // A null checklist on an unlocked checklist note throws a NullPointerException
                // here.
                throw null;
            }
            TextView descriptionView = noteViewHolder.descriptionView;
            SpannableStringBuilder spannableStringBuilder2 = descriptionBuilder;
            if (spannableStringBuilder2 == null) {
                throw null;
            }
            // SPANNABLE keeps the strike spans from Html.fromHtml when the text is shown.
            descriptionView.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
        } else {
            noteViewHolder.lockIcon.setVisibility(View.VISIBLE);
            noteViewHolder.descriptionView.setText("**************************************");
        }
    }
    // Marks the card as selected when its note id is in the list last passed to updateSelection.
    boolean contains = selectedIds.contains(noteWithChecklist.note.id);
    if (contains) {
        noteViewHolder.selectView.setVisibility(View.VISIBLE);
    } else {
        noteViewHolder.selectView.setVisibility(View.GONE);
    }

    // The stored reminder string is read in the storage date format and shown as a 12-hour time
    // with AM/PM marker, then day, short month name and year.
    if (noteWithChecklist.note.is_reminder) {
        noteViewHolder.reminderView.setVisibility(View.VISIBLE);
        TextView reminderView = noteViewHolder.reminderView;
        String reminder = noteWithChecklist.note.reminder;
        // A note flagged as a reminder but with no reminder string throws a NullPointerException.
        if (reminder == null) {
            throw null;
        }
        String currentDate = SelectionManager.getStorageDateFormat();
        reminderView.setText(UtilsKt.convertDateFormat(reminder, currentDate, "hh:mm aa dd MMM, yyyy"));
    } else {
        // Clears the old text so a recycled card does not keep another note's reminder.
        noteViewHolder.reminderView.setText("");
        noteViewHolder.reminderView.setVisibility(View.GONE);
    }
}

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpter_note_item, viewGroup, false);
    return new NoteViewHolder(inflate);
}

@Override
public int getItemCount() {
    return notes.size();
}

/**
 * Stores the list as given and rebinds all rows, which redraws the selection overlay of every
 * visible card.
 */
public final void updateSelection(List<Long> list) {
    selectedIds = list;
    notifyDataSetChanged();
}

/**
 * The click functions may accept a supertype of NoteModel; they are cast so the listeners can call
 * invoke with a NoteModel. The selection starts empty, so no card is marked until updateSelection
 * is called.
 */
public NoteAdapter(Context context, List<NoteWithChecklist> list, Function1<? super NoteModel, Unit> onNoteClick, Function1<? super NoteModel, Unit> onNoteLongClick) {
    super();
    notes = list;
    this.onNoteClick = (Function1<NoteModel, Unit>) onNoteClick;
    this.onNoteLongClick = (Function1<NoteModel, Unit>) onNoteLongClick;
    ArrayList selectedIds2 = new ArrayList<>();
    selectedIds = selectedIds2;
}
}
