/*
 * Holds all the editing state for one note in plain fields, which the Java listener and loader
 * classes reach through the companion's static accessors. onCreate picks text or checklist mode
 * from the intent and wires every toolbar view to its listener. It then starts the label observer
 * and, for an existing note, starts loading it; postToUiFromActivity moves a loaded note back to
 * the UI thread. The four save functions share save(), which checks isEmptyNote, hands a save
 * lambda to AsyncLauncher and finishes without waiting. Label picks live in selectedLabels and
 * getSelectedLabelIds, which callOnLabelClick keeps in step and refreshLabelChips draws.
 */
package com.drarimex.dailynotes

import app.util.AppHelpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarimex.dailynotes.Receiver.ReminderReceiver
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import app.async.AsyncLauncher
import app.async.TaskExecutor
import app.notes.call.text.CheckListAdapter
import app.notes.call.text.ColorAdapter
import app.notes.call.text.SelectableLabelAdapter
import app.notes.dialog.getTodayDate
import app.notes.dialog.showAlertDialog
import app.notes.model.CheckListModel
import app.notes.model.LabelModel
import app.notes.model.NoteModel
import app.notes.ui.AddCheckItemClickListener
import app.notes.ui.BackClickListener
import app.notes.ui.CancelDialogClickListener
import app.notes.ui.CheckListLoader
import app.notes.ui.ChipCloseClickListener
import app.notes.ui.CreateNotePoster
import app.notes.ui.DeleteClickListener
import app.notes.ui.DiscardNoteClickListener
import app.notes.ui.DismissClickListener
import app.notes.ui.InsertNoteLambda
import app.notes.ui.InsertNoteNoAlarmLambda
import app.notes.ui.IsCheckBoxEditFunction
import app.notes.ui.LabelInsertRunnable
import app.notes.ui.LabelPickerClickListener
import app.notes.ui.NoteLoader
import app.notes.ui.NoteViewUpdater
import app.notes.ui.ReminderClickListener
import app.notes.ui.RemoveCheckListFunction
import app.notes.ui.ReplaceNoteLambda
import app.notes.ui.ToggleStateClickListener
import app.notes.ui.UpdateNoteLambda
import app.notes.ui.ViewIds

import unnamed.NoteActionClickListener

/**
 * Editor of one note, a text note or a checklist. The extra "id" is the note to open (-1 or absent
 * for a new one) and "isNote" tells a text note (true) from a checklist (false).
 *
 * The flags keep the names their callers use: isLocked is pin-to-top (is_pinned), isPinned is the
 * star (is_stared), isEditing is the PIN lock (is_lock) and getDescriptionText is the reminder in
 * the store format ("" for none).
 */
class CreateNoteActivity : AppCompatActivity() {

    /**
     * -1 marks a new note. For a new note onCreate loads nothing, and save() just closes the
     * screen if the note is empty instead of offering to delete it.
     */
    var getNoteId: Long = -1
    /**
     * Set once in onCreate from the intent. false shows the checklist list and the add-row button,
     * and the value is sent with each reminder under ReminderReceiver.isNoteKey.
     */
    var isNoteMode: Boolean = true
    var getDescriptionText: String = ""
    var isLocked: Boolean = false
    var isPinned: Boolean = false
    var isEditing: Boolean = false
    var isArchived: Boolean = false
    /**
     * Holds the colour value itself, not an index. It starts as colorArray[0] and changes only
     * through setSelectedColor or callOnClickColor.
     */
    var getSelectedColor: Int = 0
    /**
     * The position of getSelectedColor in colorArray after callOnClickColor; Java code can also
     * set it directly with setColorIndex.
     */
    var colorIndex: Int = 0
    var colorArray: IntArray = IntArray(0)
    var colorAdapter: ColorAdapter? = null
    /**
     * This same list object is given to CheckListAdapter, so rows added or removed here are what
     * the adapter shows once it is notified. In text mode the list stays empty, which makes its
     * check in isEmptyNote pass.
     */
    val getCheckListItems = ArrayList<CheckListModel>()
    var checkListAdapter: CheckListAdapter? = null
    // The label dialog's list (dialog_color), named as its callers name it.
    var checkListRecycler: RecyclerView? = null
    // Every label, with a blank entry at 0 for the add-label row.
    val labels = ArrayList<LabelModel>()
    // The labels of this note; getSelectedLabelIds holds the same selection as ids.
    val selectedLabels = ArrayList<LabelModel>()
    /**
     * Each new SelectableLabelAdapter gets this list itself; callOnLabelClick changes it together
     * with selectedLabels.
     */
    val getSelectedLabelIds = ArrayList<Long>()
    /**
     * Replaced by a new adapter every time the label picker opens.
     */
    var labelAdapter: SelectableLabelAdapter? = null
    /**
     * Null until onCreate sets it; scheduleReminderFromActivity calls it through ?., so no alarm
     * is set before then.
     */
    var getAlarmManager: AlarmManager? = null
    // Set to "" when the label dialog is cancelled; nothing reads it.
    var noteText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_note)
        getAlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        colorArray = resources.getIntArray(R.array.colorArray)
        // The first colour is the default background; an empty colorArray resource would throw
        // here.
        getSelectedColor = colorArray[0]
        // Must come after setContentView, because refreshColors finds linearLayoutCreateNote in
        // the layout.
        refreshColors(this)

        // An absent extra gives -1, the same as a new note.
        getNoteId = intent.getLongExtra("id", -1L)
        isNoteMode = intent.getBooleanExtra("isNote", true)
        // Shows the current time in 12-hour form with an AM/PM marker.
        findViewById<TextView>(ViewIds.textViewCreateAt).text = getTodayDate("dd/MM/yyyy hh:mm aa")

        if (!isNoteMode) {
            // The description stays in the layout, hidden: the save lambdas still read it.
            findViewById<View>(ViewIds.editTextDescription).visibility = View.GONE
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewCheckList)
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(this)
            // The casts give the adapter function types whose parameters match handleItemText
            // (row, EditText, text) and showAddItemLayout (row) below.
            @Suppress("UNCHECKED_CAST")
            checkListAdapter = CheckListAdapter(
                this, getCheckListItems,
                IsCheckBoxEditFunction(this) as Function3<Int, EditText, String, Unit>,
                RemoveCheckListFunction(this) as Function1<Int, Unit>
            )
            recyclerView.adapter = checkListAdapter
            val addItem = findViewById<View>(ViewIds.linearLayoutAddItem)
            addItem.visibility = View.VISIBLE
            addItem.setOnClickListener(AddCheckItemClickListener(this))
        }

        // One listener class serves six views, and the number passed with each view is all that
        // tells them apart, so each number must stay paired with its view.
        findViewById<View>(ViewIds.imageViewArchive).setOnClickListener(NoteActionClickListener(0, this))
        findViewById<View>(ViewIds.imageViewPin).setOnClickListener(NoteActionClickListener(1, this))
        findViewById<View>(ViewIds.imageViewStared).setOnClickListener(NoteActionClickListener(2, this))
        findViewById<View>(ViewIds.imageViewLock).setOnClickListener(NoteActionClickListener(3, this))
        findViewById<View>(ViewIds.cardViewSave).setOnClickListener(NoteActionClickListener(4, this))
        findViewById<View>(ViewIds.imageViewColor).setOnClickListener(NoteActionClickListener(5, this))
        findViewById<View>(ViewIds.imageViewLabel).setOnClickListener(LabelPickerClickListener(this))
        findViewById<View>(ViewIds.imageViewReminder).setOnClickListener(ReminderClickListener(this))
        findViewById<View>(R.id.imageViewBack).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.imageViewDeleteNote).setOnClickListener(DeleteClickListener(this))

        // Observes every label, for the label dialog.
        CreateNotePoster(this).run()

        // Only an existing note is loaded; a checklist also has its rows loaded by a second task.
        if (getNoteId != -1L) {
            AsyncLauncher.runAsync(this, null, NoteLoader(this), 1)
            if (!isNoteMode) {
                AsyncLauncher.runAsync(this, null, CheckListLoader(this), 1)
            }
        }
    }

    // Back saves, as the save card does.
    override fun onBackPressed() {
        // super.onBackPressed is not called, so back closes the screen only if the save card's
        // listener closes it.
        findViewById<View>(ViewIds.cardViewSave).performClick()
    }

    /**
     * Looks the view up on every call and gives null if the layout has no such id; nothing is
     * cached.
     */
    fun getCachedView(id: Int): View? = findViewById(id)

    /**
     * The same lookup under a second name.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    /**
     * Sets the alarm of the note uid for ReminderReceiver at the stored reminder time. Runs on the
     * save task's thread.
     */
    fun scheduleReminderFromActivity(uid: Int, reminderText: String) {
        val intent = Intent(this, ReminderReceiver::class.java)
        intent.putExtra(ReminderReceiver.notificationIdKey, uid)
        intent.putExtra(ReminderReceiver.notificationKey, reminderText)
        intent.putExtra(ReminderReceiver.isNoteKey, isNoteMode)
        // The note id is the request code, so D.a cancels it with the same id.
        val pendingIntent = PendingIntent.getBroadcast(this, uid, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        // The time comes from getDescriptionText, not reminderText, which only travels as the
        // notification extra. reminderMillis throws on the empty no-reminder value, so this must
        // run only when a reminder is set. RTC_WAKEUP counts wall-clock time and wakes the device.
        getAlarmManager?.set(AlarmManager.RTC_WAKEUP, AppHelpers.reminderMillis(getDescriptionText), pendingIntent)
    }

    /**
     * True when the title and description are blank after trimming and every checklist row's title
     * is null or blank; all{} is true when there are no rows. Example: title "  ", description ""
     * and rows [""] give true, so save() writes nothing.
     */
    fun isEmptyNote(): Boolean =
        findViewById<EditText>(ViewIds.editTextTitle).text.toString().trim() == "" &&
                findViewById<EditText>(ViewIds.editTextDescription).text.toString().trim() == "" &&
                getCheckListItems.all { it.title.isNullOrBlank() }

    companion object {

        @JvmStatic fun getNoteId(a: CreateNoteActivity) = a.getNoteId
        @JvmStatic fun isNoteMode(a: CreateNoteActivity) = a.isNoteMode
        @JvmStatic fun getDescriptionText(a: CreateNoteActivity) = a.getDescriptionText
        @JvmStatic fun setDescriptionText(a: CreateNoteActivity, text: String) { a.getDescriptionText = text }
        @JvmStatic fun isLocked(a: CreateNoteActivity) = a.isLocked
        @JvmStatic fun setLocked(a: CreateNoteActivity, value: Boolean) { a.isLocked = value }
        @JvmStatic fun isPinned(a: CreateNoteActivity) = a.isPinned
        @JvmStatic fun setPinned(a: CreateNoteActivity, value: Boolean) { a.isPinned = value }
        @JvmStatic fun isEditing(a: CreateNoteActivity) = a.isEditing
        @JvmStatic fun setEditing(a: CreateNoteActivity, value: Boolean) { a.isEditing = value }
        @JvmStatic fun isArchived(a: CreateNoteActivity) = a.isArchived
        @JvmStatic fun setArchived(a: CreateNoteActivity, value: Boolean) { a.isArchived = value }
        @JvmStatic fun getSelectedColor(a: CreateNoteActivity) = a.getSelectedColor
        @JvmStatic fun setSelectedColor(a: CreateNoteActivity, color: Int) { a.getSelectedColor = color }
        @JvmStatic fun setColorIndex(a: CreateNoteActivity, index: Int) { a.colorIndex = index }
        @JvmStatic fun getColorArray(a: CreateNoteActivity) = a.colorArray
        @JvmStatic fun getColorAdapter(a: CreateNoteActivity) = a.colorAdapter
        @JvmStatic fun setColorAdapter(a: CreateNoteActivity, adapter: ColorAdapter) { a.colorAdapter = adapter }
        @JvmStatic fun getCheckListItems(a: CreateNoteActivity) = a.getCheckListItems
        @JvmStatic fun getCheckListAdapter(a: CreateNoteActivity) = a.checkListAdapter
        @JvmStatic fun getCheckListRecycler(a: CreateNoteActivity) = a.checkListRecycler
        @JvmStatic fun setCheckListRecycler(a: CreateNoteActivity, recyclerView: RecyclerView?) { a.checkListRecycler = recyclerView }
        @JvmStatic fun getLabels(a: CreateNoteActivity) = a.labels
        @JvmStatic fun getSelectedLabels(a: CreateNoteActivity) = a.selectedLabels
        @JvmStatic fun getSelectedLabelIds(a: CreateNoteActivity) = a.getSelectedLabelIds
        @JvmStatic fun getLabelAdapter(a: CreateNoteActivity) = a.labelAdapter
        @JvmStatic fun setLabelAdapter(a: CreateNoteActivity, adapter: SelectableLabelAdapter) { a.labelAdapter = adapter }
        @JvmStatic fun getAlarmManager(a: CreateNoteActivity) = a.getAlarmManager
        @JvmStatic fun onNoteTextSet(a: CreateNoteActivity, text: String) { a.noteText = text }

        // Asks before the archive flag flips; ToggleStateClickListener then saves and closes.
        @JvmStatic @JvmName("access\$toggleArchive")
        fun toggleArchive(a: CreateNoteActivity) {
            // The title and message follow the current flag, so an archived note is offered
            // unarchive. Java code calls this as access$toggleArchive.
            showAlertDialog(
                a, true, a.getString(if (a.isArchived) R.string.unarchive else R.string.archive),
                a.getString(if (a.isArchived) R.string.unarchive_note_confirmation else R.string.archive_note_confirmation),
                a.getString(R.string.save), a.getString(R.string.cancel), "",
                ToggleStateClickListener(a), CancelDialogClickListener.instance, null
            )
        }

        // Saves the note as the save card does and closes the screen.
        @JvmStatic fun clickSave(a: CreateNoteActivity) {
            // performClick runs the save card's listener at once, on the calling thread.
            a.findViewById<View>(ViewIds.cardViewSave).performClick()
        }

        // New text note.
        @JvmStatic fun saveTextNote(a: CreateNoteActivity) = save(a, InsertNoteNoAlarmLambda(a))

        // Existing text note.
        @JvmStatic fun saveNoteFromButton(a: CreateNoteActivity) = save(a, UpdateNoteLambda(a))

        // Existing checklist: its rows are written again.
        @JvmStatic fun replaceChecklist(a: CreateNoteActivity) = save(a, ReplaceNoteLambda(a))

        // New checklist.
        @JvmStatic fun insertChecklist(a: CreateNoteActivity) = save(a, InsertNoteLambda(a))

        /**
         * Runs the save task in the background and closes the screen. An empty new note is only
         * closed; an existing note that became empty is offered for deletion instead.
         */
        private fun save(a: CreateNoteActivity, task: Function1<*, Unit>) {
            // The empty check comes first, so no empty note row is ever written.
            if (a.isEmptyNote()) {
                if (a.getNoteId == -1L) {
                    // Example: a new note whose title holds only spaces closes with no row
                    // written.
                    a.finish()
                } else {
                    // The screen stays open until a dialog button is picked;
                    // DiscardNoteClickListener handles the delete.
                    showAlertDialog(
                        a, true, a.getString(R.string.delete), a.getString(R.string.discard_note_confirmation),
                        a.getString(R.string.delete), a.getString(R.string.cancel), "",
                        DiscardNoteClickListener(a), DismissClickListener.instance, null
                    )
                }
                return
            }
            // finish() follows at once, without waiting for the save task, which holds its own
            // reference to the activity.
            AsyncLauncher.runAsync(a, null, task, 1)
            a.finish()
        }

        @JvmStatic fun refreshLabelChips(a: CreateNoteActivity) {
            val chipGroup = a.findViewById<ChipGroup>(ViewIds.chipGroupLabel)
            // The chips are rebuilt from scratch each call: all are removed, then one is added per
            // entry of selectedLabels in order. An empty selection leaves the group empty.
            chipGroup.removeAllViews()
            a.selectedLabels.forEach { label ->
                val chip = Chip(a)
                chip.text = label.title
                // ChipCloseClickListener reads the label id back from the tag.
                chip.tag = label.id
                chip.isCloseIconVisible = true
                // ChipCloseClickListener is given the chip itself as well as the activity.
                chip.setOnCloseIconClickListener(ChipCloseClickListener(a, chip))
                chipGroup.addView(chip)
            }
        }

        @JvmStatic fun refreshColors(a: CreateNoteActivity) {
            // Paints the whole editor with the current colour; it does not touch colorAdapter.
            a.findViewById<View>(R.id.linearLayoutCreateNote).setBackgroundColor(a.getSelectedColor)
        }

        /**
         * Gives -1 for a colour that is not in colorArray, so callers must check before using the
         * result as an index.
         */
        @JvmStatic fun indexOfColor(a: CreateNoteActivity, color: Int) = a.colorArray.indexOf(color)

        /**
         * Gives -1 when the label is not selected; labels are matched by id, not by object.
         */
        @JvmStatic fun indexOfSelectedLabel(a: CreateNoteActivity, id: Long) = a.selectedLabels.indexOfFirst { it.id == id }

        // Called from the loading task's thread.
        @JvmStatic fun postToUiFromActivity(a: CreateNoteActivity, note: NoteModel) {
            // runOnUiThread runs NoteViewUpdater at once when already on the UI thread and posts
            // it otherwise.
            a.runOnUiThread(NoteViewUpdater(a, note))
        }

        // A colour swatch was clicked.
        @JvmStatic fun callOnClickColor(a: CreateNoteActivity, position: Int) {
            // position must lie within colorArray, or the next line throws. Example: position 2
            // sets colorIndex to 2 and the background to colorArray[2].
            a.colorIndex = position
            a.getSelectedColor = a.colorArray[position]
            // colorAdapter is null until setColorAdapter runs, and the call is skipped while it
            // is.
            a.colorAdapter?.setSelectedColor(a.getSelectedColor)
            refreshColors(a)
        }

        // A label was ticked or unticked in the label dialog; the chips follow when it closes.
        @JvmStatic fun callOnLabelClick(a: CreateNoteActivity, position: Int) {
            // position indexes labels, whose entry 0 is the blank add-label row, so a real label
            // sits at position 1 or later.
            val label = a.labels[position]
            // Toggles the label: a selected id is removed from both lists, otherwise the label
            // joins both. Example: with ids [3], clicking label 3 gives [] and clicking label 5
            // gives [3, 5].
            if (a.getSelectedLabelIds.contains(label.id)) {
                a.getSelectedLabelIds.remove(label.id)
                // Removal matches by id, so it still works when the stored model is a different
                // object from the one in labels.
                a.selectedLabels.removeAll { it.id == label.id }
            } else {
                a.getSelectedLabelIds.add(label.id)
                a.selectedLabels.add(label)
            }
        }

        // A new label was typed in the label dialog; the label LiveData refills the list.
        @JvmStatic fun callOnLabelInset(a: CreateNoteActivity, position: Int, text: String) {
            // submit returns at once, and the insert runs on the shared executor.
            TaskExecutor.executor.submit(LabelInsertRunnable(text))
        }

        // A checklist row was removed.
        @JvmStatic fun showAddItemLayout(a: CreateNoteActivity, position: Int) {
            // The add-row button comes back after a row is removed.
            a.findViewById<View>(ViewIds.linearLayoutAddItem).visibility = View.VISIBLE
        }

        // A checklist row was typed in: another row can be added once this one holds text.
        @JvmStatic fun handleItemText(a: CreateNoteActivity, position: Int, editText: EditText, text: String) {
            // Example: "  " hides the add-row button and "milk" shows it.
            a.findViewById<View>(ViewIds.linearLayoutAddItem).visibility =
                if (text.trim().isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
