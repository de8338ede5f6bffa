/*
 * The single inject method receives the SplashActivity whose members are filled in.
 */
package app.splash;

import com.jalbetro.droid.gp.splash.SplashActivity;

// SplashActivity 的注入接口，提供注入 SplashActivity 对象的方法
public interface SplashActivityInjector {
	void inject(SplashActivity splashActivity);
}
