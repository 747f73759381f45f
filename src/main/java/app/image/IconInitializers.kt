package app.image

import android.graphics.Paint

/**
 * The initializers of IconPair's two lazily made icon paints: the primary one fills, the secondary
 * one outlines.
 */
internal object IconInitializers {
    val primary: () -> Paint = { Paint(Paint.ANTI_ALIAS_FLAG) }
    val secondary: () -> Paint = { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE } }
}
