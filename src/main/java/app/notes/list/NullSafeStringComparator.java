/*
 * Sorts strings from highest to lowest, with nulls after every non-null value. Because each
 * element is cast to String, any other type throws ClassCastException.
 */
package app.notes.list;

import java.util.Comparator;

// Reverse natural order of strings, tolerating nulls.
public final class NullSafeStringComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Comparable second = (String) t2;
        String first = (String) t;
        return second == first ? 0 : second == null ? -1 : first == null ? 1 : second.compareTo(first);
    }
}
