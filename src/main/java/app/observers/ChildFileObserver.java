/*
 * Watches one directory and hands each event to the parent RecursiveFileObserver. It turns the
 * event's relative name into a path by joining this observer's path, "/" and the name, so "/docs"
 * and "a.xlsx" become "/docs/a.xlsx".
 */
package app.observers;

import android.os.FileObserver;

import com.google.android.material.datepicker.f_2;

public final class ChildFileObserver extends FileObserver {

    public final RecursiveFileObserver parent;
    public final String path;

    public ChildFileObserver(RecursiveFileObserver recursiveFileObserver, String path, int mask) {
        super(path, mask);
        this.parent = recursiveFileObserver;
        this.path = path;
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, String name) {
        String fullPath = f_2.l(new StringBuilder(), this.path, "/", name);
        this.parent.onEvent(event, fullPath);
    }
}
