package app.yoga

import android.content.Context

/**
 * App层的Context包装类
 */
class AppContextWrapper(private val context: Context)
