/*
 * Holds a SessionToken and an entries list supplied by its creator, and wires a ProviderFactory
 * with id 1, which reads both fields back to build a SessionController.
 */
package app.base;

import entrypoint.SessionEntryPoint;
import entrypoint.SessionInjector;

import java.util.List;

import session.SessionToken;

public final class ServiceComponent implements q9.a_2, SessionEntryPoint, SessionInjector {
    public final SessionToken factory;
    public final List entries;
    public r9.b lazyBinding;

    public ServiceComponent(final AppComponentImpl singletonModule, final SessionToken factory, final List entries) {
        this.factory = factory;
        this.entries = entries;
        this.lazyBinding = r9.a_2.a(new ProviderFactory(singletonModule, this, 1));
    }
}
