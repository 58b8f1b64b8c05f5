package entities;

/** Row of the "favourites" table: a file the user starred (same columns as RecentFile). */
public class FavouriteFile extends RecentFile {
}
