/*
 * Holds a transition factory for subclasses, with copying and equality based only on that factory.
 */
package com.bumptech.glide;

import p0.d_2;
import p0.g_2;
import app.util2.n_2;

public abstract class TransitionOptions implements Cloneable {

    /**
     * Each new instance starts with d_2.e, and clone copies this reference rather than the factory
     * itself.
     */
    public g_2 transitionFactory = d_2.e;

    /**
     * Returns a copy of this options.
     */
    @Override
    public final TransitionOptions clone() {
        try {
            return (TransitionOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransitionOptions) {
            TransitionOptions other = (TransitionOptions) o;
            return n_2.b(transitionFactory, other.transitionFactory);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null factory hashes to 0, which stays consistent with equals because both look only at
        // this field.
        return transitionFactory != null ? transitionFactory.hashCode() : 0;
    }
}
