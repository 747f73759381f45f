/*
 * Holds one Android Context as an immutable property and adds no behavior.
 */
package app.media2

import android.content.Context

class ContextHolder(val context: Context)
