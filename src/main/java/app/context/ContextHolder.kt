/*
 * Wraps an Android Context and exposes it as a read-only property.
 */
package app.context

import android.content.Context

class ContextHolder(val context:Context)
