/*
 * Adapts a one-argument Kotlin callback to LabelActivity: invoke unboxes the row position to an
 * int and hands it to LabelActivity.setSelectedPosition for the bound activity.
 */
package app.notes.ui;

import com.drarimex.dailynotes.LabelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LabelClickFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        LabelActivity.setSelectedPosition((LabelActivity) receiver, position);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "clickData";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LabelActivity.class);
    }

    @Override
    public final String getSignature() {
        return "clickData(I)V";
    }

    /**
     * Arity 1 with the activity as bound receiver; invoke casts that receiver back to
     * LabelActivity.
     */
    public LabelClickFunction(LabelActivity activity) {
        super(1, activity);
    }
}
