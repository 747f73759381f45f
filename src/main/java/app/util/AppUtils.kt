/*
 * Stateless helpers: they map int codes to stage and run-reason names and compaction names back to
 * codes, assemble CameraX surface combinations, build a billing result, and mostly concatenate
 * strings through StringBuilder. Several methods take the caller's StringBuilder and append to it,
 * so that builder changes as well as its text being returned.
 */
package app.util

/**
 * Small static helpers for names, string building and camera/billing setup.
 */
object AppUtils {

    /**
     * Codes outside 1..3 yield the literal text "null" rather than a null reference, e.g.
     * runReasonName(7) returns "null".
     */
    @JvmStatic
    fun runReasonName(i2: Int): String = when (i2) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }

    /**
     * Same scheme for codes 1..6; any other code, including 0, gives the text "null".
     */
    @JvmStatic
    fun stageName(i2: Int): String = when (i2) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    /**
     * Maps a name back to its code, e.g. "BYTE" gives 3; matching is exact and case-sensitive, a
     * null name throws NullPointerException and any other unknown name throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun compactionFromName(value: String?): Int = when (value) {
        "AUTO" -> 1
        "TEXT" -> 2
        "BYTE" -> 3
        "NUMERIC" -> 4
        null -> throw NullPointerException("Name is null")
        else -> throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.$value")
    }

    /**
     * Shifts f by f2, scales by f3 and offsets by f4: mapRange(5, 1, 2, 3) = (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun mapRange(f: Float, f2: Float, f3: Float, f4: Float): Float {
        return (f - f2) * f3 + f4
    }

    /**
     * Int arithmetic wraps on overflow without error; e.g. combineHash("a", 3, 31) = (97 + 3) * 31
     * = 3100.
     */
    @JvmStatic
    fun combineHash(str: String, iHashCode: Int, i: Int): Int {
        return (str.hashCode() + iHashCode) * i
    }

    /**
     * Adds two configs built from the type/size pairs to surfaceCombination2, appends
     * surfaceCombination4 to arrayList, and returns a fresh empty SurfaceCombination for the
     * caller's next round.
     */
    @JvmStatic
    fun addDualSurfaceCombination(
        configType1: androidx.camera.core.impl.SurfaceConfig.ConfigType,
        configSize1: androidx.camera.core.impl.SurfaceConfig.ConfigSize,
        surfaceCombination2: androidx.camera.core.impl.SurfaceCombination,
        configType2: androidx.camera.core.impl.SurfaceConfig.ConfigType,
        configSize2: androidx.camera.core.impl.SurfaceConfig.ConfigSize,
        arrayList: ArrayList<androidx.camera.core.impl.SurfaceCombination>,
        surfaceCombination4: androidx.camera.core.impl.SurfaceCombination
    ): androidx.camera.core.impl.SurfaceCombination {
        surfaceCombination2.addSurfaceConfig(
            androidx.camera.core.impl.SurfaceConfig.create(configType1, configSize1)
        )
        surfaceCombination2.addSurfaceConfig(
            androidx.camera.core.impl.SurfaceConfig.create(configType2, configSize2)
        )
        arrayList.add(surfaceCombination4)
        return androidx.camera.core.impl.SurfaceCombination()
    }

    /**
     * One-config variant of the method above, with the same list append and the same fresh empty
     * return.
     */
    @JvmStatic
    fun addSingleSurfaceCombination(
        configType1: androidx.camera.core.impl.SurfaceConfig.ConfigType,
        configSize1: androidx.camera.core.impl.SurfaceConfig.ConfigSize,
        surfaceCombination2: androidx.camera.core.impl.SurfaceCombination,
        arrayList: ArrayList<androidx.camera.core.impl.SurfaceCombination>,
        surfaceCombination4: androidx.camera.core.impl.SurfaceCombination
    ): androidx.camera.core.impl.SurfaceCombination {
        surfaceCombination2.addSurfaceConfig(
            androidx.camera.core.impl.SurfaceConfig.create(configType1, configSize1)
        )
        arrayList.add(surfaceCombination4)
        return androidx.camera.core.impl.SurfaceCombination()
    }

    @JvmStatic
    fun buildBillingResult(i: Int, str: String): com.android.billingclient.api.BillingResult {
        val newBuilder = com.android.billingclient.api.BillingResult.newBuilder()
        newBuilder.setResponseCode(i)
        newBuilder.setDebugMessage(str)
        return newBuilder.build()
    }

    /**
     * Appends a space, then the view, its adapter, its layout manager and its context in their
     * toString forms, so a null adapter or layout manager shows as "null".
     */
    @JvmStatic
    fun appendExceptionLabel(recyclerView: androidx.recyclerview.widget.RecyclerView, sb: StringBuilder): String {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.adapter + ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context)
        return sb.toString()
    }

    /**
     * Each concat helper seeds a new StringBuilder with str and appends the rest in argument
     * order, e.g. concatIntAndString("a", 1, "b") gives "a1b".
     */
    @JvmStatic
    fun concatInt(str: String, i: Int): String {
        val sb = StringBuilder(str)
        sb.append(i)
        return sb.toString()
    }

    @JvmStatic
    fun concatIntAndString(str: String, i: Int, str2: String): String {
        val sb = StringBuilder(str)
        sb.append(i)
        sb.append(str2)
        return sb.toString()
    }

    @JvmStatic
    fun concatIntStringInt(str: String, i: Int, str2: String, i2: Int): String {
        val sb = StringBuilder(str)
        sb.append(i)
        sb.append(str2)
        sb.append(i2)
        return sb.toString()
    }

    @JvmStatic
    fun concatLong(str: String, j: Long): String {
        val sb = StringBuilder(str)
        sb.append(j)
        return sb.toString()
    }

    @JvmStatic
    fun concatFragment(str: String, frag: androidx.fragment.app.Fragment, str2: String): String {
        val sb = StringBuilder(str)
        sb.append(frag)
        sb.append(str2)
        return sb.toString()
    }

    @JvmStatic
    fun concatTwo(str: String, str2: String): String {
        val sb = StringBuilder(str)
        sb.append(str2)
        return sb.toString()
    }

    @JvmStatic
    fun concatThree(str: String, str2: String, str3: String): String {
        val sb = StringBuilder(str)
        sb.append(str2)
        sb.append(str3)
        return sb.toString()
    }

    /**
     * This mutates the caller's sb and returns its whole contents, including anything appended to
     * it earlier.
     */
    @JvmStatic
    fun appendIntAndString(sb: StringBuilder, i: Int, str: String): String {
        sb.append(i)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, str: String, c: Char): String {
        sb.append(str)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendTwoStrings(sb: StringBuilder, str: String, str2: String): String {
        sb.append(str)
        sb.append(str2)
        return sb.toString()
    }

    // str is the format; str2 describes the expression for the null check of the result
    @JvmStatic
    fun formatChecked(objArr: Array<Any?>, i: Int, str: String, str2: String): String {
        // Only the first i arguments reach the format, because Arrays.copyOf truncates a longer
        // array or pads a shorter one with nulls; with three args and i = 2, the third is dropped.
        return java.lang.String.format(str, *java.util.Arrays.copyOf(objArr, i))
    }

    /**
     * These builders are returned open, so the caller can keep appending to them.
     */
    @JvmStatic
    fun newBuilderWith(text: String): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun newBuilderIntString(text: String, number: Int, middle: String): StringBuilder =
        StringBuilder(text).append(number).append(middle)

    @JvmStatic
    fun newBuilderIntStringInt(a: String, b: Int, c: String, d: Int, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun newBuilderTwo(a: String, b: String): StringBuilder =
        StringBuilder().append(a).append(b)

    @JvmStatic
    fun newBuilderThree(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    /**
     * Any non-null value, whatever its type, throws ClassCastException; only null returns
     * normally.
     */
    @JvmStatic
    fun failIfNotNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * msg becomes the log tag and prefix followed by number becomes the logged message, e.g.
     * ("code ", 5, "Tag") logs "code 5" under the tag "Tag".
     */
    @JvmStatic
    fun reportError(prefix: String, number: Int, msg: String) {
        android.util.Log.e(msg, java.lang.StringBuilder(prefix).append(number).toString())
    }

    @JvmStatic
    fun concatStrings(a: String, b: String): String = a + b

    @JvmStatic
    fun concatStringsThree(a: String, b: String, c: String): String = a + b + c
}
