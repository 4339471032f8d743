/*
 * Gives the Java listeners one place to name the screen's view ids. Each field copies the R.id
 * value of the same name and is passed to getCachedView or findViewById. Some ids are also reached
 * through R.id directly, such as recyclerViewColor. Some ids that CreateNoteActivity uses, such as
 * imageViewBack, have no field here.
 */
package app.notes.ui;

import com.drarimex.dailynotes.R;

/**
 * The view ids the code reads under this name: each is the R.id of the same name.
 */
public final class ViewIds {
    public static final int actionCheckList = R.id.actionCheckList;
    public static final int actionNote = R.id.actionNote;
    public static final int adView = R.id.adView;
    public static final int buttonSave = R.id.buttonSave;
    /**
     * LabelPickerClickListener hides this card before it opens the label dialog.
     */
    public static final int cardViewColor = R.id.cardViewColor;
    public static final int cardViewNoteDialog = R.id.cardViewNoteDialog;
    /**
     * onBackPressed and clickSave both save by calling performClick on this card.
     */
    public static final int cardViewSave = R.id.cardViewSave;
    public static final int checkBoxNotePIN = R.id.checkBoxNotePIN;
    public static final int checkBoxPhoneCall = R.id.checkBoxPhoneCall;
    /**
     * refreshLabelChips clears this group and refills it from selectedLabels.
     */
    public static final int chipGroupLabel = R.id.chipGroupLabel;
    public static final int commonRecyclerView = R.id.commonRecyclerView;
    public static final int constraintLayoutEmptyNote = R.id.constraintLayoutEmptyNote;
    public static final int coordinateLayoutSecurityQuestion = R.id.coordinateLayoutSecurityQuestion;
    public static final int coordinatorLabel = R.id.coordinatorLabel;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int editTextAnswer = R.id.editTextAnswer;
    public static final int editTextDescription = R.id.editTextDescription;
    public static final int editTextNote = R.id.editTextNote;
    public static final int editTextQuestion = R.id.editTextQuestion;
    public static final int editTextTitle = R.id.editTextTitle;
    public static final int floatingActionButtonNote = R.id.floatingActionButtonNote;
    public static final int imageViewArchive = R.id.imageViewArchive;
    /**
     * imageViewCloase and imageViewClose are separate fields, each holding its own R.id.
     */
    public static final int imageViewCloase = R.id.imageViewCloase;
    public static final int imageViewClose = R.id.imageViewClose;
    public static final int imageViewColor = R.id.imageViewColor;
    public static final int imageViewFigure = R.id.imageViewFigure;
    /**
     * CreateNoteActivity attaches the label picker to this view, and the picker hides the keyboard
     * through it.
     */
    public static final int imageViewLabel = R.id.imageViewLabel;
    public static final int imageViewLock = R.id.imageViewLock;
    public static final int imageViewPin = R.id.imageViewPin;
    public static final int imageViewReminder = R.id.imageViewReminder;
    public static final int imageViewStared = R.id.imageViewStared;
    public static final int indicatorDots = R.id.indicatorDots;
    /**
     * Shown or hidden by showAddItemLayout and handleItemText as checklist rows change.
     */
    public static final int linearLayoutAddItem = R.id.linearLayoutAddItem;
    public static final int linearLayoutNoteLock = R.id.linearLayoutNoteLock;
    public static final int linearLayoutPhoneCall = R.id.linearLayoutPhoneCall;
    public static final int navigationView = R.id.navigationView;
    public static final int pinLockView = R.id.pinLockView;
    /**
     * The label dialog's list inside dialog_color; LabelPickerClickListener looks it up through
     * R.id.
     */
    public static final int recyclerViewColor = R.id.recyclerViewColor;
    public static final int textViewBackUp = R.id.textViewBackUp;
    public static final int textViewCreateAt = R.id.textViewCreateAt;
    public static final int textViewEnterPin = R.id.textViewEnterPin;
    public static final int textViewForgotPin = R.id.textViewForgotPin;
    public static final int textViewNoNoteMsg = R.id.textViewNoNoteMsg;
    public static final int textViewNumber = R.id.textViewNumber;
    public static final int textViewOr = R.id.textViewOr;
    public static final int textViewReminder = R.id.textViewReminder;
    public static final int textViewRestore = R.id.textViewRestore;
    public static final int textViewToolBarTitle = R.id.textViewToolBarTitle;
    public static final int toolbar = R.id.toolbar;
}
