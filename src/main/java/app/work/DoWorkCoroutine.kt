package app.work

import androidx.work.CoroutineWorker

/**
 * Runs [CoroutineWorker.doWork] and reports its result or failure.
 */
internal class DoWorkCoroutine(
    private val worker: CoroutineWorker
) {
    suspend operator fun invoke(): Unit {
        try {
            val r = worker.doWork()
            worker.v.set(r)
        } catch (t: Throwable) {
            worker.v.setException(t)
        }
    }
}
