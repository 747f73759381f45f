/*
 * Stateless singleton function that builds a new Facebook CallbackManager each time it is invoked.
 * Wrapped in a lazy, it yields one manager per fragment instance.
 */
package yoga.face.fitness.activities.onboarding.signin;

import com.facebook.CallbackManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackManagerFactory extends Lambda<CallbackManager> implements Function0<CallbackManager> {
    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

    public CallbackManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CallbackManager invoke() {
        return CallbackManager.Factory.create();
    }
}
