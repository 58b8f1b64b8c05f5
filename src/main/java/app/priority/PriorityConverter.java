/*
 * Two-way mapping between Priority constants and integer codes, built once when the class loads:
 * DEFAULT is 0, VERY_LOW 1, HIGHEST 2. The reverse SparseArray is filled from the forward map, and
 * looking up anything outside these three throws.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.material.datepicker.f_2;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public abstract class PriorityConverter {
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        for (Priority priority : valueByPriority.keySet()) {
            // HashMap iteration order is unspecified; SparseArray.append still keeps keys sorted
            // when a key arrives out of order.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Throws for any Priority constant not put in the map above.
     */
    public static int priorityToValue(Priority priority) {
        Integer result = valueByPriority.get(priority);
        if (result == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return result;
    }

    public static Priority valueToPriority(int value) {
        Priority result = priorityByValue.get(value);
        // SparseArray.get returns null for an absent key, so a value such as 3 or -1 throws here.
        if (result == null) {
            throw new IllegalArgumentException(f_2.f(value, "Unknown Priority for value "));
        }
        return result;
    }

}
