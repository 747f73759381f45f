/*
 * Provides one Comparator that picks its ordering by kind, and each branch casts both arguments to
 * its own type, so an instance must only see objects of that type. Kinds 0 and 1 order reports
 * through a2.d_2.a, and kind 0 also applies the LorraRelSender guard. Kind 13 builds further
 * instances of kinds 15 to 20 to compare lists by their maxima. Any kind not matched falls through
 * to ordering Files by lastModified, oldest first.
 */
package lorrarel

import f4.j_2
import f4.k_2

import java.io.File
import java.util.Collections

import t4.f
import t4.l_2
import t4.o_2

import u4.t0_2

import x7.a0_2
import x7.b1_2

import z2.s0_2

import z6.d0_2

class ReportComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o: Any, o1: Any): Int {
        // i2 stays 0 unless the kind 0 comparison runs and returns.
        var i2 = 0
        when (kind) {
            0 -> {
                val first = o as a2.d_2
                val second = o1 as a2.d_2
                // When the guard on LorraRelSender is active, or the comparison throws, it yields
                // 0 and so treats the reports as equal.
                if (!d2.a_2.b(LorraRelSender::class.java)) {
                    try {
                        i2 = first.a(second)
                    } catch (th: Throwable) {
                        d2.a_2.a(LorraRelSender::class.java, th)
                    }
                }
                return i2
            }
            1 -> return (o as a2.d_2).a(o1 as a2.d_2)
            2 -> {
                val first = o as e2.a_2
                val second = o1 as e2.a_2
                val firstUpgradeLockTimestamp = first.c
                if (firstUpgradeLockTimestamp != null) {
                    val j = firstUpgradeLockTimestamp;
                    val j2 = second.c
                    if (j2 == null) {
                        return 1
                    }
                    // Nulls sort first, then larger c values: with j = 5, j2 = 7 gives 1, j2 = 5
                    // gives 0 and j2 = 3 gives -1.
                    return if (j2 >= j) if (j2 != j) 1 else 0 else -1
                }
                // A null first gives -1 against a non-null second and 0 when the second is also
                // null.
                return if (second.c == null) 0 else -1
            }
            4 -> {
                val b2 = o as c4.b
                val b3 = o1 as c4.b
                // Orders by c ascending, and breaks ties by b's natural order.
                val compare = Integer.compare(b2.c, b3.c)
                return if (compare == 0) b2.b.compareTo(b3.b) else compare
            }
            5 -> {
                val first = o as j_2
                val second = o1 as j_2
                val secondInner = second.a
                return k_2.b(first.a.c, secondInner.c)
            }
            6 -> {
                val first = o as k4.d_2
                // The swapped arguments give descending b: b values 3 and 7 yield compare(7, 3) =
                // 1, so the 3 sorts after the 7.
                return Integer.compare((o1 as k4.d_2).b, first.b)
            }
            7 -> {
                val first = o as s4.d_2
                val second = o1 as s4.d_2
                val secondInner = second.a
                return Integer.compare(first.a.b, secondInner.b)
            }
            8 -> {
                val first = o as s4.c_2
                val second = o1 as s4.c_2
                val secondValue = second.b
                return java.lang.Long.compare(first.b, secondValue)
            }
            9 -> {
                val first = o as s0_2
                // Subtracting first from second orders by x descending.
                return (o1 as s0_2).x - first.x
            }
            10 -> {
                val list = o as List<*>
                // Only the first element of each list counts, and an empty list throws
                // IndexOutOfBoundsException.
                return (list[0] as l_2).c((o1 as List<*>)[0] as l_2)
            }
            11 -> {
                val first = o as Int
                val second = o1 as Int
                var result = 1
                // -1 sorts before every other value: (-1, 4) gives -1, (4, -1) gives 1 and (7, 4)
                // gives 3.
                if (first == -1) {
                    result = if (second == -1) 0 else -1
                } else if (second != -1) {
                    result = first - second
                }
                return result
            }
            12 -> return 0
            13 -> {
                val list4 = o as List<o_2>
                val list5 = o1 as List<o_2>
                val max4 = Collections.max(list4, ReportComparator(15))
                val max5 = Collections.max(list5, ReportComparator(16))
                // Combines the kind 17 comparison of the maxima picked by kinds 15 and 16, the
                // list sizes, and the maxima picked by kinds 18 and 19 compared by kind 20;
                // Collections.max throws NoSuchElementException on an empty list.
                return d0_2.f(ReportComparator(17).compare(max4, max5)).a(list4.size, list5.size).b(
                    Collections.max(list4, ReportComparator(18)), Collections.max(list5, ReportComparator(19)), ReportComparator(
                        20
                    )
                ).e()
            }
            14 -> {
                val list2 = o as List<f>
                // Compares the natural maximum of each list, so an empty list throws.
                return Collections.max(list2).c(Collections.max(o1 as List<f>))
            }
            // These kinds share one comparison and so order identically.
            15, 16, 17 -> return o_2.c(o as o_2, o1 as o_2)
            18, 19, 20 -> return o_2.d(o as o_2, o1 as o_2)
            21 -> {
                val first = o as com.google.android.exoplayer2.ui.o_2
                val second = o1 as com.google.android.exoplayer2.ui.o_2
                // Orders by b descending, then c ascending, then d ascending.
                val compare4 = Integer.compare(second.b, first.b)
                if (compare4 != 0) {
                    return compare4
                }
                val compare5 = first.c.compareTo(second.c)
                if (compare5 != 0) {
                    return compare5
                }
                return first.d.compareTo(second.d)
            }
            22 -> {
                val first = o as com.google.android.exoplayer2.ui.o_2
                val second = o1 as com.google.android.exoplayer2.ui.o_2
                // Unlike kind 21, every key here is descending: a, then c, then d.
                val compare = Integer.compare(second.a, first.a)
                if (compare != 0) {
                    return compare
                }
                val compare2 = second.c.compareTo(first.c)
                if (compare2 != 0) {
                    return compare2
                }
                return second.d.compareTo(first.d)
            }
            23 -> return (o as t0_2).a - (o1 as t0_2).a
            // Float.compare places NaN after every number and -0.0 before 0.0.
            24 -> return java.lang.Float.compare((o as t0_2).c, (o1 as t0_2).c)
            25 -> {
                val first = o as b1_2
                val second = o1 as b1_2
                return (first as a0_2).a.compareTo((second as a0_2).a)
            }
            // Only the first z7.a_2.e characters of each name are compared, and a shorter name
            // throws StringIndexOutOfBoundsException.
            26 -> return (o as File).name.substring(
                0, z7.a_2.e).compareTo((o1 as File).name.substring(0, z7.a_2.e))
            // Swapped arguments order names descending.
            27 -> return (o1 as File).name.compareTo((o as File).name)
            else -> return java.lang.Long.compare((o as File).lastModified(), (o1 as File).lastModified())
        }
    }
}
