// Stand-in for Glide's Encoder under the name the app's merged ComponentHolder uses.
package encoding;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
