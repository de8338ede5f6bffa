/*
 * Holds the same class name string that SplashClassNameB holds.
 */
package app.splash;

public final class SplashClassNameC {

	public static String className = "com.jalbetro.droid.gp.splash.SplashViewModel";

}
