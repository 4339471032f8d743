/*
 * Forwards a long press on a note card to the adapter's onLongClickNote callback with the note its
 * holder last bound. A holder that has not been bound, or a null note, ends in an exception.
 */
package app.notes.adapter;

import android.view.View;

import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import kotlin.jvm.functions.Function1;
import d.b.b.g;
import kotlin.Unit;

public final class NoteLongClickListener implements View.OnLongClickListener {
    public final NoteAdapter.NoteViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        NoteAdapter.NoteViewHolder noteViewHolder = holder;
        Function1<NoteModel, Unit> onLongClickNote = noteViewHolder.adapter.onLongClickNote;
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
        onLongClickNote.invoke(note);
        // Returning true consumes the long press, so Android does not also deliver a click to the
        // card.
        return true;
    }

    public NoteLongClickListener(NoteAdapter.NoteViewHolder holder) {
        this.holder = holder;
    }
}
