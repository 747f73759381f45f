/*
 * Application entry point that records itself as the global context and then starts Firebase,
 * analytics, advertising, deferred link tracking, billing, Branch, a messaging topic subscription,
 * the RxJava error handler and remote config, in that order. Each collaborator field must be set
 * before onCreate reaches it. A missing one throws an uninitialized-property exception, which
 * aborts startup partway through. Companion.requireAppContext gives other code, such as AppColors,
 * the stored context.
 */
package yoga.face.fitness;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.core.AdvertisingRepository;
import app.core.GeneratedApplication;
import app.core2.DeferredLinkTracker;
import app.texts.TestingManager;
import app.util.RxErrorHandlerInstaller;
import app.analytics.events.AnalyticsFacade;
import app.billing.BillingRepository;

import kotlin.jvm.internal.Intrinsics;

public final class YogaApplication extends GeneratedApplication {
   /**
    * Static, so it stays null until the first onCreate runs; requireAppContext throws while it is
    * null.
    */
   public static Context appContext;
   public static final YogaApplication.Companion companion = new YogaApplication.Companion();
   public DeferredLinkTracker deferredAppLinkRepository;
   public AdvertisingRepository advertisingRepository;
   public AnalyticsFacade analyticsGateway;
   public BillingRepository payrollModule;
   public TestingManager testingManager;

   @Override
   public void onCreate() {
      // appContext is set only after this call returns, so anything that runs inside
      // super.onCreate cannot use requireAppContext.
      super.onCreate();
      appContext = this;
      new Handler(super.getMainLooper());
      com.google.firebase.FirebaseApp.initializeApp(this);
      AnalyticsFacade analytics = this.analyticsGateway;
      if (analytics != null) {
         analytics.initialize(this);
         AdvertisingRepository advertising = this.advertisingRepository;
         if (advertising != null) {
            advertising.initializeSdk();
            DeferredLinkTracker deferredLinks = this.deferredAppLinkRepository;
            if (deferredLinks != null) {
               deferredLinks.trackDeferredDeepLink();
               // The field is read again here, so it gets a second null check that names the same
               // property if it fails.
               analytics = this.analyticsGateway;
               if (analytics != null) {
                  String info = analytics.getDeviceId();
                  // Billing starts after analytics because it takes the device id from it. The id
                  // may be null; billing gets it as is, but only a non-null id reaches setIdentity.
                  BillingRepository billing = this.payrollModule;
                  if (billing != null) {
                     billing.setReady(info, false);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("payrollModule");
                     throw null;
                  }

                  // getAutoInstance sets up Branch with this context before getInstance is used
                  // for setIdentity just below.
                  io.branch.referral.Branch.getAutoInstance(this);
                  if (info != null) {
                     io.branch.referral.Branch.getInstance().setIdentity(info);
                  }

                  FirebaseMessaging.getInstance().subscribeToTopic("yoga_ads_topic");
                  // The RxJava handler is installed only here, late in startup; errors that RxJava
                  // cannot deliver before this point get its default handling.
                  RxErrorHandlerInstaller.INSTANCE.installErrorHandler();
                  TestingManager testing = this.testingManager;
                  if (testing != null) {
                     testing.fetchRemoteConfig();
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("testingManager");
                     throw null;
                  }

               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("analyticsGateway");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("deferredAppLinkRepository");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("advertisingRepository");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("analyticsGateway");
         throw null;
      }
   }

   @Override
   public void onTerminate() {
      super.onTerminate();
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Throws an uninitialized-property exception naming applicationContext instead of returning
       * null while appContext is unset.
       */
      public final Context requireAppContext() {
         Context context = YogaApplication.appContext;
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
         }

         return context;
      }
   }
}
