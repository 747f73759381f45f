/*
 * Component type that combines the session component contract with its session entry point.
 */
package app.core;

import app.preloading.component.SessionComponent;
import app.preloading.component.SessionEntryPoint;

public abstract class ServiceComponent implements dagger.hilt.internal.GeneratedComponent, SessionComponent, SessionEntryPoint {
}
