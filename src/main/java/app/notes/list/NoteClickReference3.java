package app.notes.list;

import app.notes.model.NoteModel;

import d.f_2;

/**
 * Function object that hands a NoteModel to NoteListFragment.onNoteClick. A null argument throws
 * instead of being forwarded. The returned strings give the target's name and signature.
 */
public final class NoteClickReference3 extends d.b.b.f implements d.b.a.b_2 {
    @Override
    public final String a() {
        return "onNoteClick";
    }

    @Override
    public final d.d.d_2 b() {
        return d.b.b.i.a(NoteListFragment.class);
    }

    @Override
    public final String c() {
        return "onNoteClick(Lcom/drarimex/dailynotes/Model/NoteModel;)V";
    }

    public NoteClickReference3(NoteListFragment noteListFragment) {
        super(1, noteListFragment);
    }

    @Override
    public Object a(Object obj) {
        NoteModel noteModel = (NoteModel) obj;
        if (noteModel != null) {
            NoteListFragment.onNoteClick((NoteListFragment) this.b_4, noteModel);
            return f_2.a;
        }
        d.b.b.g.a("p1");
        throw null;
    }
}
