/*
 * Passes the note of the clicked row, looked up in the adapter's notes list by the holder's
 * position, to the adapter's onNoteClick callback.
 */
package app.notes.call.text;

import android.view.View;

public final class NoteClickListener implements View.OnClickListener {
    public final NoteAdapter.NoteViewHolder holder;
    @Override
    public final void onClick(View it){
        // Reads the position at click time, so the note passed matches the row as it is now laid
        // out.
        this.holder.noteAdapter.onNoteClick.invoke(this.holder.noteAdapter.notes.get(this.holder.getAdapterPosition()).note);
    }

    public NoteClickListener(NoteAdapter.NoteViewHolder holder){
        this.holder = holder;
    }
}
