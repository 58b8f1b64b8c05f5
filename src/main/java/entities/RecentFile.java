package entities;

/** Row of the "recents" table: a file the user opened, newest last inserted. */
public class RecentFile {
    /**
     * The database assigns the id. Entries built only for insertion keep the default 0.
     */
    public long id;
    public String name;
    public String path;
}
