/*
 * Holds a coroutine context as a left-leaning chain in which each node adds one element to the
 * context on its left. Lookups walk from the newest element leftward, fold visits elements oldest
 * first, and removal rebuilds only the nodes in front of the removed element. Equality compares
 * element counts and then membership, so element order does not matter.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.*
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

public class CombinedContext(public val element: Element, public val left: CoroutineContext): CoroutineContext, Serializable {

    /**
     * Flattens the elements in fold order into an array that is serialized in place of the chain;
     * the check confirms that count matched the number of elements visited.
     */
    private fun writeReplace(): Any {
        val n = count()
        val elements = arrayOfNulls<CoroutineContext>(n)
        val index = Ref.IntRef()
        fold(Unit) { _, element ->
            elements[index.element++] = element
        }
        check(index.element == n)
        return Serialized(elements)
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * A match in this node returns left directly; otherwise an unchanged tail keeps this node and
     * an emptied tail collapses to the bare element.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Starts at 2 because the deepest left is one plain element, as containsAll also assumes: a
     * chain over A, B and C counts 2 at the top node and reaches 3 after one step.
     */
    private fun count(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.count() == count() && other.containsAll(this)

    /**
     * Summing the element hashes down the chain makes the result independent of order, matching
     * equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
