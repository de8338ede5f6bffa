/*
 * Base class for SplashActivity that performs dependency injection. The constructor registers a
 * context-available listener that injects the activity once. Injection goes through a component
 * that getComponentManager creates lazily under a lock. In onCreate, if the Application implements
 * GeneratedComponentManager, it takes the SavedStateHandleHolder from the same manager, and
 * onDestroy clears that holder. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package app.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.transition.TransitionActivity;
import com.jalbetro.droid.gp.splash.SplashActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// SplashActivity 的生成基类
public abstract class BaseSplashActivity extends TransitionActivity implements GeneratedComponentManager {

	// 构造函数注册上下文监听器，进行注入
	public BaseSplashActivity() {
		registerContextListener();
	}

	// 注册上下文可用监听器
	private void registerContextListener() {
		// Registering in the constructor means injection runs when the activity first gets its
		// context, as part of startup rather than at a later point chosen by subclass code.
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	// 应用支持注入时，为 SavedStateHandleHolder 设置创建参数
	private void injectIfApplicable() {
		if (getApplication() instanceof GeneratedComponentManager) {
			// Extras are set only while the holder reports invalid, so a holder that is already
			// initialized keeps its state.
			lifecycleComponent = getComponentManager().getSavedStateHandleHolder();
			if (lifecycleComponent.isInvalid()) {
				lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	// 生成一次的对象管理器，用于组装并获取最终的注入组件
	public volatile ActivityComponentManager componentManager;
	// 上述对象管理器生成时使用的数据同步锁对象
	public final Object componentLock = new Object();
	// 获取生成的 componentManager 对象
	public final ActivityComponentManager getComponentManager() {
		// 线程安全（数据同步锁）的单例生成
		if (componentManager == null) {
			// This is double-checked locking. Because componentManager is volatile, a manager
			// created by one thread is seen by the others, and only one manager is ever created.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	// 创建 componentManager 对象
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public SavedStateHandleHolder lifecycleComponent;

	public boolean injected = false;

	// 执行注入（标记一次）
	public void inject() {
		// The flag makes injection happen once, even if the context callback fires again.
		if (!injected) {
			injected = true;
			((SplashActivityInjector) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	// 返回注入的组件
	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	// 返回默认的 ViewModel 生成工厂对象
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The framework's factory is passed in as the delegate, so the wrapper can fall back to
		// it.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		injectIfApplicable();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The holder stays null when the Application is not a GeneratedComponentManager, because
		// injectIfApplicable then never assigns it.
		if (lifecycleComponent != null) {
			lifecycleComponent.clear();
		}
	}
}
