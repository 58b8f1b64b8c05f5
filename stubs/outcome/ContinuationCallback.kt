// Stand-in for the Privacy Sandbox client's continuation-backed OutcomeReceiver (topics/api/TopicsFetcher):
// the platform's result resumes the suspended call, its error resumes it with that exception.
package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback<R : Any, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    override fun onResult(result: R) = continuation.resume(result)
    override fun onError(error: E) = continuation.resumeWithException(error)
}
