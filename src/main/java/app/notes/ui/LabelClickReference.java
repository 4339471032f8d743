package app.notes.ui;

import com.drarimex.dailynotes.CreateNoteActivity;

import d.b.a.b_2;
import d.f_2;

// Bound reference to CreateNoteActivity.onLabelClick(int).
public final class LabelClickReference extends d.b.b.f implements b_2 {
   public LabelClickReference(CreateNoteActivity activity) {
      super(1, activity);
   }

   @Override
   public Object a(Object value) {
      // The argument must be a Number, otherwise ClassCastException.
      int intValue = ((Number)value).intValue();
      CreateNoteActivity.callOnLabelClick((CreateNoteActivity)this.b_4, intValue);
      return f_2.a;
   }

   @Override
   public final String a() {
      return "onLabelClick";
   }

   @Override
   public final String c() {
      // Name and descriptor must match onLabelClick(int) returning void.
      return "onLabelClick(I)V";
   }

   @Override
   public final d.d.d_2 b() {
      return d.b.b.i.a(CreateNoteActivity.class);
   }
}
