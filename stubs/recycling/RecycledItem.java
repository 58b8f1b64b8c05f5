// Stand-in for a library poolable item of unknown origin that the app's merged ComponentHolder
// clears.
package recycling;

public class RecycledItem {
    public Object payload;
    public Object tag;
}
