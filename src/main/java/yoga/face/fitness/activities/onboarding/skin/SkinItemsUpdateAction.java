/*
 * Two-argument suspend lambda that pushes each received collection into a ListDelegationAdapter.
 * invoke calls create, which makes a new instance sharing the same adapter and stores the received
 * value in it. invokeSuspend then runs on that instance, so each call works on its own value.
 */
package yoga.face.fitness.activities.onboarding.skin;

import com.elrono.show.repository.util.recycler.ListDelegationAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ta.n_2;
import ua.c0_2;

public final class SkinItemsUpdateAction extends za.i_2 implements Function2 {
    /**
     * Holds the collection set by create; it must be an Iterable, or the cast in invokeSuspend
     * throws ClassCastException.
     */
    public Object value;
    public final ListDelegationAdapter adapter;

    public SkinItemsUpdateAction(ListDelegationAdapter adapter, xa.a_2 completion) {
        super(2, completion);
        this.adapter = adapter;
    }
    
    @java.lang.Override()
    public final xa.a_2 create(java.lang.Object value, xa.a_2 completion) {
        SkinItemsUpdateAction action = new SkinItemsUpdateAction(adapter, completion);
        action.value = value;
        return action;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object completion) {
        // A fresh instance per call keeps two received lists from overwriting each other's value
        // field.
        return ((SkinItemsUpdateAction) create(value, (xa.a_2) completion)).invokeSuspend(Unit.a);
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        n_2.b(result);
        // shows the emitted list in the adapter
        List list = c0_2.B((Iterable) value);
        adapter.setItems(list);
        // The notification comes after setItems so that anything listening to the adapter sees the
        // new list.
        adapter.notifyDataSetChanged();
        return Unit.a;
    }
}
