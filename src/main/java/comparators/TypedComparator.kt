/*
 * Orders pairs of objects by one of nine strategies chosen by the type field, which the
 * no-argument constructor sets to 7. Types 1 to 4 compare two byte sequences lexicographically,
 * reading each byte as unsigned. Type 5 sorts views by their top edge, type 6 uses natural
 * ordering, and type 7 compares clones of d as Dates. Any other type compares strings from index 4
 * onward. The casts in each branch assume that both arguments match the type.
 */
package comparators

import android.view.View
import java.util.Comparator
import java.util.Date
import java.util.NoSuchElementException

class TypedComparator : Comparator<Any> {
    /**
     * Public and mutable, so changing it changes the ordering of a comparator that is already in
     * use.
     */
    @JvmField
    var type: Int = 0
    constructor(type: Int) {
        this.type = type
    }
    constructor() {
        type = 7
    }

    override fun compare(obj: Any, obj2: Any): Int {
        when (type) {
            0 -> {
                val scope = obj as com.google.android.gms.common.api.Scope
                return scope.getScopeUri()
                    .compareTo((obj2 as com.google.android.gms.common.api.Scope).getScopeUri())
            }
            1 -> {
                val left = obj as com.google.android.gms.internal.auth.zzee
                val right = obj2 as com.google.android.gms.internal.auth.zzee
                val leftSize = left.zzd()
                val rightSize = right.zzd()
                var leftIndex = 0
                var rightIndex = 0
                // Walks both sequences in step up to the shorter length, and the first differing
                // unsigned byte decides. For example, 0x80 (128) sorts after 0x7F (127), even
                // though as a signed byte it is -128.
                while (leftIndex < leftSize && rightIndex < rightSize) {
                    if (leftIndex >= leftSize) throw NoSuchElementException()
                    val nextLeft = leftIndex + 1
                    val leftByte = left.b(leftIndex).toInt() and 0xFF
                    if (rightIndex >= rightSize) throw NoSuchElementException()
                    val nextRight = rightIndex + 1
                    val rightByte = right.b(rightIndex).toInt() and 0xFF
                    val compare = leftByte.compareTo(rightByte)
                    if (compare != 0) {
                        return compare
                    }
                    leftIndex = nextLeft
                    rightIndex = nextRight
                }
                // All shared positions matched, so the shorter sequence sorts first. Equal sizes
                // give 0.
                return left.zzd().compareTo(right.zzd())
            }
            2 -> {
                val left = obj as com.google.android.gms.internal.icing.zzcl
                val right = obj2 as com.google.android.gms.internal.icing.zzcl
                val leftIterator = left.iterator() as com.google.android.gms.internal.icing.zzcq
                val rightIterator = right.iterator() as com.google.android.gms.internal.icing.zzcq
                // Same unsigned lexicographic order as type 1, but driven by iterators. The loop
                // stops as soon as either iterator runs out, and size then breaks the tie.
                while (leftIterator.hasNext() && rightIterator.hasNext()) {
                    val leftByte = leftIterator.nextByte().toInt() and 0xFF
                    val compare2 = leftByte.compareTo(rightIterator.nextByte().toInt() and 0xFF)
                    if (compare2 != 0) {
                        return compare2
                    }
                }
                return left.size().compareTo(right.size())
            }
            3 -> {
                val left = obj as com.google.android.gms.internal.measurement.zzii
                val right = obj2 as com.google.android.gms.internal.measurement.zzii
                val leftIterator = left.iterator() as com.google.android.gms.internal.measurement.zzio
                val rightIterator = right.iterator() as com.google.android.gms.internal.measurement.zzio
                // Same scheme, with each value from zza masked to unsigned and the zzb() results
                // compared when no byte differs.
                while (leftIterator.hasNext() && rightIterator.hasNext()) {
                    val leftByte = leftIterator.zza().toInt() and 0xFF
                    val compare3 = leftByte.compareTo(rightIterator.zza().toInt() and 0xFF)
                    if (compare3 != 0) {
                        return compare3
                    }
                }
                return left.zzb().compareTo(right.zzb())
            }
            4 -> {
                val left = obj as com.google.android.gms.internal.play_billing.zzba
                val right = obj2 as com.google.android.gms.internal.play_billing.zzba
                val leftSize = left.zzd()
                val rightSize = right.zzd()
                var leftIndex = 0
                var rightIndex = 0
                while (leftIndex < leftSize && rightIndex < rightSize) {
                    if (leftIndex >= leftSize) throw NoSuchElementException()
                    val nextLeft = leftIndex + 1
                    val leftByte = left.b(leftIndex).toInt() and 0xFF
                    if (rightIndex >= rightSize) throw NoSuchElementException()
                    val nextRight = rightIndex + 1
                    val rightByte = right.b(rightIndex).toInt() and 0xFF
                    val compare4 = leftByte.compareTo(rightByte)
                    if (compare4 != 0) {
                        return compare4
                    }
                    leftIndex = nextLeft
                    rightIndex = nextRight
                }
                return left.zzd().compareTo(right.zzd())
            }
            5 -> {
                val view = obj as View
                // Difference of the pixel tops, so the view higher on screen sorts first. For
                // example, tops 10 and 40 give -30.
                return view.top - (obj2 as View).top
            }
            6 -> {
                // obj must be Comparable. The type argument is unchecked, so an incompatible obj2
                // only fails inside compareTo.
                return (obj as Comparable<Any?>).compareTo(obj2)
            }
            7 -> {
                val entry = obj as io.sentry.e_2
                // Both values are cloned and cast to Date, so earlier dates sort first.
                val dateA = entry.d.clone() as Date
                val dateB = (obj2 as io.sentry.e_2).d.clone() as Date
                return dateA.compareTo(dateB)
            }
            else -> {
                val left = obj as String
                val right = obj2 as String
                // Only indices below the shorter length are compared, so for strings of length 4
                // or less the loop does nothing and length alone decides.
                val length = Math.min(left.length, right.length)
                // The first four characters are not compared
                for (index in 4 until length) {
                    val charAt = left[index]
                    val charAt2 = right.get(index)
                    if (charAt != charAt2) {
                        // The sign is normalised to -1 or 1 rather than returning the character
                        // difference.
                        return if (charAt.compareTo(charAt2) < 0) -1 else 1
                    }
                }
                val length2 = left.length
                val length3 = right.length
                // Shorter strings sort first, so "abcdXY" against "wxyzXYZ" gives -1. Strings that
                // differ only in their first four characters compare equal.
                if (length2 == length3) {
                    return 0
                }
                return if (length2 < length3) -1 else 1
            }
        }
    }
}
