package app.notes.adapter;

import android.view.View;

import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import d.b.a.b_2;
import d.b.b.g;
import d.f_2;

/**
 * Sends a card tap to onClickNote with the note bound at tap time. A tap before the first bind, or
 * an item with no note, ends in throw null.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final NoteAdapter.NoteViewHolder holder;

    @Override
    public final void onClick(View view) {
        NoteAdapter.NoteViewHolder noteViewHolder = holder;
        b_2<NoteModel, f_2> onClickNote = noteViewHolder.adapter.onClickNote;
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
        onClickNote.a(note);
    }

    public NoteClickListener(NoteAdapter.NoteViewHolder holder) {
        this.holder = holder;
    }
}
