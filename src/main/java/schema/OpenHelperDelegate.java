/*
 * Defines the version-2 schema: three tables with the same id, name and path columns, created by
 * createTables for both a fresh database and the 1-to-2 migration.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Schema (version 2) of the "file-database": creates and drops its three tables. */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Adding a name here makes both create and drop cover it.
     */
    static final String[] TABLES = {"recents", "favourites", "recent_edit_files"};
    public final RoomDatabase database;

    public OpenHelperDelegate(RoomDatabase database) {
        super(2);
        this.database = database;
    }

    static void createTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            // IF NOT EXISTS lets the migration run on a database that already holds some of these
            // tables without failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table
                + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT)");
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {}

    @Override
    public void onOpen(SupportSQLiteDatabase db) {}
}
