/*
 * Shows a set of yoga exercises as swipeable pages. onCreate sets up the toolbar, takes the first
 * list emitted by the view model, and on the main thread builds a ViewPager2 with one
 * YogaExercisesSetFragment per list position, linked both ways to a BottomPagesView indicator. On
 * a fresh start with an exercise id in the intent, the pager jumps to that exercise. The
 * subscription lives in a CompositeDisposable disposed in onDestroy, and goInterstitial runs right
 * after subscribing without waiting for the list.
 */
package yoga.face.fitness.activities.exercisesset;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Iterator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import yoga.face.fitness.R;
import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.views.BottomPagesView;

public final class YogaExercisesSetActivity extends Hilt_YogaExercisesSetActivity {
    /**
     * Intent extra key for the id of the exercise to open first; it is read as a long and compared
     * with each entity's exercise id.
     */
    public static final String PARAM_PREPOSITION_ID = ":param:preposition:id";

    public static final class CompanionObject {
        public CompanionObject() {
        }

        public CompanionObject(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final CompanionObject Companion = new CompanionObject(null);
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Builds the view model on the first getValue from this activity's ViewModelStore and the
     * Hilt-wrapped default factory, so the instance survives configuration changes.
     */
    private final Lazy viewModelDelegate =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(YogaExercisesSetViewModel.class), () -> {
                ViewModelStore viewModelStore = getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            }, () -> {
                ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            });

    private YogaExercisesSetViewModel getViewModel() {
        return (YogaExercisesSetViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exercises_set);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // take(1) means only the first emitted list sets up the pager, and later emissions change
        // nothing. Work is subscribed on the io scheduler and results are observed on the main
        // thread, where views may be touched. The empty error handler drops failures, leaving the
        // pager without an adapter.
        Disposable subscription = getViewModel().getYogaEntitiesFlowable().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).take(1).subscribe(yogaEntities -> {
            ViewPager2 viewPager = findViewById(R.id.viewPager);
            Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
            viewPager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int index) {
                    // Each page gets only its position, not the entity itself.
                    return YogaExercisesSetFragment.Companion.newInstance(index);
                }

                @Override
                public int getItemCount() {
                    // Page count is fixed to the size of the list captured by this lambda.
                    return yogaEntities.size();
                }
            });
            ((ViewPager2) findViewById(R.id.viewPager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Passes the fractional scroll on, so position 2 with offset 0.5 puts the
                    // indicator halfway between pages 2 and 3.
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    ((BottomPagesView) findViewById(R.id.bottomPagesView)).setScrollOffset(position, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    ((BottomPagesView) findViewById(R.id.bottomPagesView)).setCurrentPage(position);
                }
            });
            // Only on a fresh start: after recreation, bundle is non-null and the pager keeps
            // whatever page it restores instead of jumping again.
            if (bundle == null && getIntent().hasExtra(PARAM_PREPOSITION_ID)) {
                // The default of 0 is never used, since hasExtra was checked.
                long longExtra = getIntent().getLongExtra(PARAM_PREPOSITION_ID, 0);
                Intrinsics.checkNotNullExpressionValue(yogaEntities, "it");
                // Position of the first exercise with the requested id, or -1 if none matches
                Iterator<YogaEntity> iterator = yogaEntities.iterator();
                // Example: exercise ids [4, 9, 12] with extra 9 stop at index 1, while extra 7
                // exhausts the iterator and sets -1.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (iterator.next().getYogaExerciseEntity().getId() == longExtra) {
                        break;
                    }
                    index++;
                }
                // With no match the pager stays on its first page.
                if (index != -1) {
                    ViewPager2 selectedPager = (ViewPager2) findViewById(R.id.viewPager);
                    Intrinsics.checkNotNullExpressionValue(selectedPager, "viewPager");
                    selectedPager.setCurrentItem(index);
                }
            }
            ((BottomPagesView) findViewById(R.id.bottomPagesView)).setDelegate(new BottomPagesView.PagerDelegate() {
                @Override
                public ViewPager2 getPager() {
                    // The pager is looked up on each call rather than captured.
                    ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
                    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                    return viewPager;
                }

                @Override
                public int getPageCount() {
                    // Reports the same captured list size as the adapter, so the indicator and the
                    // pager agree.
                    return yogaEntities.size();
                }
            });
            ((BottomPagesView) findViewById(R.id.bottomPagesView)).refresh();
        }, exc -> {
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "viewModel.yogaEntitiesFl…nged()\n            }, {})");
        // Adding the subscription to the composite lets onDestroy cancel it if the list has not
        // arrived yet.
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(this.disposable, subscription);
        goInterstitial();
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps a late emission from touching views of a
        // destroyed activity.
        this.disposable.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, but the event still reaches super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
