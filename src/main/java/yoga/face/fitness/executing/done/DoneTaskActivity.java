/*
 * Shows the end-of-program screen: a congratulation headline, a question with five energy choices
 * and a Continue button, with all text taken from DoneTaskViewModel's locale lookup. onCreate
 * inflates the view binding, marks the choice matching the stored energy level, starts speaking
 * the disclaimer and logs a completion event on first creation. Tapping a choice only moves the
 * checked icon between the five buttons. Speech is stopped in onStop unless the activity is being
 * recreated for a configuration change.
 */
package yoga.face.fitness.executing.done;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.yoga.model.EnergyLevel;
import app.yoga.model.analytics.AnalyticsEvent;

import com.google.android.material.button.MaterialButton;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import yoga.face.fitness.executing.R;
import yoga.face.fitness.executing.databinding.ActivityDoneTaskBinding;

public final class DoneTaskActivity extends Hilt_DoneTaskActivity {

    /**
     * Resolves DoneTaskViewModel on the first getValue from this activity's store, using the
     * factory from getDefaultViewModelProviderFactory, which the Hilt base class wraps; the same
     * instance comes back across configuration changes while the store lives.
     */
    private final Lazy viewModelDelegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(DoneTaskViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public final ViewModelStore invoke() {
                    ViewModelStore viewModelStore = DoneTaskActivity.this.getViewModelStore();
                    return viewModelStore;
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public final ViewModelProvider.Factory invoke() {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = DoneTaskActivity.this
                            .getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            }
    );

    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityDoneTaskBinding binding = ActivityDoneTaskBinding.inflate(getLayoutInflater());
        final ConstraintLayout root = binding.getRoot();
        setContentView(root);
        TextView headlineLabel = binding.headlineLabel;
        headlineLabel.setText(getViewModel().getString(R.string.congrats));
        TextView bodyLabel = binding.bodyLabel;
        bodyLabel.setText(getViewModel().getString(R.string.energy));
        Button buttonFirst = binding.buttonFirst;
        buttonFirst.setText(getViewModel().getString(R.string.energy1));
        Button buttonSecond = binding.buttonSecond;
        buttonSecond.setText(getViewModel().getString(R.string.energy2));
        Button buttonThird = binding.buttonThird;
        buttonThird.setText(getViewModel().getString(R.string.energy3));
        Button buttonFourth = binding.buttonFourth;
        buttonFourth.setText(getViewModel().getString(R.string.energy4));
        Button buttonFifth = binding.buttonFifth;
        buttonFifth.setText(getViewModel().getString(R.string.energy5));
        Button buttonContinue = binding.buttonContinue;
        buttonContinue.setText(getViewModel().getString(R.string.action_continue));
        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DoneTaskActivity.this.finish();
            }
        });
        // The list order must follow EnergyLevel.values(), since the level's index picks the
        // button.
        final ArrayList<MaterialButton> list = CollectionsKt.arrayListOf(
                binding.buttonFirst,
                binding.buttonSecond,
                binding.buttonThird,
                binding.buttonFourth,
                binding.buttonFifth
        );
        // For example, if the current level is the third entry of EnergyLevel.values(), index is 2
        // and buttonThird is checked; if the level is not found, indexOf gives -1 and list.get
        // throws.
        int index = kotlin.collections.ArraysKt.indexOf(EnergyLevel.values(), getViewModel().getCurrent());
        Object obj = list.get(index);
        setButtonCheck(list, (MaterialButton)obj);
        for (final MaterialButton viewButton : (ArrayList<MaterialButton>)list) {
            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    DoneTaskActivity.this.setButtonCheck(list, viewButton);
                }
            });
        }
        // Speech starts on every onCreate, including recreation after rotation.
        getViewModel().spell(R.string.disclaimer);
        // A null saved state means a fresh start, so the completion event is not logged again when
        // the activity is recreated.
        if (savedInstanceState == null) {
            getViewModel().logEvent(AnalyticsEvent.ProgramEvent.ProgramCompletedEvent.INSTANCE);
        }
        // This second listener replaces the one set above, so Continue goes through onBackPressed
        // instead of calling finish directly.
        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DoneTaskActivity.this.onBackPressed();
            }
        });
    }

    // Shows the given button as checked and all other buttons as unchecked.
    final void setButtonCheck(ArrayList<MaterialButton> buttons, MaterialButton viewButton) {
        ArrayList<MaterialButton> uncheckedButtons = new ArrayList<>();
        for (MaterialButton button : buttons) {
            // Buttons for which Intrinsics.areEqual(viewButton, button) is false get the off icon.
            // The given button always gets the on icon last, even when it is not in the list.
            if (!Intrinsics.areEqual(viewButton, button)) {
                uncheckedButtons.add(button);
            }
        }
        for (MaterialButton button : uncheckedButtons) {
            button.setIconResource(R.drawable.ic_checked_off);
        }
        viewButton.setIconResource(R.drawable.ic_checked_on);
    }

    /**
     * Prefixes the congratulation with the name and a comma when the name is non-empty, so a name
     * N gives "N, " followed by the congratulation string; an empty name leaves the plain text,
     * and a null name throws on length().
     */
    private final void setupUserName(String userName, ActivityDoneTaskBinding binding) {
        TextView headlineLabel = binding.headlineLabel;
        headlineLabel.setText(userName.length() == 0 ? getViewModel().getString(R.string.congrats)
                : userName + ", " + getViewModel().getString(R.string.congrats));
    }

    @Override
    public void onDestroy() {
        // Disposes the composite so nothing held in it outlives the activity.
        this.disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // During a configuration change the view model survives, so speech is left running;
        // otherwise it is stopped when the screen leaves view.
        if (!isChangingConfigurations()) {
            getViewModel().pause();
        }
    }

    /**
     * Every call goes through the lazy delegate, so the first call in onCreate creates the view
     * model and later calls reuse it.
     */
    private final DoneTaskViewModel getViewModel() {
        return (DoneTaskViewModel)this.viewModelDelegate.getValue();
    }

    public static final Companion Companion = new Companion();

    private static final String SHARING_FRAGMENT_TAG = "finishing_fragment";
    public static final class Companion {

        public Companion() {}

    }
}
