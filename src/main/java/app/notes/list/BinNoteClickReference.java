/*
 * Kotlin function object bound to one NotesFragment. invoke casts its single argument and forwards
 * it, with the bound fragment, to the static NotesFragment.handleNoteClick. getName, getOwner and
 * getSignature report the target to Kotlin reflection.
 */
package app.notes.list;

import app.notes.model.NoteModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to NotesFragment's note click handler
public final class BinNoteClickReference extends FunctionReference implements Function1 {
    public BinNoteClickReference(NotesFragment fragment) {
        // The arity 1 and the fragment go to FunctionReference, which keeps the fragment as the
        // bound receiver that invoke later casts back.
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "onNoteClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NotesFragment.class);
    }

    /**
     * The name, owner and signature together identify the target method for Kotlin reflection.
     */
    @Override
    public final String getSignature() {
        return "onNoteClick(Lcom/drarimex/dailynotes/Model/NoteModel;)V";
    }

    /**
     * Forwards the argument to handleNoteClick on the bound fragment. A non-NoteModel argument
     * fails the cast.
     */
    @Override
    public Object invoke(Object obj) {
        NoteModel p1 = (NoteModel) obj;
        NotesFragment.handleNoteClick((NotesFragment) receiver, p1);
        // Unit.INSTANCE is returned because a Function1 must yield an object even when the target
        // returns nothing.
        return Unit.INSTANCE;
    }
}
