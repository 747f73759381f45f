/*
 * Kotlin extension forms of OrientationKt's functions: each passes its receiver activity through.
 * Java callers see them in the class OrientationExtensions.
 */
@file:JvmName("OrientationExtensions")

package app.orientation

import androidx.appcompat.app.AppCompatActivity

/*
 * Kotlin extension forms of the functions in OrientationKt.
 */

fun AppCompatActivity.isLandscape(): Boolean = OrientationKt.isLandscape(this)

fun AppCompatActivity.isPortrait(): Boolean = OrientationKt.isPortrait(this)

/**
 * Leaving out animate passes true.
 */
fun AppCompatActivity.rotateToLandscape(animate: Boolean = true) = OrientationKt.rotateToLandscape(this, animate)

fun AppCompatActivity.rotateToPortrait(animate: Boolean = true) = OrientationKt.rotateToPortrait(this, animate)
