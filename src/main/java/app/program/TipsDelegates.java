/*
 * Builds the list delegate for the tips row and turns taps on its day and night buttons into
 * TipsDayClicked and TipsNightClicked events for the listener given at construction. The local
 * binder runs once per new view holder and registers a bind action. That action reassigns both
 * click handlers on each bind and never reads the bound item.
 */
package app.program;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemTipsBinding;

 public final class TipsDelegates {
        /**
         * Receiver of tip button events, fixed in the constructor.
         */
        public final ProgramEventListener listener;

        /**
         * Returns a new delegate on each call; the local classes keep a reference to this
         * TipsDelegates to reach its listener.
         */
        public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ProgramListItem>> createDelegates() {
                // Bind action for one tips holder; the payload list is only null-checked.
                final class TipsBindAction extends Lambda implements kotlin.jvm.functions.Function1 {
                        final AdapterDelegateViewBindingViewHolder holder;

                        TipsBindAction(final AdapterDelegateViewBindingViewHolder holder) {
                                super(1);
                                this.holder = holder;
                        }

                        public final void invoke(List<? extends Object> it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                ((ItemTipsBinding) this.holder.getBinding()).buttonDay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View it) {
                                                // Sends the shared singleton, so every day tap
                                                // delivers the identical event object.
                                                getListener(TipsDelegates.this).didReceive(ProgramEvent.TipsDayClicked.INSTANCE);
                                        }
                                });
                                ((ItemTipsBinding) this.holder.getBinding()).buttonNight.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                                // Same pattern for the night button, with its own
                                                // singleton.
                                                getListener(TipsDelegates.this).didReceive(ProgramEvent.TipsNightClicked.INSTANCE);
                                        }
                                });
                        }

                        @Override
                        public Object invoke(Object object) {
                                this.invoke((List)object);
                                return Unit.INSTANCE;
                        }
                }

                // Initializer run once per created tips holder; it only registers the bind action.
                final class TipsBinder extends Lambda implements kotlin.jvm.functions.Function1 {

                        TipsBinder() {
                                super(1);
                        }

                        public final void bindTips(AdapterDelegateViewBindingViewHolder<ProgramListItem.TipsItem, ItemTipsBinding> $this$adapterDelegateViewBinding) {
                                Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$receiver");
                                $this$adapterDelegateViewBinding.bind(new TipsBindAction($this$adapterDelegateViewBinding));
                        }

                        @Override
                        public Object invoke(Object object) {
                                bindTips((AdapterDelegateViewBindingViewHolder) object);
                                return Unit.INSTANCE;
                        }
                }

                final TipsBinder binder = new TipsBinder();
                final TipsPredicate predicate = TipsPredicate.INSTANCE;
                TipsBindingInflater inflater = TipsBindingInflater.INSTANCE;
                TipsInflater parentInflater = TipsInflater.INSTANCE;
                // Same argument order as the other delegates: binding inflater, predicate, holder
                // initializer, parent-inflater supplier.
                return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(inflater, predicate, binder, parentInflater);
        }

        /**
         * Rejects a null listener up front, so the click handlers can call it without checks.
         */
        public TipsDelegates(ProgramEventListener actionInterface) {
                Intrinsics.checkNotNullParameter(actionInterface, "actionInterface");
                this.listener = actionInterface;
        }

        /**
         * Static accessor the anonymous click handlers use to reach the enclosing instance's
         * listener.
         */
        public static final ProgramEventListener getListener(TipsDelegates delegates) {
                return delegates.listener;
        }
}
