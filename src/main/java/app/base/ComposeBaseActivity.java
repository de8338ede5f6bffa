/*
 * Injects a RouterActivity from the app component as soon as the activity's context becomes
 * available, and lazily builds one component manager under a lock. After creation, it gives the
 * manager's lifecycle holder the default view model creation extras when the holder asks for them.
 * It releases that holder on destroy and wraps the default view model factory.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jalbetro.droid.gp.RouterActivity;

import pl.b_2;
import pl.d_2;

public abstract class ComposeBaseActivity extends androidx.activity.ComponentActivity implements b_2 {

  /**
   * Prevents duplicate Hilt injection calls.
   */
  public boolean injected = false;

  private void registerContextListener() {
    this.addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        ComposeBaseActivity.this.inject();
      }
    });
  }

  /**
   * The injected flag ensures that only the first call casts the component to
   * RouterActivityInjector and injects.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RouterActivityInjector) a()).injectRouterActivity(
          (RouterActivity) d_2.a(this));
    }
  }

  public volatile nl.a_2 componentManager;

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check inside the lock stops two threads from creating separate managers.
   */
  public final nl.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public nl.a_2 createComponentManager() {
    return new nl.a_2(this);
  }

  public final Object componentLock = new Object();

  public nl.f_2 lifecycleHolder;

  private void injectIfNeeded() {
    if (getApplication() instanceof b_2) {
      // Hands the default view model creation extras to the holder when it needs them.
      lifecycleHolder = getComponentManager().c();
      if (lifecycleHolder.b()) {
        lifecycleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  {
    // Runs after componentLock is initialized, because field initializers and this block execute
    // in textual order.
    registerContextListener();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Still null when the application is not a b_2 or onCreate never reached the assignment.
    if (lifecycleHolder != null) {
      lifecycleHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ml.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
