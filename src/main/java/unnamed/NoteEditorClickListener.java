/*
 * Handles three buttons of CallNoteDialogActivity, with kind picking the action: 0 acts as back, 1
 * toggles a color picker grid, 2 toggles the note's pinned state. Kinds 1 and 2 first hide the
 * keyboard from the note text field. The color picker is rebuilt each time it is shown: a
 * five-column grid, colors from the colorArray resource, the activity's selected color passed in,
 * and a ColorClickFunction bound to the activity for taps. The new adapter is stored on the
 * activity before it is attached to the list.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AdsUtils;
import app.notes.ui.ColorClickFunction;
import app.notes.ui.ViewIds;
import app.notes.call.text.ColorAdapter;

import com.drarimex.dailynotes.CallNoteDialogActivity;
import com.drarimex.dailynotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoteEditorClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * Must be a CallNoteDialogActivity, since every case casts it.
    */
   public final Object owner;

   public NoteEditorClickListener(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      // Delegates to the activity's back handling, so this button closes the screen the same way
      // the system back key does.
      case 0:
         ((CallNoteDialogActivity)this.owner).onBackPressed();
         return;
      case 1:
         EditText colorNoteText = (EditText)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.editTextNote);
         Intrinsics.checkExpressionValueIsNotNull(colorNoteText, "editTextNote");
         // The keyboard is hidden before either branch, so it closes both when the grid opens and
         // when it closes.
         AdsUtils.hideKeyboard((View)colorNoteText);
         RecyclerView colorList = (RecyclerView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.recyclerViewColor);
         Intrinsics.checkExpressionValueIsNotNull(colorList, "recyclerViewColor");
         // toggle the color picker list
         if(colorList.getVisibility() == View.VISIBLE) {
            RecyclerView shownList = (RecyclerView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.recyclerViewColor);
            Intrinsics.checkExpressionValueIsNotNull(shownList, "recyclerViewColor");
            // A visible grid is hidden; its adapter is left in place until the next opening
            // replaces it.
            AdsUtils.hideView(shownList);
         } else {
            RecyclerView hiddenList = (RecyclerView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.recyclerViewColor);
            Intrinsics.checkExpressionValueIsNotNull(hiddenList, "recyclerViewColor");
            hiddenList.setVisibility(View.VISIBLE);
            RecyclerView gridList = (RecyclerView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.recyclerViewColor);
            Intrinsics.checkExpressionValueIsNotNull(gridList, "recyclerViewColor");
            // Five columns per row, so for example ten colors fill two rows.
            gridList.setLayoutManager(new GridLayoutManager((CallNoteDialogActivity)this.owner, 5));
            int[] colors = ((CallNoteDialogActivity)this.owner).getResources().getIntArray(R.array.colorArray);
            Intrinsics.checkExpressionValueIsNotNull(colors, "resources.getIntArray(R.array.colorArray)");
            int selectedColor = ((CallNoteDialogActivity)this.owner).getSelectedColor();
            ColorClickFunction colorClick = new ColorClickFunction((CallNoteDialogActivity)this.owner);
            ((CallNoteDialogActivity)this.owner).setColorAdapter(new ColorAdapter((CallNoteDialogActivity)this.owner, colors, selectedColor, colorClick));
            RecyclerView adapterList = (RecyclerView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.recyclerViewColor);
            Intrinsics.checkExpressionValueIsNotNull(adapterList, "recyclerViewColor");
            adapterList.setAdapter(((CallNoteDialogActivity)this.owner).getColorAdapter());
         }

         return;
      case 2:
         EditText pinNoteText = (EditText)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.editTextNote);
         Intrinsics.checkExpressionValueIsNotNull(pinNoteText, "editTextNote");
         AdsUtils.hideKeyboard((View)pinNoteText);
         RecyclerView pinColorList = (RecyclerView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.recyclerViewColor);
         Intrinsics.checkExpressionValueIsNotNull(pinColorList, "recyclerViewColor");
         // Pinning or unpinning also closes the color grid if it was open.
         AdsUtils.hideView(pinColorList);
         ImageView pinImage;
         int pinIcon;
         // The icon is chosen opposite to the new state: a newly pinned note shows ic_un_pin_24dp,
         // an unpinned one shows ic_pin_24dp.
         if(((CallNoteDialogActivity)this.owner).getPinned()) {
            ((CallNoteDialogActivity)this.owner).setPinned(false);
            pinImage = (ImageView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.imageViewPin);
            pinIcon = R.drawable.ic_pin_24dp;
         } else {
            ((CallNoteDialogActivity)this.owner).setPinned(true);
            pinImage = (ImageView)((CallNoteDialogActivity)this.owner).findViewById(ViewIds.imageViewPin);
            pinIcon = R.drawable.ic_un_pin_24dp;
         }

         pinImage.setImageResource(pinIcon);
         return;
      default:
         // Any kind other than 0, 1 or 2 throws NullPointerException.
         throw null;
      }
   }
}
