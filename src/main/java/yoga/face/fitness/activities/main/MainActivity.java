/*
 * Main screen of the app, reached only once a language is chosen and onboarding is passed.
 * Otherwise onCreate forwards to the language or onboarding screen and finishes. Past those gates
 * it builds one fragment per MainTab and hands them to MainTabController, which bottom-navigation
 * selections drive. The selected tab's index is saved in the state bundle and read back when the
 * fragment manager restores the fragments. It also starts a Branch session on onStart and on each
 * new intent, and offers a share action in the options menu.
 */
package yoga.face.fitness.activities.main;

import yoga.face.fitness.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.yoga.model.analytics.AnalyticsEvent;
import app.core.main.MainTab;
import app.core.main.MainTabController;
import app.subscription.di.SubscriptionNavigator;

import yoga.face.fitness.activities.language.LanguageActivity;
import yoga.face.fitness.activities.onboarding.OnboardingActivity;
import yoga.face.fitness.databinding.ActivityMainBinding;

public final class MainActivity extends Hilt_MainActivity {
   /**
    * Bundle key for the selected tab's index in MainTab.values(). onSaveInstanceState writes it
    * and setupBottomNavigationView reads it, both using the same literal string.
    */
   private static final String SAVED_FRAGMENT_ID = ":saved:fragment:id";
   public static final String PARAM_FROM_ONBOARDING = ":param:from:onboarding";
   public static final Companion Companion = new Companion(null);
   private ActivityMainBinding binding;
   private MainTabController bottomNavigator;
   /**
    * The view model is created on the first getValue and kept in the activity's ViewModelStore, so
    * it survives configuration changes. It is built with the Hilt-wrapped default factory.
    */
   private final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
   /**
    * Branch results and errors are ignored; sessions are started only for their side effects.
    */
   private final Branch.BranchReferralInitListener branchReferralInitListener = NoOpReferralInitListener.INSTANCE;

   private final void setupBottomNavigationView(Bundle savedInstanceState) {
      try {
         // Stays a detached blank fragment if the loop picks no active tab, and is still passed to
         // the controller in that case.
         Fragment activeFragment = new Fragment();
         List<Fragment> mainTabInstance = new ArrayList<>();
         // The paywall is opened on top, but tab setup still continues below.
         if (!this.getViewModel().isSubscribed()) {
            SubscriptionNavigator.INSTANCE.navigateToSubscription(this);
         }

         // Reuse the fragments restored by the fragment manager, create the missing ones.
         FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
         // Iterating in enum order keeps mainTabInstance in the same order as MainTab.values().
         for (MainTab mainTab : MainTab.values()) {
            Fragment existingFragment = this.getSupportFragmentManager().findFragmentByTag(mainTab.getName());
            if (existingFragment == null) {
               Object newInstance = mainTab.getFragmentClass().newInstance();
               Intrinsics.checkNotNullExpressionValue(newInstance, "summoner.creator.newInstance()");
               Fragment fragment = (Fragment)newInstance;
               transaction.add(R.id.fragment_container, fragment, mainTab.getName());
               // On a fresh launch only MAIN stays visible. During a restore, any fragment that
               // had to be recreated is added hidden, because the restored tab decides what is
               // shown.
               if (savedInstanceState == null && mainTab == MainTab.MAIN) {
                  activeFragment = fragment;
               } else {
                  Intrinsics.checkNotNullExpressionValue(transaction.hide(fragment), "hide(newInstance)");
               }

               mainTabInstance.add(fragment);
            } else {
               MainTab[] mainTabs = MainTab.values();
               // Finding a fragment by tag means the fragment manager restored state, so the
               // bundle is expected to be non-null; the check throws otherwise.
               Intrinsics.checkNotNull(savedInstanceState);
               // The saved index picks a tab, and the restored fragment becomes active only if it
               // is an instance of that tab's class. Example: a saved value of 1 compares against
               // MainTab.values()[1].
               if (mainTabs[savedInstanceState.getInt(":saved:fragment:id")].getFragmentClass().isInstance(existingFragment)) {
                  activeFragment = existingFragment;
               }

               mainTabInstance.add(existingFragment);
            }
         }

         // All adds and hides are committed together in one transaction.
         transaction.commit();
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
         MainActivityViewModel viewModel = this.getViewModel();
         this.bottomNavigator = new MainTabController(this, supportFragmentManager, activeFragment, mainTabInstance, viewModel);
         ActivityMainBinding selectedBinding = this.binding;
         if (selectedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         selectedBinding.navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem item) {
               Intrinsics.checkNotNullParameter(item, "item");
               // Only the main tab gets the highlighted item background; every other tab uses the
               // plain bar background.
               if (item.getItemId() == R.id.navigation_main) {
                  BottomNavigationView navigationView = MainActivity.this.binding.navigationView;
                  Intrinsics.checkNotNullExpressionValue(navigationView, "binding.navigationView");
                  navigationView.setItemBackgroundResource(R.drawable.selected_item_bg);
               } else {
                  BottomNavigationView navigationView = MainActivity.this.binding.navigationView;
                  Intrinsics.checkNotNullExpressionValue(navigationView, "binding.navigationView");
                  navigationView.setItemBackgroundResource(R.drawable.bottom_bar_background);
               }

               // The controller switches fragments, and its return value tells the view whether to
               // show the item as selected.
               return bottomNavigator.onNavigationItemSelected(item);
            }
         });
         ActivityMainBinding reselectedBinding = this.binding;
         if (reselectedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Tapping the tab that is already selected does nothing.
         reselectedBinding.navigationView.setOnNavigationItemReselectedListener(NoOpNavigationReselectListener.INSTANCE);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The theme has to be set before the superclass onCreate and before layout inflation to take
      // effect. The superclass onCreate also performs Hilt injection.
      this.setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
      ActivityMainBinding inflatedBinding = ActivityMainBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflatedBinding, "ActivityMainBinding.inflate(layoutInflater)");
      this.binding = inflatedBinding;
      if (inflatedBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         this.setContentView(inflatedBinding.getRoot());
         // Language is checked before onboarding. Either redirect finishes this activity, so tab
         // setup and analytics are skipped.
         if (!this.getViewModel().isLanguageResolved()) {
            this.startActivity(LanguageActivity.Companion.createIntent(this, true));
            this.finish();
         } else if (!this.getViewModel().isOnboardingPassed()) {
            this.startActivity(new Intent(this, OnboardingActivity.class));
            this.finish();
         } else {
            this.setupBottomNavigationView(savedInstanceState);
            // The main-screen event is logged only on a fresh launch, not when the activity is
            // recreated.
            if (savedInstanceState == null) {
               this.getViewModel().logEvent(AnalyticsEvent.MainScreenEvent.INSTANCE);
            }

            this.getViewModel().showConsentIfNeeded();
         }
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater menuInflater = this.getMenuInflater();
      menuInflater.inflate(R.menu.menu_action_bar_main, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onDestroy() {
      // The controller exists only if tab setup ran, so a redirected launch has nothing to
      // dispose.
      if (this.bottomNavigator != null) {
         MainTabController controller = this.bottomNavigator;
         if (this.bottomNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigator");
            throw null;
         }

         controller.dispose();
      }

      super.onDestroy();
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replacing the stored intent lets the next onStart read the new intent's data URI.
      this.setIntent(intent);
      Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
      sessionBuilder.withCallback(this.branchReferralInitListener);
      sessionBuilder.reInit();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Any exception while opening the share chooser is swallowed; the call always falls through
      // to the superclass.
      if (item.getItemId() == R.id.shareApp) {
         try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TEXT", "https://link.example/the_best_skin");
            this.startActivity(Intent.createChooser(shareIntent, this.getViewModel().getString(R.string.action_share)));
         } catch (Exception e) {
         }
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      MainTab[] mainTabs = MainTab.values();
      int length = mainTabs.length;
      int position = 0;

      // Linear search for the tab whose menu id matches the selected item. Example: if the second
      // tab is selected, the loop breaks at position 1 and 1 is saved. If no tab matches, -1 is
      // saved.
      while(true) {
         if (position >= length) {
            position = -1;
            break;
         }

         int menuId = mainTabs[position].getMenuId();
         ActivityMainBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         BottomNavigationView navigationView = currentBinding.navigationView;
         Intrinsics.checkNotNullExpressionValue(navigationView, "binding.navigationView");
         if (menuId == navigationView.getSelectedItemId()) {
            break;
         }

         ++position;
      }

      outState.putInt(":saved:fragment:id", position);
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onStart() {
      super.onStart();
      Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
      sessionBuilder.withCallback(this.branchReferralInitListener);
      Intent currentIntent = this.getIntent();
      // If there is no intent, the session starts with a null data URI.
      Uri data = null;
      if (currentIntent != null) {
         Intent intent = this.getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "intent");
         data = intent.getData();
      }

      sessionBuilder.withData(data);
      sessionBuilder.init();
   }

   /**
    * Each call goes through the lazy delegate and returns the same view-model instance.
    */
   private final MainActivityViewModel getViewModel() {
      return (MainActivityViewModel)this.viewModelDelegate.getValue();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Holds no state; only the two constants sit beside it on the outer class.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
