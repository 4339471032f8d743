/*
 * Shows a compact note dialog, with no title and a transparent background, for the phone number
 * passed in the "phone_no" extra. It saves the typed note when the user goes back, and lets a
 * colour choice, pin and reminder act on the open dialog through listeners that get this activity.
 * onCreate must run first, because it sets the alarm manager, the colour and the views that the
 * other methods read. Every pause launches a helper activity that empties the task and keeps it
 * out of recents.
 */
package com.drarimex.dailynotes

import app.util.AppHelpers

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.drarimex.dailynotes.Receiver.ReminderReceiver
import app.notes.ui.EmptyNoteChecker
import app.notes.ui.ReminderDialogClickListener
import app.notes.ui.SaveNoteAction
import app.notes.ui.ViewIds
import app.notes.call.text.ColorAdapter
import com.shopifydemo.DB.NoteRoomDataBase

import app.async.AsyncLauncher

import unnamed.NoteEditorClickListener

class CallNoteDialogActivity : AppCompatActivity() {
    /**
     * Finishes during its own onCreate, so it only lives long enough to carry the launch flags set
     * in exitAndRemoveFromRecents.
     */
    class ExitAndRemoveFromRecentAppsDummyActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }

    /**
     * Holds the colour value itself, not an index into colorArray; it starts as the first array
     * entry.
     */
    var selectedColor = 0
    var alarmManager: AlarmManager? = null
    var noteDatabase: NoteRoomDataBase? = null
    /**
     * Has to be assigned before applyColor runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colorAdapter: ColorAdapter
    var pinned: Boolean = false


    override fun onBackPressed() {
        val editTextNote = findViewById<View>(ViewIds.editTextNote) as EditText
        // A blank field skips the save and the toast, and the activity still closes.
        if (editTextNote.text.toString().length > 0) {
            AsyncLauncher.runAsync(this, null, SaveNoteAction(this), 1)
            Toast.makeText(this, "Note save successfully", Toast.LENGTH_SHORT).show()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        noteDatabase = NoteRoomDataBase.getDatabase(this)
        setFinishOnTouchOutside(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_note_dialog_actvity)
        selectedColor = resources.getIntArray(R.array.colorArray)[0]

        val attributes = this.window
        val size = Point()
        this.windowManager.defaultDisplay.getSize(size)
        // Sizes the window to 90% of the screen width, with the height fitted to its content; on a
        // 1080 px wide screen that is (1080 × 0.9).toInt() = 972 px.
        attributes.setLayout((size.x.toDouble() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        findViewById<CardView>(ViewIds.cardViewNoteDialog)
            .setCardBackgroundColor(selectedColor)

        val textViewNumber = findViewById<View>(ViewIds.textViewNumber) as TextView
        textViewNumber.text = intent.getStringExtra("phone_no")

        findViewById<ImageView>(ViewIds.imageViewCloase)
            .setOnClickListener(NoteEditorClickListener(0, this))
        findViewById<ImageView>(ViewIds.imageViewColor)
            .setOnClickListener(NoteEditorClickListener(1, this))
        findViewById<ImageView>(ViewIds.imageViewPin)
            .setOnClickListener(NoteEditorClickListener(2, this))
        findViewById<TextView>(ViewIds.textViewReminder).setOnClickListener(
            ReminderDialogClickListener(
                this
            )
        )
        // Runs the checker once, 30 000 ms after creation, on the main thread's looper.
        Handler().postDelayed(EmptyNoteChecker(this), 30 * 1000)
    }

    fun applyColor(position: Int) {
        // position must be a valid index into colorArray.
        selectedColor = resources.getIntArray(R.array.colorArray)[position]
        colorAdapter.setSelectedColor(selectedColor)
        findViewById<CardView>(ViewIds.cardViewNoteDialog)
            .setCardBackgroundColor(selectedColor)

    }

    fun scheduleReminder(noteId: Int, text: String) {
        val intent = Intent(this, ReminderReceiver::class.java)
        intent.putExtra(ReminderReceiver.notificationIdKey, noteId)
        intent.putExtra(ReminderReceiver.notificationKey, text)
        intent.putExtra(ReminderReceiver.isNoteKey, true)
        // Using noteId as the request code with FLAG_CANCEL_CURRENT makes a later reminder for the
        // same note replace the earlier pending broadcast.
        val pendingIntent =
            PendingIntent.getBroadcast(this, noteId, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        // If alarmManager is still null, the safe call skips the alarm and nothing is scheduled.
        alarmManager?.set(AlarmManager.RTC_WAKEUP, AppHelpers.reminderMillis(phoneNumber), pendingIntent)


    }

    /**
     * Stays empty until something assigns it, and scheduleReminder reads it to work out the
     * trigger time.
     */
    var phoneNumber: String = ""
    override fun onPause() {
        super.onPause()
        exitAndRemoveFromRecents()
    }

    // Launches a dummy activity that finishes at once, so the task leaves the recents list
    fun exitAndRemoveFromRecents() {
        val intent = Intent(this, ExitAndRemoveFromRecentAppsDummyActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK, and it empties the target task before the
        // helper starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

}
