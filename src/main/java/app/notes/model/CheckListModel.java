/*
 * Holds one checklist entry: its own id, title text, done status and the id of the note it belongs
 * to. The ids are fixed at construction while title and status stay writable, and equality,
 * hashing and text form use all four fields by value.
 */
package app.notes.model;

import java.util.Objects;

public final class CheckListModel {

    public final Long check_list_id;

    public String title;

    public Boolean status;

    public final Long note_id;

    public CheckListModel(Long id, String title, Boolean status, Long note_id) {
        this.check_list_id = id;
        this.title = title;
        this.status = status;
        this.note_id = note_id;
    }

    // Set bits in defaultsMask replace an argument by its default: 1 = id, 8 = note_id (both null).
    public CheckListModel(Long id, String title, Boolean status, Long note_id, int defaultsMask) {
        // For example, a mask of 9 sets both bits, so id and note_id become null while title and
        // status pass through unchanged; other bits have no effect.
        this((defaultsMask & 1) != 0 ? null : id, title, status, (defaultsMask & 8) != 0 ? null : note_id);
    }

    public final Long getCheckListId() {
        return this.check_list_id;
    }

    public final Long getNoteId() {
        return this.note_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CheckListModel) {
            CheckListModel other = (CheckListModel) o;
            return Objects.equals(check_list_id, other.check_list_id) && Objects.equals(title, other.title)
                    && Objects.equals(status, other.status) && Objects.equals(note_id, other.note_id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, null counting as 0, so entries
        // that are equal by equals hash alike.
        int result = (check_list_id != null ? check_list_id.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        return result + (note_id != null ? note_id.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("CheckListModel(check_list_id=").append(check_list_id).append(", title=").append(title)
                .append(", status=").append(status).append(", note_id=").append(note_id).append(")").toString();
    }

}
