/*
 * Empty type for a per-session component; entry points read the session from it.
 */
package app.preloading.component;

public interface SessionComponent {
}
