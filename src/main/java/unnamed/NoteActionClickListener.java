/*
 * Handles the clicks of the note editor's toolbar controls: one listener class serves six actions
 * chosen by actionId, and each action works on the CreateNoteActivity held in activity. Action 0
 * hands off to the activity. Actions 1 to 4 first hide the color card and hide the keyboard from a
 * toolbar view. Then action 1, 2 or 3 flips a flag on the activity and swaps the matching icon,
 * and action 4 saves the note. Action 5 opens or closes the color picker. All note state lives in
 * the activity and is read and written through its static accessors, so a listener keeps nothing
 * beyond its two final fields.
 */
package unnamed;

import app.util.AppHelpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.ColorClickReference;
import app.notes.ui.ViewIds;
import app.notes.call.text.ColorAdapter;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.R;

import d.b.b.g;

public final class NoteActionClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; only 0 to 5 are handled, and any other value makes every
     * click throw a NullPointerException.
     */
    public final int actionId;
    /**
     * Typed Object, but each handled case casts it to CreateNoteActivity, so anything else fails
     * with a ClassCastException on the first click.
     */
    public final Object activity;

    public NoteActionClickListener(int i, Object obj) {
        this.actionId = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View closeColor) {
        // Local, so it starts false on each click; only cases 4 and 5 set it from their branch
        // test before acting on it.
        boolean conditionMet = false;
        switch (this.actionId) {
            case 0:
                // Action 0 delegates wholly to the activity and touches no views here.
                CreateNoteActivity.access$toggleArchive((CreateNoteActivity) this.activity);
                return;
            case 1:
                ImageView pinColor = (ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewPin);
                g.a((Object) pinColor, "imageViewPin");
                AppHelpers.hideKeyboard(pinColor);
                CardView closeStar = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewColor);
                g.a((Object) closeStar, "cardViewColor");
                AppHelpers.hideView(closeStar);
                // isLocked drives the imageViewPin icon. When true, the flag is cleared and
                // ic_pin_24dp is shown; when false, the flag is set and ic_un_pin_24dp is shown,
                // so each click flips the flag and the icon together.
                if (CreateNoteActivity.isLocked((CreateNoteActivity) this.activity)) {
                    CreateNoteActivity.setLocked((CreateNoteActivity) this.activity, false);
                    ((ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewPin)).setImageResource(R.drawable.ic_pin_24dp);
                    return;
                }
                CreateNoteActivity.setLocked((CreateNoteActivity) this.activity, true);
                ((ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewPin)).setImageResource(R.drawable.ic_un_pin_24dp);
                return;
            case 2:
                ImageView onStar = (ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewStared);
                g.a((Object) onStar, "imageViewStared");
                AppHelpers.hideKeyboard(onStar);
                CardView lockColor = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewColor);
                g.a((Object) lockColor, "cardViewColor");
                AppHelpers.hideView(lockColor);
                // The same toggle pattern applies to isPinned, shown on imageViewStared: after the
                // click a pinned note shows star and an unpinned one shows star_outline.
                if (CreateNoteActivity.isPinned((CreateNoteActivity) this.activity)) {
                    CreateNoteActivity.setPinned((CreateNoteActivity) this.activity, false);
                    ((ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewStared)).setImageResource(R.drawable.star_outline);
                    return;
                }
                CreateNoteActivity.setPinned((CreateNoteActivity) this.activity, true);
                ((ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewStared)).setImageResource(R.drawable.star);
                return;
            case 3:
                CardView plusColor = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewColor);
                g.a((Object) plusColor, "cardViewColor");
                AppHelpers.hideView(plusColor);
                ImageView image = (ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewLock);
                g.a((Object) image, "imageViewLock");
                AppHelpers.hideKeyboard(image);
                // Editing cannot be toggled until a note PIN is stored. If getNotePin returns the
                // text "null" or an empty string, a short toast asks to set one first and
                // isEditing is left as it was.
                if (g.a((Object) BaseApplication.getInstance().getPinPreference().getNotePin(), (Object) "null") || g.a((Object) BaseApplication.getInstance().getPinPreference().getNotePin(), (Object) "")) {
                    CreateNoteActivity createNoteActivity = (CreateNoteActivity) this.activity;
                    Toast.makeText(createNoteActivity, createNoteActivity.getResources().getString(R.string.first_set_pin), Toast.LENGTH_SHORT).show();
                    return;
                } else if (CreateNoteActivity.isEditing((CreateNoteActivity) this.activity)) {
                    CreateNoteActivity.setEditing((CreateNoteActivity) this.activity, false);
                    ((ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewLock)).setImageResource(R.drawable.lock);
                    return;
                } else {
                    CreateNoteActivity.setEditing((CreateNoteActivity) this.activity, true);
                    ((ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewLock)).setImageResource(R.drawable.lock_open);
                    return;
                }
            case 4:
                CardView colorCard = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewColor);
                g.a((Object) colorCard, "cardViewColor");
                AppHelpers.hideView(colorCard);
                CardView closeSaveCard = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewSave);
                g.a((Object) closeSaveCard, "cardViewSave");
                AppHelpers.hideKeyboard(closeSaveCard);
                // isNoteMode chooses text-note saving over checklist saving. Within it, a noteId
                // of -1 goes to saveTextNote, while any other id, for example 7, goes to
                // saveNoteFromButton.
                if (CreateNoteActivity.isNoteMode((CreateNoteActivity) this.activity)) {
                    if (CreateNoteActivity.getNoteId((CreateNoteActivity) this.activity) != -1) {
                        CreateNoteActivity.saveNoteFromButton((CreateNoteActivity) this.activity);
                        return;
                    } else {
                        CreateNoteActivity.saveTextNote((CreateNoteActivity) this.activity);
                        return;
                    }
                } else {
                    // Outside note mode, the same id test picks replaceChecklist (id not -1) or
                    // insertChecklist (id -1).
                    if (CreateNoteActivity.getNoteId((CreateNoteActivity) this.activity) != -1) {
                        conditionMet = true;
                    }
                    if (conditionMet) {
                        CreateNoteActivity.replaceChecklist((CreateNoteActivity) this.activity);
                    } else {
                        CreateNoteActivity.insertChecklist((CreateNoteActivity) this.activity);
                    }
                    return;
                }
            case 5:
                ImageView closeColor2 = (ImageView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.imageViewColor);
                g.a((Object) closeColor2, "imageViewColor");
                AppHelpers.hideKeyboard(closeColor2);
                // The keyboard is hidden from imageViewColor before the card's visibility is read,
                // whichever way the toggle goes.
                View view = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewColor);
                g.a((Object) view, "cardViewColor");
                // A shown color card gets hidden, a hidden one gets filled and shown
                if (view.getVisibility() == View.VISIBLE) {
                    conditionMet = true;
                }
                if (conditionMet) {
                    CardView closeColor3 = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewColor);
                    g.a((Object) closeColor3, "cardViewColor");
                    AppHelpers.hideView(closeColor3);
                    return;
                }
                View view2 = (CardView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.cardViewColor);
                g.a((Object) view2, "cardViewColor");
                // Any visibility other than VISIBLE, such as GONE or INVISIBLE, leads here; the
                // card is shown first and its grid is filled after.
                view2.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.recyclerViewColor);
                g.a((Object) recyclerView, "recyclerViewColor");
                // A new five-column grid layout manager is set on every open, replacing any
                // earlier one.
                recyclerView.setLayoutManager(new GridLayoutManager((CreateNoteActivity) this.activity, 5));
                CreateNoteActivity createNoteActivity2 = (CreateNoteActivity) this.activity;
                // A fresh ColorAdapter is built from the activity's color array, its current
                // selected color and a ColorClickReference to the activity, then stored in the
                // activity. The next lines read it back through getColorAdapter, so swapping these
                // steps would attach whatever adapter was stored before.
                CreateNoteActivity.setColorAdapter(createNoteActivity2, new ColorAdapter(createNoteActivity2, CreateNoteActivity.getColorArray(createNoteActivity2), CreateNoteActivity.getSelectedColor((CreateNoteActivity) this.activity), new ColorClickReference((CreateNoteActivity) this.activity)));
                RecyclerView recyclerView2 = (RecyclerView) ((CreateNoteActivity) this.activity)._$_findCachedViewById(ViewIds.recyclerViewColor);
                g.a((Object) recyclerView2, "recyclerViewColor");
                recyclerView2.setAdapter(CreateNoteActivity.getColorAdapter((CreateNoteActivity) this.activity));
                return;
            default:
                // Reached only for an actionId outside 0 to 5; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
