/*
 * Adapts a one-argument Kotlin callback to LabelActivity: invoke unboxes the row position to an
 * int and passes it to LabelActivity.confirmDeleteLabel on the bound activity.
 */
package app.notes.ui;

import com.drarimex.dailynotes.LabelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LabelDeleteFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        // For example Integer 3 becomes confirmDeleteLabel(activity, 3); a non-Number argument
        // throws ClassCastException.
        LabelActivity.confirmDeleteLabel((LabelActivity) receiver, position);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onDelete";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LabelActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onDelete(I)V";
    }

    public LabelDeleteFunction(LabelActivity activity) {
        super(1, activity);
    }
}
