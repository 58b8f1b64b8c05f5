// Stand-in for the Kotlin stdlib's File.extension (FilesKt.getExtension) under the name the file
// chooser and the result screen use.
package fileext;

import java.io.File;

public final class FileExtensions {
    public static String extensionOf(File file) {
        return kotlin.io.FilesKt.getExtension(file);
    }
}
