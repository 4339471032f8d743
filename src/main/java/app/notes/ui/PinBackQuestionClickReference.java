/*
 * Function reference object that adapts a one-argument callback to
 * PinBackUPActivity.selectQuestion on the captured activity, unboxing the argument from any Number
 * to an int.
 */
package app.notes.ui;

import com.drarimex.dailynotes.PinBackUPActivity;

import kotlin.Unit;

public final class PinBackQuestionClickReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public PinBackQuestionClickReference(PinBackUPActivity activity) {
        // Arity 1, with the activity as bound receiver; invoke reads it back from the receiver
        // field.
        super(1, activity);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Number argument fails this cast; a Long is narrowed by intValue, e.g. 2L gives 2.
        int intValue = ((Number) value).intValue();
        ((PinBackUPActivity) this.receiver).selectQuestion(intValue);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onQuestionClick";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PinBackUPActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onQuestionClick(I)V";
    }
}
