/*
 * Keeps PIN strings in a private preferences file. The constructor fixes the key names and creates
 * one editor that both setters reuse. Each getter reads one key and returns its text through
 * String.valueOf.
 */
package app.notes;

import android.content.Context;
import android.content.SharedPreferences;

public final class PinPrefs{
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public final String masterPinKey;
    public final String notePinKey;
    public final String masterPinQuestionKey;
    public final String masterPinAnswerKey;
    public final String notePinQuestionKey;
    public final String notePinAnswerKey;
    public PinPrefs(Context context){
        prefs = context.getSharedPreferences("crawl_pin_pref",
                Context.MODE_PRIVATE);
        masterPinKey="master_pin";
        notePinKey="note_pin";
        masterPinQuestionKey="master_pin_question";
        masterPinAnswerKey="master_pin_answer";
        notePinQuestionKey="note_pin_question";
        notePinAnswerKey="note_pin_answer";
        editor = prefs.edit();
    }

    public final void setMasterPin(String pin) {

        editor.putString(masterPinKey,pin);
        // apply writes the new PIN to memory at once and to disk asynchronously, so a read right
        // after already sees it.
        editor.apply();
    }

    public final void setNotePin(String pin) {

        editor.putString(notePinKey,pin);
        editor.apply();
    }

    public final String getMasterPinAnswer() {
       return String.valueOf(prefs.getString(masterPinAnswerKey,""));
    }

    public final String getNotePinAnswer() {
        return String.valueOf(prefs.getString(notePinAnswerKey,""));
    }

    public final String getNotePin() {
        // getString falls back to the given default only when the key has never been written.
        return String.valueOf(prefs.getString(notePinKey,""));
    }


}
