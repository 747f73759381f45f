/*
 * Builds the list delegate that shows one program day card per ProgramDayItem and turns taps on
 * its start button into CardClicked events for the injected listener. createDelegates wires a card
 * binding inflater, a type predicate and a parent-inflater supplier together with a local binder.
 * The binder runs once per new view holder and registers a bind action. That action runs on every
 * bind and fills the labels from the holder's current item. The listener is fixed at construction
 * and read through getListener when a tap happens.
 */
package app.program;

import yoga.face.fitness.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.locale.LocaleRepository;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemMainProgramCardBinding;

/**
 * program items delegates
 */

 public final class ProgramDelegates {
        /**
         * Receiver of card tap events; assigned once in the constructor, which rejects null.
         */
        public final ProgramEventListener listener;

        /**
         * Static accessor the click handler inside the nested local class uses to reach this
         * instance's listener.
         */
        public static final ProgramEventListener getListener(ProgramDelegates delegates){
                return delegates.listener;
        }

        /**
         * Each call returns a new delegate with its own binder. The local classes capture this
         * ProgramDelegates, so taps reach this object's listener.
         */
        public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ProgramListItem>> createDelegates() {
                // Bind action tied to one view holder; the adapter calls it with the payload list
                // on each bind, and the list is only null-checked.
                final class ProgramCardBindAction extends Lambda implements kotlin.jvm.functions.Function1 {
                        final AdapterDelegateViewBindingViewHolder holder;

                        ProgramCardBindAction(final AdapterDelegateViewBindingViewHolder holder) {
                                super(1);
                                this.holder = holder;
                        }
                        @Override
                        public Object invoke(Object object) {
                                invoke((List) object);
                                return Unit.INSTANCE;
                        }

                        public final void invoke(List<? extends Object> oo) {
                                Intrinsics.checkNotNullParameter(oo, "it");
                                // Read from the item bound right now, not the one the holder first
                                // showed, since holders are reused across positions.
                                final LocaleRepository localeRepository = ((ProgramListItem.ProgramDayItem) this.holder.getItem()).getLocaleRepository();
                                TextView textView = ((ItemMainProgramCardBinding) this.holder.getBinding()).bodyLabel;
                                Intrinsics.checkNotNullExpressionValue(textView, "binding.bodyLabel");
                                textView.setText(localeRepository.getString(R.string.main_program_new_body));
                                TextView textView2 = ((ItemMainProgramCardBinding) this.holder.getBinding()).titleLabel;
                                Intrinsics.checkNotNullExpressionValue(textView2, "binding.titleLabel");
                                textView2.setText(localeRepository.getString(R.string.main_program_new_title));
                                Button button = ((ItemMainProgramCardBinding) this.holder.getBinding()).buttonStart;
                                Intrinsics.checkNotNullExpressionValue(button, "binding.buttonStart");
                                button.setText(localeRepository.getString(R.string.main_program_start));
                                // Integer division picks the unit: under a full minute shows the
                                // seconds plural, otherwise whole minutes. For example, 45 s gives
                                // 45/60 = 0, so 45 seconds; 150 s gives 2, so 2 minutes, and the
                                // leftover 30 s is dropped. A negative count also lands in the
                                // seconds branch.
                                if (((ProgramListItem.ProgramDayItem) this.holder.getItem()).getDurationSeconds() / 60 <= 0) {
                                        TextView textView3 = ((ItemMainProgramCardBinding) this.holder.getBinding()).timeLabelView;
                                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.timeLabelView");
                                        textView3.setText(((ProgramListItem.ProgramDayItem) this.holder.getItem()).getLocaleRepository().getQuantityString(R.plurals.seconds, ((ProgramListItem.ProgramDayItem) this.holder.getItem()).getDurationSeconds()));
                                } else {
                                        TextView textView4 = ((ItemMainProgramCardBinding) this.holder.getBinding()).timeLabelView;
                                        Intrinsics.checkNotNullExpressionValue(textView4, "binding.timeLabelView");
                                        // Passes the truncated minute count, the same value tested
                                        // above.
                                        textView4.setText(((ProgramListItem.ProgramDayItem) this.holder.getItem()).getLocaleRepository().getQuantityString(R.plurals.minutes, ((ProgramListItem.ProgramDayItem) this.holder.getItem()).getDurationSeconds() / 60));
                                }
                                // This branch sets the final title and body, replacing the ones
                                // set above: a completed day gets the new title and body, any
                                // other day the plain program title and body, all read through the
                                // holder's getString.
                                if (((ProgramListItem.ProgramDayItem) this.holder.getItem()).isCompleted()) {
                                        TextView textView5 = ((ItemMainProgramCardBinding) this.holder.getBinding()).titleLabel;
                                        Intrinsics.checkNotNullExpressionValue(textView5, "binding.titleLabel");
                                        textView5.setText(this.holder.getString(R.string.main_program_new_title));
                                        TextView textView6 = ((ItemMainProgramCardBinding) this.holder.getBinding()).bodyLabel;
                                        Intrinsics.checkNotNullExpressionValue(textView6, "binding.bodyLabel");
                                        textView6.setText(this.holder.getString(R.string.main_program_new_body));
                                } else {
                                        TextView textView7 = ((ItemMainProgramCardBinding) this.holder.getBinding()).titleLabel;
                                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.titleLabel");
                                        textView7.setText(this.holder.getString(R.string.main_program_title));
                                        TextView textView8 = ((ItemMainProgramCardBinding) this.holder.getBinding()).bodyLabel;
                                        Intrinsics.checkNotNullExpressionValue(textView8, "binding.bodyLabel");
                                        textView8.setText(this.holder.getString(R.string.main_program_body));
                                }
                                TextView textView9 = ((ItemMainProgramCardBinding) this.holder.getBinding()).dayLabelView;
                                Intrinsics.checkNotNullExpressionValue(textView9, "binding.dayLabelView");
                                // Day labels are one-based: dayIndex 0 shows as 1 and dayIndex 4
                                // as 5; exactly one argument is handed to the format string.
                                String format = String.format(((ProgramListItem.ProgramDayItem) this.holder.getItem()).getLocaleRepository().getString(R.string.main_program_day), Arrays.copyOf(new Object[]{Integer.valueOf(((ProgramListItem.ProgramDayItem) this.holder.getItem()).getDayIndex() + 1)}, 1));
                                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                                textView9.setText(format);
                                ((ItemMainProgramCardBinding) this.holder.getBinding()).buttonStart.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public final void onClick(View it) {
                                                // The item is read at tap time, so the event carries
                                                // the program of whatever day the holder shows when
                                                // tapped, plus the tapped button. The handler is
                                                // replaced on each bind.
                                                ProgramDelegates.getListener(ProgramDelegates.this).didReceive(new ProgramEvent.CardClicked(it, ((ProgramListItem.ProgramDayItem) holder.getItem()).getYogaProgram()));
                                        }
                                });
                        }
                }

                // Initializer run once per created card view holder; it only registers the bind
                // action and touches no views.
                final class ProgramCardBinder extends Lambda implements kotlin.jvm.functions.Function1 {
                        @Override
                        public Object invoke(Object object) {
                                bindCard((AdapterDelegateViewBindingViewHolder) object);
                                return Unit.INSTANCE;
                        }

                        ProgramCardBinder() {
                                super(1);
                        }

                        public final void bindCard(AdapterDelegateViewBindingViewHolder<ProgramListItem.ProgramDayItem, ItemMainProgramCardBinding> $receiver) {
                                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                                // Registering through bind defers all view work until the adapter
                                // binds an item; each holder gets its own action instance.
                                $receiver.bind(new ProgramCardBindAction($receiver));
                        }
                }

                // The binder is built per delegate; the predicate and both inflaters are shared
                // singletons.
                final ProgramCardBinder binder = new ProgramCardBinder();
                final ProgramCardPredicate predicate = ProgramCardPredicate.INSTANCE;
                ProgramCardInflater inflater = ProgramCardInflater.INSTANCE;
                ProgramInflater parentInflater = ProgramInflater.INSTANCE;
                // Arguments go in the library's order: binding inflater, item predicate, holder
                // initializer, then parent-inflater supplier.
                return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(inflater, predicate, binder, parentInflater);
        }

        /**
         * A null listener throws here, at construction, rather than at the first tap.
         */
        public ProgramDelegates(ProgramEventListener actionInterface) {
                Intrinsics.checkNotNullParameter(actionInterface, "actionInterface");
                this.listener = actionInterface;
        }
}
