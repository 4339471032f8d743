/*
 * Holds every stored attribute of a note: title, body, type and check flags, reminder text and
 * flag, deletion, pin, archive, star and lock flags, colour and creation text. Boxed fields may be
 * null, while the primitive flags always hold true or false. Equality, hashing and the text form
 * cover all fourteen fields by value, so a difference in any single flag makes two notes unequal.
 */
package app.notes.model;

import java.util.Objects;

public final class NoteModel {

    public final Long id;

    public String note_title;

    public String note_detail;

    public Boolean is_check;

    /**
     * The false initializer is overwritten by both constructors, which always assign is_delete
     * explicitly.
     */
    public boolean is_delete = false;
    public boolean is_pinned;
    public boolean is_archive;

    public Boolean note_type;

    public boolean is_stared;
    public boolean is_lock;
    public boolean is_reminder;
    public String reminder;
    public String create_at;

    public Integer color;

    /**
     * Parameter order differs from field order: note_type comes before is_check, and color sits
     * between is_pinned and is_stared, so callers must follow this list rather than the field
     * declarations.
     */
    public NoteModel(Long id, String note_title, String note_detail, Boolean note_type, Boolean is_check,
                     String reminder, boolean is_reminder, boolean is_delete, boolean is_pinned,
                     Integer color,
                     boolean is_stared, boolean is_lock
            , boolean is_archive,
                     String create_at
    ) {
        this.id = id;
        this.note_title = note_title;
        this.note_detail = note_detail;
        this.note_type = note_type;
        this.is_check = is_check;
        this.reminder = reminder;
        this.is_reminder = is_reminder;
        this.is_delete = is_delete;
        this.is_pinned = is_pinned;
        this.color = color;
        this.is_stared = is_stared;
        this.is_lock = is_lock;
        this.is_archive = is_archive;

        this.create_at = create_at;
    }

    // Set bits in defaultsMask replace an argument by its default: 1 = id (null), 0x80 = is_delete (false).
    public NoteModel(Long id, String note_title, String note_detail, Boolean note_type, Boolean is_check,
                     String reminder, boolean is_reminder, boolean is_delete, boolean is_pinned,
                     Integer color,
                     boolean is_stared, boolean is_lock
            , boolean is_archive,
                     String create_at, int defaultsMask
    ) {
        // Only bits 1 and 0x80 are applied; for example, a mask of 0x81 builds a note with a null
        // id and is_delete false, while every other argument, including is_archive, passes through
        // as given.
        this((defaultsMask & 1) != 0 ? null : id, note_title, note_detail, note_type, is_check, reminder, is_reminder,
                (defaultsMask & 0x80) != 0 ? false : is_delete, is_pinned, color, is_stared, is_lock, is_archive,
                create_at);
    }

    public final Boolean getIsCheck() {
        return this.is_check;
    }


    public final boolean getIsArchive() {
        return this.is_archive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NoteModel) {
            NoteModel other = (NoteModel) o;
            // Boxed fields are compared with Objects.equals, which treats two nulls as equal,
            // while the primitive flags use ==.
            return Objects.equals(id, other.id) && Objects.equals(note_title, other.note_title)
                    && Objects.equals(note_detail, other.note_detail) && Objects.equals(note_type, other.note_type)
                    && Objects.equals(is_check, other.is_check) && Objects.equals(reminder, other.reminder)
                    && is_reminder == other.is_reminder && is_delete == other.is_delete
                    && is_pinned == other.is_pinned && Objects.equals(color, other.color)
                    && is_stared == other.is_stared && is_lock == other.is_lock && is_archive == other.is_archive
                    && Objects.equals(create_at, other.create_at);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step adds one field and then multiplies by 31, with nulls and false counting as 0
        // and true as 1, so the fourteen fields fold into one int that wraps silently on overflow.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (note_title != null ? note_title.hashCode() : 0)) * 31;
        result = (result + (note_detail != null ? note_detail.hashCode() : 0)) * 31;
        result = (result + (note_type != null ? note_type.hashCode() : 0)) * 31;
        result = (result + (is_check != null ? is_check.hashCode() : 0)) * 31;
        result = (result + (reminder != null ? reminder.hashCode() : 0)) * 31;
        result = (result + (is_reminder ? 1 : 0)) * 31;
        result = (result + (is_delete ? 1 : 0)) * 31;
        result = (result + (is_pinned ? 1 : 0)) * 31;
        result = (result + (color != null ? color.hashCode() : 0)) * 31;
        result = (result + (is_stared ? 1 : 0)) * 31;
        result = (result + (is_lock ? 1 : 0)) * 31;
        result = (result + (is_archive ? 1 : 0)) * 31;
        return result + (create_at != null ? create_at.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in the same order as the constructor parameters, which makes log output
        // easy to match against a constructor call.
        return new StringBuilder("NoteModel(id=").append(id).append(", note_title=").append(note_title)
                .append(", note_detail=").append(note_detail).append(", note_type=").append(note_type)
                .append(", is_check=").append(is_check).append(", reminder=").append(reminder)
                .append(", is_reminder=").append(is_reminder).append(", is_delete=").append(is_delete)
                .append(", is_pinned=").append(is_pinned).append(", color=").append(color)
                .append(", is_stared=").append(is_stared).append(", is_lock=").append(is_lock)
                .append(", is_archive=").append(is_archive).append(", create_at=").append(create_at).append(")")
                .toString();
    }

}
