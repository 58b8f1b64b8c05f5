package app.data;

/** The data item RecyclerItemBinding's plain-data form (layout type 2) holds. */
public final class ItemInfo {
}
