/*
 * Stores one boolean flag in a private preferences file, writing through a single editor made in
 * the constructor.
 */
package app.notes;

import android.content.Context;
import android.content.SharedPreferences;

public final class PhonePrefs{
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public final String phoneKey;
    public PhonePrefs(Context context){
        prefs = context.getSharedPreferences("crawl_phone_pref",
                Context.MODE_PRIVATE);
        phoneKey="is_phone";
        editor = prefs.edit();
    }

    public final void setPhone(boolean isPhone) {

        editor.putBoolean(phoneKey,isPhone);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public final boolean isPhone() {
       // Returns false until setPhone has stored a value.
       return prefs.getBoolean(phoneKey,false);
    }


}
