/*
 * Holds one global flag as a boxed Boolean constant fixed to true.
 */
package app.core;

public final class Flags {
    public static final Boolean enabled = Boolean.TRUE;
}
