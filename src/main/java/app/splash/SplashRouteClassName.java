/*
 * Holds the same class name string that SplashMainClassName holds.
 */
package app.splash;

public final class SplashRouteClassName {

	public static String className = "com.jalbetro.droid.gp.splash.SplashViewModel2";

}
