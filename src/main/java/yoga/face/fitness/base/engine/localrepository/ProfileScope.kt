/*
 * A sealed base class whose subclasses each carry a preference file name.
 */
package yoga.face.fitness.base.engine.localrepository

sealed class ProfileScope(val prefName: String)
