/*
 * Holds a shared empty AppDatabase and a mutable cache slot that starts out null.
 */
package app.coroutine

import database.AppDatabase

internal object Defaults {
    @JvmField
    val EMPTY = AppDatabase(null, null, null)
    @JvmField
    var cache:AppDatabase? = null
    }
