/*
 * Holds a nullable logger slot as an observable state flow, starting empty.
 */
package app.analytics

import android.content.Context

import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticsConfig(context: Context) {
  val logger = MutableStateFlow<Any?>(null)
}
