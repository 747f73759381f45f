package app.core.main;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.SubscriptionStatus;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.R;

/**
 * Switches bottom-navigation tabs by hiding and showing fragments that already exist. An
 * interstitial is shown on tab clicks after the first, and no ads load for subscribed users.
 */
public final class MainTabController implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final AppCompatActivity activity;
    public Fragment activeFragment;
    public int clickCount;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    public final List<Fragment> fragments;
    public final FragmentManager fragmentManager;
    public MoPubInterstitial interstitial;
    public final List<MoPubInterstitial> interstitials;
    public int maxRetries;
    public final SubscriptionStatus payrollInterface;
    public io.reactivex.rxjava3.disposables.Disposable reloadDisposable;
    public int retryCount;

    public MainTabController(AppCompatActivity activity, FragmentManager supportFragmentManager, Fragment active, List<Fragment> fragmentsList, SubscriptionStatus payrollInterface) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(active, "active");
        Intrinsics.checkNotNullParameter(fragmentsList, "fragmentsList");
        Intrinsics.checkNotNullParameter(payrollInterface, "payrollInterface");
        this.activity = activity;
        this.fragmentManager = supportFragmentManager;
        this.activeFragment = active;
        this.fragments = fragmentsList;
        this.payrollInterface = payrollInterface;
        loadInterstitial();
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // Upper bound for retryCount; the failure handler stops scheduling retries once the two
        // are equal.
        this.maxRetries = 5;
        this.interstitials = new ArrayList();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Object obj;
        Intrinsics.checkNotNullParameter(item, "item");
        // The first tab click never shows an ad, because clickCount starts at 0.
        if (this.clickCount > 0) {
            MoPubInterstitial moPubInterstitial = this.interstitial;
            if (moPubInterstitial != null && moPubInterstitial.isReady()) {
                MoPubInterstitial moPubInterstitial2 = this.interstitial;
                if (moPubInterstitial2 != null) {
                    moPubInterstitial2.show();
                }
            }
        }
        this.clickCount++;
        // The first MainTab whose menu id matches wins; an unknown id throws
        // NoSuchElementException.
        Iterator<MainTab> it = Arrays.asList(MainTab.values()).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((MainTab) obj).getMenuId() == item.getItemId()) {
                break;
            }
        }
        MainTab tab = (MainTab) obj;
        if (tab == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        // The first fragment that is an instance of the tab's class is used; if none is, the
        // method throws.
        Iterator<Fragment> it2 = this.fragments.iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next = it2.next();
                if (tab.getFragmentClass().isInstance((Fragment) next)) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        Fragment fragmentToSwitchTo = (Fragment) obj;
        if (fragmentToSwitchTo != null) {
            // commit is asynchronous, so activeFragment is updated right away and the next switch
            // hides the right fragment. Reselecting the current tab hides and shows the same
            // fragment.
            this.fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_down).hide(this.activeFragment).show(fragmentToSwitchTo).commit();
            this.activeFragment = fragmentToSwitchTo;
            return true;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Tears down everything this controller created: retry and cleanup timers, the current ad,
     * shown ads still waiting for cleanup, and the reload timer, which is kept outside the
     * composite.
     */
    public final void dispose() {
        this.disposables.dispose();
        MoPubInterstitial moPubInterstitial = this.interstitial;
        if (moPubInterstitial != null) {
            moPubInterstitial.destroy();
        }
        Iterator<MoPubInterstitial> it = this.interstitials.iterator();
        while (it.hasNext()) {
            MoPubInterstitial it2 = (MoPubInterstitial) it.next();
            it2.destroy();
        }
        io.reactivex.rxjava3.disposables.Disposable reload = this.reloadDisposable;
        if (reload != null) {
            reload.dispose();
        }
    }

    public final void loadInterstitial() {
        // Subscribed users get no new ad, and any ad already loaded stays in the field.
        if (!this.payrollInterface.isSubscribed()) {
            // Cancel any pending reload first, so that only one reload timer exists at a time.
            io.reactivex.rxjava3.disposables.Disposable reload = this.reloadDisposable;
            if (reload != null) {
                reload.dispose();
            }
            this.interstitial = new MoPubInterstitial(this.activity, "YOUR_MOPUB_AD_UNIT_ID");
            MoPubInterstitial moPubInterstitial = this.interstitial;
            if (moPubInterstitial != null) {
                moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                    // 3600001 ms is one hour plus 1 ms; when it fires, loadInterstitial replaces
                    // the ad.
                    @Override
                    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        // Reload the ad once it is older than an hour
                        MainTabController.this.reloadDisposable = Observable.timer(3600001L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<Long>() {
                            @Override
                            public final void accept(Long it) {
                                MainTabController.this.loadInterstitial();
                                io.reactivex.rxjava3.disposables.Disposable reload = MainTabController.this.reloadDisposable;
                                if (reload != null) {
                                    reload.dispose();
                                }
                            }
                        }, LoadedTimerErrorConsumer.INSTANCE);
                    }

                    @Override
                    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                        // Each failure schedules one reload 10 s later, and retryCount only grows
                        // when that reload fires. With maxRetries at 5, rescheduling stops after
                        // five retries.
                        if (MainTabController.this.retryCount == MainTabController.this.maxRetries) {
                            return;
                        }
                        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = MainTabController.this.disposables;
                        io.reactivex.rxjava3.disposables.Disposable retryTimer = Observable.timer(10L, TimeUnit.SECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<Long>() {
                            @Override
                            public final void accept(Long it) {
                                MainTabController.this.retryCount = MainTabController.this.retryCount + 1;
                                MainTabController.this.loadInterstitial();
                            }
                        }, FailedTimerErrorConsumer.INSTANCE);
                        Intrinsics.checkNotNullExpressionValue(retryTimer, "Observable.timer(10, Tim\u2026                   }, {})");
                        // Kept in the composite so that dispose() cancels a pending retry.
                        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(compositeDisposable, retryTimer);
                    }

                    @Override
                    public void onInterstitialShown(MoPubInterstitial interstitial) {
                        // The shown ad is stored before loadInterstitial below replaces the field;
                        // otherwise it could no longer be destroyed.
                        MoPubInterstitial ad = MainTabController.this.interstitial;
                        if (ad != null) {
                            MainTabController.this.interstitials.add(ad);
                            io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = MainTabController.this.disposables;
                            // Ten seconds after an ad is shown, every stored ad is destroyed and
                            // the list is emptied.
                            io.reactivex.rxjava3.disposables.Disposable cleanupTimer = Observable.timer(10L, TimeUnit.SECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<Long>() {
                                @Override
                                public final void accept(Long it) {
                                    for (MoPubInterstitial ad2 : MainTabController.this.interstitials) {
                                        ad2.destroy();
                                    }
                                    MainTabController.this.interstitials.clear();
                                }
                            }, ShownTimerErrorConsumer.INSTANCE);
                            Intrinsics.checkNotNullExpressionValue(cleanupTimer, "Observable.timer(10, Tim\u2026                   }, {})");
                            io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(compositeDisposable, cleanupTimer);
                        }
                        // Starts loading the next ad at once, so one is ready for a later tab
                        // click.
                        MainTabController.this.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    }

                    @Override
                    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    }
                });
            }
            MoPubInterstitial moPubInterstitial2 = this.interstitial;
            if (moPubInterstitial2 != null) {
                moPubInterstitial2.load();
            }
        }
    }
}
