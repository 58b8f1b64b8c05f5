// Stand-in for a library query runner of unknown origin that the app's merged ComponentHolder
// implements.
package response;

import tasks.TextCallback;

public interface ResponseHandler {
    Object query(TextCallback query);
}
