/*
 * Suspend lambda given a Boolean that calls the activity's acceptSubscription only when the value
 * is true. invoke passes the argument to create, which unboxes it into accepted on a new instance,
 * and then runs invokeSuspend. invokeSuspend returns Unit without suspending.
 */
package subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import yoga.face.fitness.activities.subscription.EventSubscriptionActivity;

public final class SubscriptionAcceptor extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean accepted;

    public final EventSubscriptionActivity activity;

    public SubscriptionAcceptor(EventSubscriptionActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        SubscriptionAcceptor accepter = new SubscriptionAcceptor(activity, continuation);
        // The (boolean) cast unboxes a Boolean. A null argument throws NullPointerException here
        // and a non-Boolean one throws ClassCastException, both before invokeSuspend runs.
        accepter.accepted = (boolean) obj;
        return accepter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SubscriptionAcceptor) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        // A false value is ignored, so only true reaches the activity.
        if (accepted){
            activity.acceptSubscription();
        }

        return Unit.INSTANCE;
    }
}
