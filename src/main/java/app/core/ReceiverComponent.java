package app.core;

import app.service.ServiceInjector;

/**
 * Empty and abstract; it adds ServiceInjector to the receiver-scoped interfaces.
 */
public abstract class ReceiverComponent implements ServiceInjector, i.a.b.b.d, dagger.hilt.internal.GeneratedComponent {
}
