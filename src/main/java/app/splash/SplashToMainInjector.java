/*
 * The single inject method receives the SplashToMainActivity whose members are filled in.
 */
package app.splash;

import com.jalbetro.droid.gp.splash.SplashToMainActivity;

// SplashToMainActivity 的注入接口，同上
public interface SplashToMainInjector {
	void inject(SplashToMainActivity splashToMainActivity);
}
