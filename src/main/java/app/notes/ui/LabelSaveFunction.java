/*
 * Adapts a two-argument Kotlin callback to LabelActivity: invoke unboxes the row position, takes
 * the title as a String and forwards both to LabelActivity.saveLabelOf on the bound activity.
 */
package app.notes.ui;

import com.drarimex.dailynotes.LabelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LabelSaveFunction extends FunctionReference implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        int position = ((Number) p1).intValue();
        String title = (String) p2;
        // For example (2, "Work") becomes saveLabelOf(activity, 2, "Work"); a null title throws
        // before the activity is called.
        if (title != null) {
            LabelActivity.saveLabelOf((LabelActivity) receiver, position, title);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "p2");
            throw null;
        }
    }

    @Override
    public final String getName() {
        return "onSave";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LabelActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onSave(ILjava/lang/String;)V";
    }

    public LabelSaveFunction(LabelActivity activity) {
        // Arity 2, matching the two invoke arguments.
        super(2, activity);
    }
}
