/*
 * Sets up or recovers the security question for either the master PIN or the note PIN. The choice
 * depends on the "isMaster", "isForgot" and "type" intent extras. In forgot mode the question
 * field is locked and filled with the stored question. Otherwise the user picks from a bottom
 * sheet of questions, or types a custom one. Listeners built with this activity call back into
 * selectQuestion and showQuestionDialog. On back and on destroy, a "new" setup whose answer is
 * still blank has its PIN cleared.
 */
package com.drarimex.dailynotes

import app.util.AppHelpers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import app.notes.ui.BackPressClickListener
import app.notes.ui.DismissDialogClickListener
import app.notes.ui.PinBackQuestionClickReference
import app.notes.ui.SecurityQuestionSubmitListener
import app.notes.ui.SecurityQuestionTouchListener
import app.notes.ui.ViewIds
import app.notes.PinPrefs
import app.notes.adapter.QuestionAdapter

class PinBackUPActivity : AppCompatActivity() {
    var isMaster = false
    var isForgot = false
    lateinit var questionAdapter: QuestionAdapter
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * "new" marks a first-time setup, and only that value lets clearEmptyAnswers change anything.
     */
    var type = ""
    var questions: Array<String?> = arrayOfNulls(0)

    override fun onBackPressed() {
        clearEmptyAnswers()
        super.onBackPressed()

    }

    public  override  fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_pin_back_up)
        questions = this.resources.getStringArray(R.array.security_question)
        val intent = intent
        // With no extras, the defaults stay in place: isForgot false, isMaster false and type "".
        // clearEmptyAnswers then does nothing.
        if (intent.extras != null) {
            isForgot = this.intent.getBooleanExtra("isForgot", false)
            type = this.intent.getStringExtra("type")
            isMaster = this.intent.getBooleanExtra("isMaster", false)
            if (isForgot) {
                findViewById<MaterialButton>(ViewIds.buttonSave).text =
                    resources.getString(R.string.submit)
                val textInputEditText = findViewById<View>(ViewIds.editTextQuestion) as TextInputEditText
                // The field stays disabled because a forgotten PIN is recovered against the
                // question already stored, not a new one.
                textInputEditText.isEnabled = false
                if (isMaster) {
                    // If getString returns null, toString() turns it into the text "null", and
                    // that is why clearEmptyAnswers also checks for "null".
                    findViewById<TextInputEditText>(ViewIds.editTextQuestion).setText(
                        BaseApplication.getInstance().getPinPreference().let { pinPrefs ->
                            pinPrefs.prefs.getString(
                                pinPrefs.masterPinQuestionKey,
                                ""
                            ).toString()
                        }
                    )
                } else {
                    findViewById<TextInputEditText>(ViewIds.editTextQuestion).setText(
                        BaseApplication.getInstance().getPinPreference().let { pinPrefs ->
                            pinPrefs.prefs.getString(
                                pinPrefs.notePinQuestionKey,
                                ""
                            ).toString()
                        }
                    )
                }
            }
        }
        findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).title =
            resources.getString(R.string.security_question)
        findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).setTitleTextColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // The !! cannot fail here, because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        findViewById<Toolbar>(ViewIds.toolbar)
            .setNavigationOnClickListener(BackPressClickListener(this))
        findViewById<TextInputEditText>(ViewIds.editTextQuestion).setOnTouchListener(
            SecurityQuestionTouchListener(this)
        )
        findViewById<MaterialButton>(ViewIds.buttonSave).setOnClickListener(SecurityQuestionSubmitListener(this))
    }

    /**
     * itemPos indexes questions, which follows the order of the security_question array.
     * showQuestionDialog must have run first, or bottomSheetDialog!! throws.
     */
    fun selectQuestion(itemPos: Int) {
        // Only the exact entry "Custom" clears the field and opens the keyboard for a typed
        // question. Any other entry is copied in as is.
        if (questions[itemPos].equals("Custom")) {
            findViewById<TextInputEditText>(ViewIds.editTextQuestion).setText("")
            AppHelpers.showKeyboard(findViewById<TextInputEditText>(ViewIds.editTextQuestion))
        } else {
            findViewById<TextInputEditText>(ViewIds.editTextQuestion).setText(questions[itemPos])
            AppHelpers.hideKeyboard(findViewById<TextInputEditText>(ViewIds.editTextQuestion) as View)
        }
        if (bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.cancel()
        }
    }

    fun showQuestionDialog() {
        // Each call builds a fresh dialog and adapter, which replace the ones from earlier calls.
        bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
        val imageViewDialogClose = dialogView.findViewById<ImageView>(R.id.imageViewDialogClose)
        val textViewDialogTitle = dialogView.findViewById<TextView>(R.id.textViewDialogTitle)
        imageViewDialogClose.setOnClickListener(DismissDialogClickListener(this))
        val recyclerViewBottomSheet =
            dialogView.findViewById<View>(R.id.recyclerViewBottomSheet) as RecyclerView
        recyclerViewBottomSheet.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        questionAdapter = QuestionAdapter(questions, PinBackQuestionClickReference(this))
        recyclerViewBottomSheet.adapter = questionAdapter
        bottomSheetDialog!!.setContentView(dialogView)
        bottomSheetDialog!!.show()
    }

    /**
     * A back press ends up here as well, so the check may run twice; if the answer is still blank,
     * it just calls the same setter again.
     */
    override fun onDestroy() {
        clearEmptyAnswers()
        super.onDestroy()
    }

    fun clearEmptyAnswers() {
        val pinPref: PinPrefs = BaseApplication.getInstance().getPinPreference()
        // For example, with type "new", isMaster true and masterPinAnswer "", setMasterPin("") is
        // called. Any type other than "new" leaves both PINs untouched.
        if (type == "new" && isMaster) {
            if (pinPref.masterPinAnswer.equals("null") || pinPref.masterPinAnswer.equals("")) {
                pinPref.setMasterPin("")
            }
        } else if (type == "new" && !isMaster) {
            if (pinPref.notePinAnswer.equals("null") || pinPref.notePinAnswer.equals("")) {
                pinPref.setNotePin("")
            }
        }
    }
}
