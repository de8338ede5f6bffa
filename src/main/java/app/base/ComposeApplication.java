/*
 * Builds the app's dependency component on demand and injects the ComposeApp during onCreate,
 * before the framework's own onCreate runs.
 */
package app.base;

import android.app.Application;

import com.jalbetro.droid.gp.ComposeApp;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import pl.b_2;
import pl.d_2;

public abstract class ComposeApplication extends Application implements b_2 {
  public boolean initialized = false;

  @Override
  public void onCreate() {
    ensureInjected();
    super.onCreate();
  }

  /**
   * The initialized flag turns repeat calls into no-ops, so the component's injectComposeApp runs
   * once per instance.
   */
  public void ensureInjected() {
    if (!initialized) {
      initialized = true;
      ((ComposeAppInjector) a()).injectComposeApp(
          (ComposeApp) d_2.a(this));
    }
  }

  public final nl.d_2 componentHolder =
      new nl.d_2(new nl.e_2() {
        @Override
        public Object get() {
          // Supplies the component built with an ApplicationContextModule wrapped around this
          // application.
          return AppComponent.builder().appModule(new ApplicationContextModule(ComposeApplication.this)).build();
        }
      });

  @Override
  public final Object a() {
    return getComponentHolder().a();
  }

  public final nl.d_2 getComponentHolder() {
    return componentHolder;
  }
}
