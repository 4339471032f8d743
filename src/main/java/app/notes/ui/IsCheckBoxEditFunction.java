package app.notes.ui;

import android.widget.EditText;

import com.drarimex.dailynotes.CreateNoteActivity;

import d.b.b.f;
import d.b.b.g;
import d.b.b.i;
import d.f_2;

// Function reference to CreateNoteActivity.isCheckBoxEdit
public final class IsCheckBoxEditFunction extends f implements d.b.a.d_2 {

    /**
     * Arguments arrive untyped: a Number index, an EditText and a String. A null EditText or
     * String throws, naming p2 or p3. Otherwise the call goes to handleItemText.
     */
    @Override
    public Object a(Object index, Object editText, Object itemText) {
        int position = ((Number) index).intValue();
        EditText text = (EditText) editText;
        String value = (String) itemText;
        if (text == null) {
            g.a("p2");
            throw null;
        } else if (value == null) {
            g.a("p3");
            throw null;
        } else {
            CreateNoteActivity.handleItemText((CreateNoteActivity) this.b_4, position, text, value);
            return f_2.a;
        }
    }

    public IsCheckBoxEditFunction(CreateNoteActivity activity) {
        super(3, activity);
    }

    @Override
    public final String a() {
        return "isCheckBoxEdit";
    }

    @Override
    public final d.d.d_2 b() {
        return i.a(CreateNoteActivity.class);
    }

    /**
     * This signature string must match the referenced method: int, EditText and String parameters,
     * void return.
     */
    @Override
    public final String c() {
        return "isCheckBoxEdit(ILandroid/widget/EditText;Ljava/lang/String;)V";
    }
}
