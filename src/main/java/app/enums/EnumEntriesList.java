/*
 * Exposes an enum's constant array as a read-only list whose lookups go by ordinal instead of a
 * scan. An element counts as present only when the slot at its ordinal holds that same instance,
 * and lastIndexOf returns whatever indexOf does, since an ordinal names one slot.
 */
package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import strings.MessageStrings;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList<T extends Enum<T>> extends AbstractList implements EnumEntries, Serializable
{
    /**
     * The ordinal lookups assume slot i holds the constant whose ordinal is i; a misplaced
     * constant is never found by contains or indexOf.
     */
    public final T[] entries;

    public EnumEntriesList(T[] entries)
    {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final int getSize()
    {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element)
    {
        // Null and non-enum objects are rejected here, so an ordinal is only read from a real
        // enum.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        // An ordinal outside the array never matches.
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry;
    }

    @Override
    public final Object get(int index) {
        T[] array = this.entries;
        int length = array.length;
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(MessageStrings.indexAndSize(index, length, "index: ", ", size: "));
        }
        return array[index];
    }

    @Override
    public final int indexOf(Object element)
    {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        // Identity, not equality: a constant of another enum with ordinal 1 reaches entries[1] but
        // is not that instance, so -1 comes back.
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element)
    {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        return indexOf(entry);
    }
}
