/*
 * Wraps an activity method as a three-argument Kotlin function value, so checklist code can report
 * an edited item as (position, EditText, text). invoke unboxes the arguments and forwards them to
 * CreateNoteActivity.handleItemText on the bound activity. getName, getOwner and getSignature
 * describe the referenced function to Kotlin reflection.
 */
package app.notes.ui;

import android.widget.EditText;

import com.drarimex.dailynotes.CreateNoteActivity;

import kotlin.jvm.internal.FunctionReference;
import d.b.b.g;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

// Function reference to CreateNoteActivity.isCheckBoxEdit
public final class IsCheckBoxEditFunction extends FunctionReference implements kotlin.jvm.functions.Function3 {

    @Override
    public Object invoke(Object index, Object editText, Object itemText) {
        // The position arrives boxed; any Number is accepted and narrowed to int.
        int position = ((Number) index).intValue();
        EditText text = (EditText) editText;
        String value = (String) itemText;
        // A null EditText or null text throws before the activity is called.
        if (text == null) {
            g.a("p2");
            throw null;
        } else if (value == null) {
            g.a("p3");
            throw null;
        } else {
            CreateNoteActivity.handleItemText((CreateNoteActivity) this.receiver, position, text, value);
            return Unit.INSTANCE;
        }
    }

    public IsCheckBoxEditFunction(CreateNoteActivity activity) {
        // Arity 3 and the bound activity, which invoke later casts back from receiver.
        super(3, activity);
    }

    @Override
    public final String getName() {
        return "isCheckBoxEdit";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CreateNoteActivity.class);
    }

    @Override
    public final String getSignature() {
        return "isCheckBoxEdit(ILandroid/widget/EditText;Ljava/lang/String;)V";
    }
}
