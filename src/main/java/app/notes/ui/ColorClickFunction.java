/*
 * Adapts a one-argument Kotlin callback to CallNoteDialogActivity: invoke unboxes the argument to
 * an int and passes it to applyColor on the bound activity, returning Unit.
 */
package app.notes.ui;

import com.drarimex.dailynotes.CallNoteDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ColorClickFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number; for example Integer 7 becomes applyColor(7), and any
        // other type throws ClassCastException.
        int color = ((Number) p1).intValue();
        ((CallNoteDialogActivity) receiver).applyColor(color);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onClickColor";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CallNoteDialogActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onClickColor(I)V";
    }

    public ColorClickFunction(CallNoteDialogActivity activity) {
        super(1, activity);
    }
}
