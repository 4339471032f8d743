package app.notes.dialog;

/**
 * Callbacks of the checklist rows.
 */
public final class CheckListCallbacks {

    /**
     * Marks the checklist adapter; it declares nothing of its own.
     */
    public interface CheckListListener {
    }
}
