// Stand-in for the executor that the Privacy Sandbox topics client (copied in topics/api) hands to
// TopicsManager.getTopics: it runs each callback on the calling thread.
package executor

import java.util.concurrent.Executor

class ResultCallback(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
