package app.notes.adapter;

import android.view.View;

import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import d.b.a.b_2;
import d.b.b.g;
import d.f_2;

/**
 * Sends a long press to onLongClickNote with the note bound at press time. It fails the same way
 * as a tap when nothing is bound.
 */
public final class NoteLongClickListener implements View.OnLongClickListener {
    public final NoteAdapter.NoteViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        NoteAdapter.NoteViewHolder noteViewHolder = holder;
        b_2<NoteModel, f_2> onLongClickNote = noteViewHolder.adapter.onLongClickNote;
        NoteWithChecklist item = noteViewHolder.item;
        if (item == null) {
            g.a();
            throw null;
        }
        NoteModel note = item.getNote();
        if (note == null) {
            g.a();
            throw null;
        }
        onLongClickNote.a(note);
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }

    public NoteLongClickListener(NoteAdapter.NoteViewHolder holder) {
        this.holder = holder;
    }
}
