package app.priority;

import android.util.SparseArray;

import com.google.android.material.datepicker.f_2;

import e3.d_2;

import java.util.HashMap;

public abstract class PriorityConverter {
    public static final HashMap<d_2, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<d_2> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(d_2.DEFAULT, 0);
        valueByPriority.put(d_2.VERY_LOW, 1);
        valueByPriority.put(d_2.HIGHEST, 2);
        // The reverse table is built from the same map, so the two stay inverse only while every
        // value is unique.
        for (d_2 priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Throws for any d_2 constant not put in the map above.
     */
    public static int priorityToValue(d_2 priority) {
        Integer result = valueByPriority.get(priority);
        if (result == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return result;
    }

    /**
     * Only 0, 1 and 2 map back; any other value throws.
     */
    public static d_2 valueToPriority(int value) {
        d_2 result = priorityByValue.get(value);
        if (result == null) {
            throw new IllegalArgumentException(f_2.f(value, "Unknown Priority for value "));
        }
        return result;
    }

}
