// Stand-in for kotlin's Function0 under the obfuscated name the image picker uses.
package x6;

import kotlin.jvm.functions.Function0;

public interface Callback2 extends Function0 {
}
