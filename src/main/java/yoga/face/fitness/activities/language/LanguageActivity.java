/*
 * Hosts the language picker: a list of languages, a continue button and optional up navigation.
 * Row clicks arrive through didReceive and go to the view model's change. The view model's item
 * list is pushed to the adapter, and its selection stream decides whether continue is enabled.
 * Continue saves the choice and closes the screen, first opening MainActivity when the launch
 * extra asks for it. Both subscriptions live in one CompositeDisposable released in onDestroy. The
 * view model is created lazily on first use, which happens inside onCreate.
 */
package yoga.face.fitness.activities.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.button.MaterialButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.core.language.LanguageEvent;
import app.core.language.LanguageSelectionListener;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.main.MainActivity;

public final class LanguageActivity extends Hilt_LanguageActivity implements LanguageSelectionListener {

    /**
     * Intent extra key. When true, no up button is shown and continue opens MainActivity before
     * the screen closes.
     */
    private static final String PARAM_LAUNCH_MAIN = ":app:launch:main";

    public static final Companion Companion = new Companion(null);

    @Override
    public void didReceive(LanguageEvent action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof LanguageEvent.SelectionChanged) {
            // Other event types are ignored. Choosing the locale that is already selected clears
            // the selection instead of keeping it.
            getViewModel().change(((LanguageEvent.SelectionChanged)action).getLocales());
        }
    }

    /**
     * ViewModelLazy scoped to this activity's view model store, so the same LanguageViewModel,
     * with its selection, survives a configuration change.
     */
    private final Lazy viewModel$delegate;
    private final CompositeDisposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getString(R.string.social_feed_title));
        // The up arrow is shown only when the launch flag is absent or false.
        if (!getIntent().getBooleanExtra(PARAM_LAUNCH_MAIN, false)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are turned off so that a row rebound when its check mark flips is not
        // cross-faded.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        LinearLayoutManager layoutManager = new LinearLayoutManager((Context) this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        LanguageAdapter adapter = new LanguageAdapter(this);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        // The list stream is derived from a BehaviorSubject, so the first subscribe delivers the
        // current list at once. Results are moved to the main thread before they reach the
        // adapter.
        DisposableKt.plusAssign(disposable, getViewModel().getLocalesFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubmitter<>(adapter))
        );

        // SelectionFilter turns each selection into whether a locale is chosen. With the initial
        // empty selection the button starts disabled, and clearing the choice disables it again.
        DisposableKt.plusAssign(disposable, getViewModel().getSelectionSubject()
                .map(SelectionFilter.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean enabled) {
                        Button button = (MaterialButton) LanguageActivity.this.findViewById(R.id.buttonContinue);
                        Intrinsics.checkNotNullExpressionValue(button, "buttonContinue");
                        Intrinsics.checkNotNullExpressionValue(enabled, "it");
                        button.setEnabled(enabled);
                    }
                })
        );
        ((MaterialButton) this.findViewById(R.id.buttonContinue)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // saveLanguage returns false when nothing is selected; the click then does nothing
                // and the screen stays open.
                if (LanguageActivity.this.getViewModel().saveLanguage()) {
                    if (LanguageActivity.this.getIntent().getBooleanExtra(PARAM_LAUNCH_MAIN, false)) {
                        LanguageActivity.this.startActivity(new Intent(LanguageActivity.this, MainActivity.class));
                    }

                    // Once a language is saved the screen always finishes. With the launch flag
                    // set, MainActivity is started just before.
                    LanguageActivity.this.finish();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops both subscriptions from updating the adapter and button of a
        // destroyed activity.
        this.disposable.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A matching item id finishes the screen, and the item is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == 16908332) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private final LanguageViewModel getViewModel() {
        // The first call creates or fetches the view model, which needs the activity to be
        // attached; that first call happens in onCreate.
        return (LanguageViewModel)this.viewModel$delegate.getValue();
    }

    public LanguageActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Only the lazy holder is built here. The store and factory providers are invoked later,
        // when getViewModel is first called.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LanguageViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        this.disposable = new CompositeDisposable();
    }

    public static final class Companion {
        /**
         * Builds the intent that opens this screen. shouldLaunchMain becomes the PARAM_LAUNCH_MAIN
         * extra that onCreate and the continue button read.
         */
        public final Intent createIntent(Context context, boolean shouldLaunchMain) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LanguageActivity.class).putExtra(PARAM_LAUNCH_MAIN, shouldLaunchMain);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Language…H_MAIN, shouldLaunchMain)");
            return intent;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
