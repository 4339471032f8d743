/*
 * Binds one NoteListFragment and exposes its long-press handler as a Kotlin Function1. invoke
 * forwards the cast argument, with that fragment, to the static onNoteLongPress. getName, getOwner
 * and getSignature are read by Kotlin reflection.
 */
package app.notes.list;

import app.notes.model.NoteModel;

import kotlin.Unit;

/**
 * Function object that hands a NoteModel to NoteListFragment.onNoteLongPress. A null argument
 * throws instead of being forwarded to the fragment.
 */
public final class NoteListLongClickReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public final String getName() {
        return "onNoteLongClick";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NoteListFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onNoteLongClick(Lcom/drarimex/dailynotes/Model/NoteModel;)V";
    }

    public NoteListLongClickReference(NoteListFragment noteListFragment) {
        // The fragment becomes the receiver field that invoke casts back; arity 1 is the single
        // NoteModel argument.
        super(1, noteListFragment);
    }

    @Override
    public Object invoke(Object obj) {
        // A value that is not a NoteModel fails this cast with a ClassCastException before the
        // null check.
        NoteModel noteModel = (NoteModel) obj;
        if (noteModel != null) {
            NoteListFragment.onNoteLongPress((NoteListFragment) this.receiver, noteModel);
            return Unit.INSTANCE;
        }
        d.b.b.g.a("p1");
        throw null;
    }
}
