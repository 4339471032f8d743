package app.notes.ui;

import com.drarimex.dailynotes.CreateNoteActivity;

import d.b.b.f;
import d.b.b.i;
import d.f_2;

// Function reference to CreateNoteActivity.onRemoveCheckList
public final class RemoveCheckListFunction extends f implements d.b.a.b_2 {

    /**
     * The position arrives boxed as a Number. The result is always f_2.a.
     */
    @Override
    public Object a(Object o) {
        int position = ((Number) o).intValue();
        CreateNoteActivity.showAddItemLayout((CreateNoteActivity) this.b_4, position);
        return f_2.a;
    }

    public RemoveCheckListFunction(CreateNoteActivity activity) {
        super(1, activity);
    }

    @Override
    public final String a() {
        return "onRemoveCheckList";
    }

    @Override
    public final d.d.d_2 b() {
        return i.a(CreateNoteActivity.class);
    }

    /**
     * "(I)V" means one int parameter and a void return, matching the arity 1 passed to super.
     */
    @Override
    public final String c() {
        return "onRemoveCheckList(I)V";
    }
}
