/*
 * Consumes a long press on a note card by looking up the NoteModel at the holder's current adapter
 * position and handing it to the adapter's onNoteLongClick function.
 */
package app.notes.call.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.model.NoteModel;

public final class NoteLongClickListener implements View.OnLongClickListener {
    public final NoteAdapter.NoteViewHolder viewHolder;

    public NoteLongClickListener(NoteAdapter.NoteViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A card that is being removed has no position, and its press is not consumed.
        if (this.viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }
        // Throws a NullPointerException if the list entry holds no note.
        NoteModel note = viewHolder.noteAdapter.notes.get(this.viewHolder.getAdapterPosition()).note;
        if (note == null) {
            throw null;
        }
        viewHolder.noteAdapter.onNoteLongClick.invoke(note);
        return true;
    }
}
