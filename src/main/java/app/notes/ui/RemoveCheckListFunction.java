/*
 * Wraps an activity method as a one-argument Kotlin function value taking a checklist position.
 * invoke forwards the position to CreateNoteActivity.showAddItemLayout on the activity bound as
 * receiver. getName, getOwner and getSignature describe the referenced function to Kotlin
 * reflection.
 */
package app.notes.ui;

import com.drarimex.dailynotes.CreateNoteActivity;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

// Function reference to CreateNoteActivity.onRemoveCheckList
public final class RemoveCheckListFunction extends FunctionReference implements kotlin.jvm.functions.Function1 {

    /**
     * The position arrives boxed as a Number. The result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o) {
        int position = ((Number) o).intValue();
        CreateNoteActivity.showAddItemLayout((CreateNoteActivity) this.receiver, position);
        return Unit.INSTANCE;
    }

    public RemoveCheckListFunction(CreateNoteActivity activity) {
        // Arity 1 and the bound activity, which invoke casts back from receiver.
        super(1, activity);
    }

    @Override
    public final String getName() {
        return "onRemoveCheckList";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CreateNoteActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onRemoveCheckList(I)V";
    }
}
