/*
 * A single Function2 whose mode picks the behaviour: folder-name ordering that puts "Camera"
 * first, File orderings by name, size or modification time, and two folds over coroutine context
 * elements. One fold builds comma-separated text and the other merges an element into a context.
 * The ordering modes return ints in compare form, which ComparatorAdapter can turn into a
 * Comparator.
 */
package app.media;

import java.io.File;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComparatorFunction implements Function2 {
    public final int mode;

    public ComparatorFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                String name = (String) obj;
                String other = (String) obj2;
                int result;
                // "Camera" sorts before anything else, from either side
                if (Intrinsics.areEqual(name, other)) {
                    result = 0;
                } else if (Intrinsics.areEqual(other, "Camera")) {
                    result = 1;
                } else if (Intrinsics.areEqual(name, "Camera")) {
                    result = -1;
                } else {
                    // Other names compare ignoring case, so "apple" against "Banana" gives a
                    // negative result. The "Camera" checks above are case-sensitive, so "camera"
                    // gets no special place.
                    result = name.compareToIgnoreCase(other);
                }
                return result;
            }
            case 1: {
                // Modes 1 and 5 sort files by name in ascending order, using case-sensitive
                // String.compareTo.
                File file = (File) obj;
                File file2 = (File) obj2;
                String name = file.getName();
                String otherName = file2.getName();
                return name.compareTo(otherName);
            }
            case 2: {
                File file = (File) obj;
                // Reading the second file's name first reverses the order, so modes 2 and 6 sort
                // names in descending order.
                String name = ((File) obj2).getName();
                String otherName = file.getName();
                return name.compareTo(otherName);
            }
            case 3: {
                File file = (File) obj;
                // Passing the second file's size first puts the largest file first. Modes 3 and 7
                // match, as do modes 4 and 8, which put the newest modification time first.
                return Intrinsics.compare(((File) obj2).length(), file.length());
            }
            case 4: {
                File file = (File) obj;
                return Intrinsics.compare(((File) obj2).lastModified(), file.lastModified());
            }
            case 5: {
                File file = (File) obj;
                File file2 = (File) obj2;
                String name = file.getName();
                String otherName = file2.getName();
                return name.compareTo(otherName);
            }
            case 6: {
                File file = (File) obj;
                String name = ((File) obj2).getName();
                String otherName = file.getName();
                return name.compareTo(otherName);
            }
            case 7: {
                File file = (File) obj;
                return Intrinsics.compare(((File) obj2).length(), file.length());
            }
            case 8: {
                File file = (File) obj;
                return Intrinsics.compare(((File) obj2).lastModified(), file.lastModified());
            }
            case 9: {
                String acc = (String) obj;
                Element element = (Element) obj2;
                // Joins element text with ", ". The first element arrives with an empty
                // accumulator and is added without a separator.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 10: {
                CoroutineContext acc = (CoroutineContext) obj;
                Element element = (Element) obj2;
                CoroutineContext result = element;
                // Removes any element with the same key, so the new element replaces it. If
                // nothing else remains, the element alone is the result.
                CoroutineContext rest = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (rest != empty) {
                    // Keeps the interceptor as the outermost element
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = rest.get(key);
                    if (interceptor == null) {
                        result = new CombinedContext(rest, element);
                    } else {
                        CoroutineContext left = rest.minusKey(key);
                        if (left == empty) {
                            result = new CombinedContext(result, interceptor);
                        } else {
                            result = new CombinedContext(new CombinedContext(left, element), interceptor);
                        }
                    }
                }
                return result;
            }
            default: {
                File file = (File) obj;
                File file2 = (File) obj2;
                // Compares the timestamps directly with the newest first, the same order as modes
                // 4 and 8.
                return file.lastModified() > file2.lastModified() ? -1
                        : file.lastModified() == file2.lastModified() ? 0 : 1;
            }
        }
    }
}
