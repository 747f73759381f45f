/*
 * Suspend callback that loads each received list into an adapter: invoke creates a fresh instance
 * bound to the same adapter and the new list, and the body replaces the adapter's items and then
 * signals a change, finishing with Unit without suspending.
 */
package yoga.face.fitness.activities.onboarding.facetype;

import com.elrono.show.repository.util.recycler.ListDelegationAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FaceTypeListLoader extends SuspendLambda
        implements Function2 {
    public Object list;
    public final ListDelegationAdapter adapter;

    public FaceTypeListLoader(ListDelegationAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        FaceTypeListLoader faceTypeListLoader = new FaceTypeListLoader(adapter, continuation);
        faceTypeListLoader.list = object;
        return faceTypeListLoader;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((FaceTypeListLoader) create((List) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The list field must hold an Iterable because it is cast before being passed to
        // ua.c0_2.B, and the List returned becomes the adapter's items.
        List items = ua.c0_2.B((Iterable) (List) this.list);
        ListDelegationAdapter adapter = this.adapter;
        adapter.setItems(items);
        // Runs after setItems so that the refresh sees the new items rather than the old ones.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
