/*
 * Holds a label's id and title, with equality and hashing over both fields, so two instances with
 * the same id and title match in sets and maps.
 */
package app.notes.model;

import java.util.Objects;

public final class LabelModel {

    public final Long id;

    public String title;

    public LabelModel(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    // Bit 1 of defaultsMask replaces id by its default (null).
    public LabelModel(Long id, String title, int defaultsMask) {
        // For example, a mask of 1 yields a label with a null id and the given title; any other
        // bit is ignored.
        this((defaultsMask & 1) != 0 ? null : id, title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LabelModel) {
            LabelModel other = (LabelModel) o;
            return Objects.equals(id, other.id) && Objects.equals(title, other.title);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = (id != null ? id.hashCode() : 0) * 31;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LabelModel(id=").append(id).append(", title=").append(title).append(")").toString();
    }

}
