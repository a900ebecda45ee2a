package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The serialized form of a [CombinedContext]: its elements, oldest first. */
class Serialized(val elements: Array<CoroutineContext?>) : Serializable {
    /** Rebuilds the context by adding the elements back in order. */
    private fun readResolve(): Any = elements.fold(EmptyCoroutineContext as CoroutineContext) { acc, element -> acc + element!! }
}
