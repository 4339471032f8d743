/*
 * Submit handler on the PIN backup screen for the security question. Both the question and the
 * answer must be non-blank, otherwise a snackbar names the empty field. In the forgot flow the
 * typed answer is compared with the saved master or note answer: a match clears that PIN and opens
 * PinActivity to set a new one, and a mismatch shows a wrong-answer snackbar. Outside the forgot
 * flow with type new, it broadcasts an update locally, saves the question and answer under the
 * master or note keys, and closes the screen.
 */
package app.notes.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.PinBackUPActivity;
import com.drarimex.dailynotes.R;
import com.google.android.material.textfield.TextInputEditText;

import app.notes.PinPrefs;
import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import d.b.b.Intrinsics;

public final class SecurityQuestionSubmitListener implements View.OnClickListener {
    public final PinBackUPActivity activity;

    @Override
    public final void onClick(View view) {
        TextInputEditText input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextQuestion);
        Intrinsics.a(input, "editTextQuestion");
        boolean questionBlank;
        String message;
        // Blank is judged after trim, so a question of only spaces counts as missing; e.g. "   "
        // trims to "" and sets questionBlank.
        if (kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim(String.valueOf(input.getText())).toString())) {
            questionBlank = true;
        } else {
            questionBlank = false;
        }

        CoordinatorLayout layout;
        if (!questionBlank) {
            input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextAnswer);
            Intrinsics.a(input, "editTextAnswer");
            // The answer gets the same trimmed blank check; an answer of only spaces falls to the
            // answer-error snackbar below.
            if (!kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim(String.valueOf(input.getText())).toString())) {
                if (this.activity.isForgot()) {
                    // Recovering a forgotten PIN: the answer must match the saved one.
                    Activity current;
                    String savedAnswer;
                    // isMaster decides which saved answer is compared, which PIN is cleared and
                    // which flags PinActivity receives.
                    if (this.activity.isMaster()) {
                        savedAnswer = BaseApplication.getInstance().getPinPreference().getMasterPinAnswer();
                        input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextAnswer);
                        Intrinsics.a(input, "editTextAnswer");
                        // The answer is compared exactly as typed, without the trim step
                        // applied to the question. Case and surrounding spaces must match the
                        // saved text.
                        if (Intrinsics.areEqual((Object) savedAnswer, (Object) String.valueOf(input.getText()))) {
                            // The master PIN is cleared, then PinActivity opens with isMaster and
                            // isForgot true, so once the new PIN is confirmed PinEntryListener
                            // only finishes instead of opening this backup screen again.
                            BaseApplication.getInstance().getPinPreference().setMasterPin("");
                            current = this.activity;
                            current.startActivity((new Intent(current, PinActivity.class)).putExtra("isMaster", true).putExtra("isForgot", true).putExtra("unlock", ""));
                            this.activity.finish();
                            return;
                        }
                    } else {
                        savedAnswer = BaseApplication.getInstance().getPinPreference().getNotePinAnswer();
                        input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextAnswer);
                        Intrinsics.a(input, "editTextAnswer");
                        if (Intrinsics.areEqual((Object) savedAnswer, (Object) String.valueOf(input.getText()))) {
                            BaseApplication.getInstance().getPinPreference().setNotePin("");
                            current = this.activity;
                            // Same steps for the note PIN; the extras carry the same values in a
                            // different order, which an Intent does not depend on.
                            current.startActivity((new Intent(current, PinActivity.class)).putExtra("isMaster", false).putExtra("unlock", "").putExtra("isForgot", true));
                            this.activity.finish();
                            return;
                        }
                    }

                    // Reached only when the answer did not match; the screen stays open for
                    // another try.
                    CoordinatorLayout snackbarLayout = (CoordinatorLayout)this.activity.findViewById(ViewIds.coordinateLayoutSecurityQuestion);
                    Intrinsics.a(snackbarLayout, "coordinateLayoutSecurityQuestion");
                    String wrongAnswer = this.activity.getResources().getString(R.string.wrong_answer);
                    Intrinsics.a(wrongAnswer, "resources.getString(R.string.wrong_answer)");
                    UtilsKt.showSnackbar(snackbarLayout, wrongAnswer, 0, "", null);
                } else {
                    // Type new is what PinEntryListener passes after saving a freshly set PIN, so
                    // this branch stores the question for that new PIN.
                    if (Intrinsics.areEqual((Object) this.activity.getType(), (Object) "new") && this.activity.isMaster()) {
                        // The local broadcast on the update action carries isUpdate and the PIN
                        // kind, master here, and it is sent before the preferences are written.
                        Intent intent = new Intent(SelectionManager.getUpdateAction());
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("type", "master");
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
                        PinPrefs pinPrefs = BaseApplication.getInstance().getPinPreference();
                        input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextQuestion);
                        Intrinsics.a(input, "editTextQuestion");
                        // The question is stored after trim, and the answer exactly as typed.
                        // The recovery check above compares against that raw answer.
                        String question = kotlin.text.StringsKt.trim(String.valueOf(input.getText())).toString();
                        input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextAnswer);
                        Intrinsics.a(input, "editTextAnswer");
                        String answer = String.valueOf(input.getText());
                        if (question == null) {
                            Intrinsics.a("question");
                            throw null;
                        }
                        // Question and answer are written through the shared editor and committed
                        // together by one apply call.
                        pinPrefs.editor.putString(pinPrefs.masterPinQuestionKey, question);
                        pinPrefs.editor.putString(pinPrefs.masterPinAnswerKey, answer);
                        pinPrefs.editor.apply();
                    } else if (Intrinsics.areEqual((Object) this.activity.getType(), (Object) "new") && !this.activity.isMaster()) {
                        Intent intent = new Intent(SelectionManager.getUpdateAction());
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("type", "note");
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
                        PinPrefs pinPrefs = BaseApplication.getInstance().getPinPreference();
                        input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextQuestion);
                        Intrinsics.a(input, "editTextQuestion");
                        String question = kotlin.text.StringsKt.trim(String.valueOf(input.getText())).toString();
                        input = (TextInputEditText)this.activity.findViewById(ViewIds.editTextAnswer);
                        Intrinsics.a(input, "editTextAnswer");
                        String answer = String.valueOf(input.getText());
                        if (question == null) {
                            Intrinsics.a("question");
                            throw null;
                        }
                        pinPrefs.editor.putString(pinPrefs.notePinQuestionKey, question);
                        pinPrefs.editor.putString(pinPrefs.notePinAnswerKey, answer);
                        pinPrefs.editor.apply();
                    } else {
                        // Any other type saves nothing; the screen still closes below.
                        this.activity.isMaster();
                    }

                    // Every non-forgot submission that passed validation closes the screen,
                    // whether or not anything was saved.
                    this.activity.finish();
                }

                return;
            }

            // Reached when the question is present but the answer is blank.
            layout = (CoordinatorLayout)this.activity.findViewById(ViewIds.coordinateLayoutSecurityQuestion);
            Intrinsics.a(layout, "coordinateLayoutSecurityQuestion");
            message = this.activity.getResources().getString(R.string.security_answer_error);
            Intrinsics.a(message, "resources.getString(R.st\u2026ng.security_answer_error)");
        } else {
            // Reached when the question is blank; the answer is not checked then, so only one
            // error shows at a time.
            layout = (CoordinatorLayout)this.activity.findViewById(ViewIds.coordinateLayoutSecurityQuestion);
            Intrinsics.a(layout, "coordinateLayoutSecurityQuestion");
            message = this.activity.getResources().getString(R.string.security_question_error);
            Intrinsics.a(message, "resources.getString(R.st\u2026.security_question_error)");
        }

        // Both validation errors share this snackbar call, with the same extra arguments as the
        // wrong-answer snackbar.
        UtilsKt.showSnackbar(layout, message, 0, "", null);
    }

    public SecurityQuestionSubmitListener(PinBackUPActivity activity) {
        this.activity = activity;
    }
}
