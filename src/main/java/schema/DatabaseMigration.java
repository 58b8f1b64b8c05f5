package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Migration of the "file-database" from version 1 to 2: adds the tables version 1 lacks. */
public final class DatabaseMigration extends Migration {
    public final int mode;

    public DatabaseMigration(int startVersion, int endVersion, int mode) {
        super(startVersion, endVersion);
        this.mode = mode;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves the tables version 1 already has, and their rows,
        // untouched.
        OpenHelperDelegate.createTables(db);
    }
}
