/*
 * A queued speech request: a string resource id, where 0 means no prefix, plus a name.
 */
package app.media2

class PendingSpeech(val stringResId: Int, val workoutName: String)
