/*
 * Adapts ReminderNotesFragment.handleNoteClick to a Kotlin Function1 so NoteAdapter can call it
 * with a row object. The fragment given to the constructor is kept as the bound receiver and is
 * cast back to ReminderNotesFragment on every invoke.
 */
package app.notes.list;

import app.notes.model.NoteModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import d.b.b.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function object given to NoteAdapter that forwards a tapped NoteModel to handleNoteClick on the
 * bound fragment. Name, owner and signature only describe the target for Kotlin reflection.
 */
public final class ReminderNoteClickReference extends FunctionReference implements Function1 {
    public ReminderNoteClickReference(ReminderNotesFragment notesFragment2) {
        // Arity 1 matches Function1. FunctionReference keeps the fragment, and invoke reads it
        // back as this.receiver.
        super(1, notesFragment2);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "onNoteClick";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ReminderNotesFragment.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "onNoteClick(Lcom/drarimex/dailynotes/Model/NoteModel;)V";
    }

    @Override
    public Object invoke(Object row) {
        // A null row throws instead of reaching the handler. A row that is not a NoteModel fails
        // the cast.
        NoteModel noteModel = (NoteModel) row;
        if (noteModel != null) {
            // The fragment's static handler decides between opening the note and toggling its
            // selection.
            ReminderNotesFragment.handleNoteClick((ReminderNotesFragment) this.receiver, noteModel);
            return Unit.INSTANCE;
        }
        // Reached only for a null row. The throw null after it ends the call with an exception
        // even if this helper returns.
        Intrinsics.throwParameterIsNullException("p1");
        throw null;
    }
}
