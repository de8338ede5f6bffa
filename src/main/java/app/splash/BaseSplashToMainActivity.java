/*
 * Base class for SplashToMainActivity, with the same steps as the SplashActivity base: injection
 * once on context availability, a lazily created and locked component manager, and a
 * SavedStateHandleHolder set up in onCreate and cleared in onDestroy.
 */
package app.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.transition.TransitionActivity;
import com.jalbetro.droid.gp.splash.SplashToMainActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// SplashToMainActivity 的生成基类，其他的基本上和 BaseSplashActivity 完全一致。
public abstract class BaseSplashToMainActivity extends TransitionActivity implements GeneratedComponentManager {

	public BaseSplashToMainActivity() {
		registerContextListener();
	}

	private void registerContextListener() {
		// The listener runs inject() when the context becomes available. The injected flag keeps
		// later callbacks from injecting again.
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	private void injectIfApplicable() {
		if (getApplication() instanceof GeneratedComponentManager) {
			lifecycleComponent = getComponentManager().getSavedStateHandleHolder();
			// Creation extras are only supplied while the holder is invalid.
			if (lifecycleComponent.isInvalid()) {
				lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();

	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// creating a manager.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public boolean injected = false;

	public void inject() {
		if (!injected) {
			injected = true;
			((SplashToMainInjector) generatedComponent()).inject((SplashToMainActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public SavedStateHandleHolder lifecycleComponent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		injectIfApplicable();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without a component-generating Application, onCreate never assigns the holder, so it can
		// be null here.
		if (lifecycleComponent != null) {
			lifecycleComponent.clear();
		}
	}
}
