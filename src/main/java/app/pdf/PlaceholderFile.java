/*
 * A File that keeps its given path but always reports "..." as its name.
 */
package app.pdf;

import java.io.File;

public final class PlaceholderFile extends File
{
    @Override
    public final String getName()
    {
        return "...";
    }

    public PlaceholderFile(String path)
    {
        super(path);
    }
}
