/*
 * List row holding a label title, reported with the header view type 0.
 */
package app.notes.model;

public class LabelListItem extends ListItem {

    public String title;

    @Override
    public int getViewType() {
        return getDefaultType();
    }

}
