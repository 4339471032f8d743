package app.notes.ui;

import com.drarimex.dailynotes.CreateNoteActivity;

import d.b.a.c_2;
import d.f_2;

// Bound reference to CreateNoteActivity.onLabelInset(int, String).
public final class LabelInsetReference extends d.b.b.f implements c_2 {
   public LabelInsetReference(CreateNoteActivity activity) {
      super(2, activity);
   }

   @Override
   public Object a(Object value, Object label) {
      int intValue = ((Number)value).intValue();
      String text = (String)label;
      // A null label throws before the activity is called; "p2" names the second parameter.
      if(text == null) {
         d.b.b.g.a("p2");
         throw null;
      }
      CreateNoteActivity.callOnLabelInset((CreateNoteActivity)this.b_4, intValue, text);
      return f_2.a;
   }

   @Override
   public final String a() {
      return "onLabelInset";
   }

   @Override
   public final String c() {
      // Name and descriptor must match onLabelInset(int, String) returning void.
      return "onLabelInset(ILjava/lang/String;)V";
   }

   @Override
   public final d.d.d_2 b() {
      return d.b.b.i.a(CreateNoteActivity.class);
   }
}
