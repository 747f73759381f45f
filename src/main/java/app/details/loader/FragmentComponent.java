/*
 * Empty marker type that the generated component is cast to during inject.
 */
package app.details.loader;

public interface FragmentComponent {}
