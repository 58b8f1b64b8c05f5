// Stand-in for kotlinx.coroutines' launch/CoroutineScope(...) builders under the obfuscated name
// the image picker uses.
package H6;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    public static CoroutineScope createScope(CoroutineContext context) {
        return coroutines.CoroutineBuilders.scopeOf(context);
    }

    public static Job launch(CoroutineScope scope, Function2 block) {
        return coroutines.CoroutineBuilders.launch(scope, block);
    }
}
