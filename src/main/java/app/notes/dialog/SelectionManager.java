/*
 * All state lives in static fields and every accessor is static. The single INSTANCE therefore
 * carries nothing of its own, and every screen reads and writes the same action mode and selection
 * list. The constants are plain return values.
 */
package app.notes.dialog;

import android.view.ActionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * State and constants the screens share: the action mode and the ids of the notes selected in it,
 * the date and time patterns, the permission request codes, the PIN broadcast action and the list
 * view types.
 */
public final class SelectionManager {
    public static final SelectionManager INSTANCE = new SelectionManager();
    /**
     * A second name for the same object as INSTANCE, not a separate one.
     */
    public static final SelectionManager instance = INSTANCE;

    private static ActionMode actionMode;
    private static List<Long> selectedIds = new ArrayList<>();

    public static ActionMode getActionMode() {
        return actionMode;
    }

    public static void setActionMode(ActionMode mode) {
        actionMode = mode;
    }

    /**
     * Returns the shared list itself, not a copy, so adding or removing ids through it changes the
     * selection every caller sees.
     */
    public static List<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Replaces the shared reference. Passing null makes later getSelectedIds calls return null.
     */
    public static void setSelectedIds(List<Long> ids) {
        selectedIds = ids;
    }

    /** The date shown on the date view; split on "/" as day, month, year. */
    public static String getDateFormat() {
        return "dd/MM/yyyy";
    }

    /** The time shown on the time view. */
    public static String getTimeFormat() {
        return "hh:mm aa";
    }

    /** The reminder as shown: the date pattern, a space, the time pattern. */
    public static String getDisplayDateFormat() {
        return "dd/MM/yyyy hh:mm aa";
    }

    /** The reminder as stored: date and 24-hour time, split on " " when reopened. */
    public static String getStorageDateFormat() {
        // Uses HH where the display pattern uses hh and aa, so 2:05 PM is stored as 14:05 with no
        // AM/PM marker.
        return "dd/MM/yyyy HH:mm";
    }

    /** Request code of the storage permission asked for backup and restore. */
    public static int getPermissionRequestCode() {
        return 101;
    }

    /** Request code of the phone permission asked for call notes. */
    public static int getPhoneRequestCode() {
        return 102;
    }

    /** Local broadcast sent when a PIN has been set again through the security question. */
    public static String getUpdateAction() {
        return "com.drarimex.dailynotes.PIN_UPDATE";
    }

    public static String getSecondaryBroadcastAction() {
        return "com.drarimex.dailynotes.PIN_UPDATE_SECONDARY";
    }

    /** View type of a label header in the notes list. */
    public static int getHeaderViewType() {
        return 0;
    }

    /** View type the notes grid gives one span (a note). */
    public static int getHeaderType() {
        return 1;
    }

    /** View type the notes grid gives the full width (a label header), and a label row in the label lists. */
    public static int getLabelType() {
        // Returns 0, the same value as getHeaderViewType, while getHeaderType and getAddLabelType
        // both return 1.
        return 0;
    }

    /** View type of the "add label" row in the label lists. */
    public static int getAddLabelType() {
        return 1;
    }
}
