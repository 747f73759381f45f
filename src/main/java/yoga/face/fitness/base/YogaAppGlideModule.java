package yoga.face.fitness.base;

import h.g.a.r.a;

/**
 * Declares nothing of its own; all behaviour comes from the superclass.
 */
public class YogaAppGlideModule extends a {
}
