/*
 * Holds two Lazy icons, each built by its IconInitializers function when first read.
 */
package app.image

import android.content.Context

class IconPair(context:Context) {
  val primaryIcon = lazy(IconInitializers.primary)
  val secondaryIcon = lazy(IconInitializers.secondary)
}
