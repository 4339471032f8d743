/*
 * Application subclass that keeps one process-wide instance and, in onCreate, builds the shared
 * note database and the two preference holders. Activities reach these through getInstance() and
 * the getters instead of creating their own.
 */
package com.drarimex.dailynotes;

import android.app.Application;

import app.notes.PhonePrefs;
import app.notes.PinPrefs;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import com.shopifydemo.DB.NoteRoomDataBase;

import d.b.b.Intrinsics;

public final class BaseApplication extends Application {

    public static BaseApplication instance;

    public NoteRoomDataBase database;
    public PhonePrefs phonePreference;
    public PinPrefs pinPreference;

    /**
     * Because the instance is stored in the constructor, getInstance() works as soon as the
     * platform creates the Application. The database and prefs fields stay null until onCreate
     * runs.
     */
    public BaseApplication() {
        instance = this;
    }

    public final NoteRoomDataBase getDatabase() {
        return database;
    }

    /**
     * Unlike getDatabase(), which can return null before onCreate, this getter never returns null;
     * a missing value ends in throw null.
     */
    public final PhonePrefs getPhonePreference() {
        PhonePrefs preference = this.phonePreference;
        if (preference != null) {
            return preference;
        } else {
            Intrinsics.b("phonePreference");
            throw null;
        }
    }

    public final PinPrefs getPinPreference() {
        PinPrefs preference = this.pinPreference;
        if (preference != null) {
            return preference;
        } else {
            Intrinsics.b("pinPreference");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        this.pinPreference = new PinPrefs(this);
        this.database = NoteRoomDataBase.getDatabase(this);
        this.phonePreference = new PhonePrefs(this);
    }

    public static final BaseApplication getInstance() {
        BaseApplication application = instance;
        if (application != null) {
            return application;
        } else {
            Intrinsics.b("instance");
            throw null;
        }
    }
}
