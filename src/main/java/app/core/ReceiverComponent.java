/*
 * Hilt ServiceComponent type that also carries the ServiceInjector contract.
 */
package app.core;

import app.service.ServiceInjector;

public abstract class ReceiverComponent implements ServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
