/*
 * Base for list rows; subclasses report a view type, 0 for headers and 1 for notes.
 */
package app.notes.model;

public abstract class ListItem {

    public static final int TYPE_HEADER = 0;

    public static final int getDefaultType() {
        return TYPE_HEADER;
    }

    public static final int getNoteType() {
        return 1;
    }

    public abstract int getViewType();
}
