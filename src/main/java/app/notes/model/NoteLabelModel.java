/*
 * Links one label to one note by their ids. Its own id is fixed at construction while the two link
 * ids stay writable, and equality, hashing and text form use all three ids by value.
 */
package app.notes.model;

import java.util.Objects;

public final class NoteLabelModel {

    public final Long id;

    public Long label_id;


    public Long note_id;

    // Bit 1 of defaultsMask replaces id by its default (null).
    public NoteLabelModel(Long id, Long label_id, Long note_id, int defaultsMask) {
        // This masked constructor is the only one, so every caller passes a mask; a mask of 0
        // keeps the given id, while 1 leaves it null.
        this.id = (defaultsMask & 1) != 0 ? null : id;
        this.label_id = label_id;
        this.note_id = note_id;
    }

    public final Long getId() {
        return this.id;
    }

    public final Long getLabelId() {
        return this.label_id;
    }

    public final Long getNoteId() {
        return this.note_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NoteLabelModel) {
            NoteLabelModel other = (NoteLabelModel) o;
            return Objects.equals(id, other.id) && Objects.equals(label_id, other.label_id)
                    && Objects.equals(note_id, other.note_id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as the other models; when all three ids are null the result is
        // 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (label_id != null ? label_id.hashCode() : 0)) * 31;
        return result + (note_id != null ? note_id.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("NoteLabelModel(id=").append(id).append(", label_id=").append(label_id)
                .append(", note_id=").append(note_id).append(")").toString();
    }

}
