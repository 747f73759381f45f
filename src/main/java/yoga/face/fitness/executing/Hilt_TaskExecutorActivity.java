/*
 * Serves as the base activity that lazily builds one ActivityComponentManager per instance and
 * injects the concrete TaskExecutorActivity once. Injection runs in onCreate, before the
 * superclass's onCreate. generatedComponent, componentManager and inject all reach the manager
 * through getComponentManager, which guards its creation with double-checked locking on a private
 * lock object. View-model lookups go through Hilt's activity factory, which wraps the superclass's
 * default factory.
 */
package yoga.face.fitness.executing;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.tasks.ExecutionActivityInjector;

public abstract class Hilt_TaskExecutorActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked null check in getComponentManager sees a fully published manager
    * written by another thread.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock;

   /**
    * Becomes true on the first inject call, so every later call skips injection.
    */
   private boolean injected;

   public Hilt_TaskExecutorActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_TaskExecutorActivity(int contentLayoutId) {
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public GeneratedComponentManager componentManager() {
      return this.getComponentManager();
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component must implement ExecutionActivityInjector and the runtime object must be a
         // TaskExecutorActivity, or these casts throw ClassCastException.
         ExecutionActivityInjector injector = (ExecutionActivityInjector)this.generatedComponent();
         UnsafeCasts.unsafeCast(this);
         injector.inject((TaskExecutorActivity)this);
      }
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // Injection comes before super.onCreate so injected members are ready for anything the base
      // class runs during creation.
      this.inject();
      super.onCreate(savedInstanceState);
   }

   // Lazily creates the component manager with double-checked locking.
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
