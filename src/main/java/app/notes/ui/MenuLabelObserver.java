/*
 * Rebuilds MainActivity's label menu when the observed label list changes. It removes the menu
 * items of the labels it currently holds, replaces the activity's label list with the new one,
 * then calls addLabelsToMenu.
 */
package app.notes.ui;

import android.view.Menu;

import androidx.lifecycle.Observer;

import com.drarimex.dailynotes.MainActivity;

import app.notes.model.LabelModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MenuLabelObserver<T> implements Observer {
    public final LabelObserveTask owner;

    @Override
    public void onChanged(Object value) {
        List model = (List) value;
        // Each old label's id, cast to int, is the id of the menu item to remove; for example, id
        // 5 removes item 5. A null menu or id throws.
        for (LabelModel labelModel : (List<LabelModel>) MainActivity.getLabels(owner.task.activity)) {
            Menu menu = MainActivity.getNavigationMenu(owner.task.activity);
            if (menu == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Long id = labelModel.id;
            if (id == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            menu.removeItem((int) id.longValue());
        }
        MainActivity.getLabels(owner.task.activity).clear();
        List labels = MainActivity.getLabels(owner.task.activity);
        // A null list throws after the old list has already been cleared.
        if (model == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        labels.addAll(model);
        MainActivity.addLabelsToMenu(owner.task.activity);
    }

    public MenuLabelObserver(LabelObserveTask labelObserveTask) {
        this.owner = labelObserveTask;
    }
}
