/*
 * Binds a CreateNoteActivity into a one-argument Kotlin function that passes an integer to the
 * activity's color click handler. It also reports the name, JVM signature and owner class that
 * Kotlin reflection reads from a function reference.
 */
package app.notes.ui;

import com.drarimex.dailynotes.CreateNoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Bound reference to CreateNoteActivity.onClickColor(int).
public final class ColorClickReference extends kotlin.jvm.internal.FunctionReference implements Function1 {
   public ColorClickReference(CreateNoteActivity activity) {
      // Arity 1; the activity is stored as the receiver that invoke casts back.
      super(1, activity);
   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a Number, otherwise the cast throws ClassCastException.
      int intValue = ((Number)value).intValue();
      CreateNoteActivity.callOnClickColor((CreateNoteActivity)this.receiver, intValue);
      return Unit.INSTANCE;
   }

   @Override
   public final String getName() {
      return "onClickColor";
   }

   @Override
   public final String getSignature() {
      // JVM descriptor for one int parameter and a void return.
      return "onClickColor(I)V";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreateNoteActivity.class);
   }
}
