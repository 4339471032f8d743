/*
 * Forwards a tap on a note card to the adapter's onClickNote callback with the note its holder
 * last bound. A holder that has not been bound, or whose item has a null note, ends in an
 * exception.
 */
package app.notes.adapter;

import android.view.View;

import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import kotlin.jvm.functions.Function1;
import d.b.b.g;
import kotlin.Unit;

public final class NoteClickListener implements View.OnClickListener {
    public final NoteAdapter.NoteViewHolder holder;

    @Override
    public final void onClick(View view) {
        NoteAdapter.NoteViewHolder noteViewHolder = holder;
        Function1<NoteModel, Unit> onClickNote = noteViewHolder.adapter.onClickNote;
        // Read when the tap happens, so a recycled holder reports its current note.
        NoteWithChecklist item = noteViewHolder.item;
        if (item == null) {
            g.a();
            throw null;
        }
        NoteModel note = item.note;
        if (note == null) {
            g.a();
            throw null;
        }
        onClickNote.invoke(note);
    }

    public NoteClickListener(NoteAdapter.NoteViewHolder holder) {
        this.holder = holder;
    }
}
