package collections

import kotlin.collections.AbstractMutableSet as AbstractSetBase

/**
 * Base class for sets of map entries. Membership checks are delegated to [containsEntry]
 * and removals to [removeEntry]; elements that are not map entries are never contained
 * and never removed.
 */
internal abstract class AbstractEntrySet<E : Map.Entry<*, *>> : AbstractSetBase<E>() {

    /** Returns `true` if set contains specified [element], `false` otherwise. */
    final override fun contains(element: E): Boolean = containsEntry(element)

    /** Removes the specified [element] from this set and returns `true` if the [element] was removed. */
    open fun removeEntry(element: E): Boolean = super.remove(element)

    /**
     * Routing through removeEntry lets subclasses change removal while this override stays final.
     */
    final override fun remove(element: E): Boolean = removeEntry(element)

    /** Returns `true` if this set holds the given entry. */
    abstract fun containsEntry(element: E): Boolean
}
