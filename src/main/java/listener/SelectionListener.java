package listener;

/** Told which row of a gallery list was tapped, with its item (also named Z1.Listener). */
public interface SelectionListener {
    /**
     * The item is untyped, so implementers cast it to the row's model.
     */
    void onSelected(int position, Object item);
}
