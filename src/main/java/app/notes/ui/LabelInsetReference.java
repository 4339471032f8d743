/*
 * Binds a CreateNoteActivity into a two-argument Kotlin function that passes an integer and a
 * label string to the activity's onLabelInset handler. It also reports the name, JVM signature and
 * owner class that Kotlin reflection reads from a function reference.
 */
package app.notes.ui;

import com.drarimex.dailynotes.CreateNoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Bound reference to CreateNoteActivity.onLabelInset(int, String).
public final class LabelInsetReference extends kotlin.jvm.internal.FunctionReference implements Function2 {
   public LabelInsetReference(CreateNoteActivity activity) {
      // Arity 2 matches the integer and string arguments of invoke.
      super(2, activity);
   }

   @Override
   public Object invoke(Object value, Object label) {
      int intValue = ((Number)value).intValue();
      String text = (String)label;
      // A null label throws before the handler is called, so the handler never receives null.
      if(text == null) {
         d.b.b.g.a("p2");
         throw null;
      }
      CreateNoteActivity.callOnLabelInset((CreateNoteActivity)this.receiver, intValue, text);
      return Unit.INSTANCE;
   }

   @Override
   public final String getName() {
      return "onLabelInset";
   }

   @Override
   public final String getSignature() {
      // JVM descriptor for an int and a String parameter with a void return.
      return "onLabelInset(ILjava/lang/String;)V";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreateNoteActivity.class);
   }
}
