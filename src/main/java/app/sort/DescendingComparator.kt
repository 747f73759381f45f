/*
 * Gives reverse natural order by swapping operands; reversed() returns the AscendingComparator
 * singleton.
 */
package app.sort

internal object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
