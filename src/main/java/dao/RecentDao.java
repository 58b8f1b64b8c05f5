/*
 * Runs hand-written SQL against the Room database for two tables that share the id, name and path
 * columns. One helper binds string arguments and runs updates, one counts the rows for a path, and
 * a generic reader maps rows into an entity type the caller supplies. Inserts leave id to the
 * database and the readers sort by descending id, so the row inserted last comes first. Deletes
 * and counts match the exact path string.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import entities.RecentFile;
import entities.FavouriteFile;

/** DAO of the "file-database": recents (RecentFile) and favourites (FavouriteFile). */
public final class RecentDao {
    private final RoomDatabase db;

    public RecentDao(RoomDatabase db) {
        this.db = db;
    }

    private void execute(String sql, String... args) {
        SupportSQLiteStatement statement = db.compileStatement(sql);
        // Placeholders are numbered from 1, hence i + 1; args must match the ? marks in number and
        // order.
        for (int i = 0; i < args.length; i++) {
            statement.bindString(i + 1, args[i]);
        }
        // Used for INSERT as well as DELETE; the count of affected rows is discarded.
        statement.executeUpdateDelete();
    }

    private int count(String sql, String path) {
        Cursor cursor = db.query(sql, new Object[] {path});
        try {
            // COUNT(*) gives one row, and an empty cursor would still yield 0 rather than throw.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * maker creates a fresh object for each row, so FavouriteFile reuses the RecentFile field
     * mapping; table is joined into the SQL text, not bound.
     */
    private <T extends RecentFile> List<T> rows(String table, Supplier<T> maker) {
        Cursor cursor = db.query("SELECT id, name, path FROM " + table + " ORDER BY id DESC", null);
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T entry = maker.get();
                entry.id = cursor.getLong(0);
                entry.name = cursor.getString(1);
                entry.path = cursor.getString(2);
                list.add(entry);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Recent files, newest first. */
    public List<RecentFile> getAllRecents() {
        return rows("recents", RecentFile::new);
    }

    /** Favourites, newest first. */
    public List<FavouriteFile> getAllEntries() {
        return rows("favourites", FavouriteFile::new);
    }

    public void insertRecentFile(RecentFile entry) {
        // Nothing stops a second row with the same path; countRecentByPath reports how many exist.
        execute("INSERT INTO recents (name, path) VALUES (?, ?)", entry.name, entry.path);
    }

    public void insertFavourite(FavouriteFile entry) {
        execute("INSERT INTO favourites (name, path) VALUES (?, ?)", entry.name, entry.path);
    }

    public int countRecentByPath(String path) {
        return count("SELECT COUNT(*) FROM recents WHERE path = ?", path);
    }

    public int countEntriesByPath(String path) {
        return count("SELECT COUNT(*) FROM favourites WHERE path = ?", path);
    }

    public void deleteRecentByPath(String path) {
        // Removes every row with this path, duplicates included.
        execute("DELETE FROM recents WHERE path = ?", path);
    }

    public void deleteEntryByPath(String path) {
        execute("DELETE FROM favourites WHERE path = ?", path);
    }
}
