package app.work

import androidx.work.CoroutineWorker
import kotlin.coroutines.resume

/**
 * Coroutine body run on behalf of a [CoroutineWorker] that would complete [input].
 */
internal class WorkerRunCoroutine(
    private val input: ResultHolder,
    private val worker: CoroutineWorker
) {
    suspend operator fun invoke(): Unit {
        val holder = input
        // always fails before a result can be set
        holder.continuation.resume(throw IllegalStateException("Not implemented"))
    }
}
