/*
 * Reads SDK_INT by reflection, giving null if it is unavailable, not an Int, or not positive.
 */
package app.android

private object VersionInfo {
    val sdkInt: Int? = try {
        (Class.forName("android.os.Build\$VERSION")
            .getField("SDK_INT")
            .get(null) as? Int)
            ?.takeIf { it > 0 }
    } catch (throwable: Throwable) {
        null
    }
}
