package app.work

import kotlin.coroutines.Continuation

/** Holds the continuation that a [WorkerRunCoroutine] resumes. */
class ResultHolder(val continuation: Continuation<Any?>)
