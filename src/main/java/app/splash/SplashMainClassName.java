/*
 * Holds a fully qualified class name string in a mutable public static field.
 */
package app.splash;

public final class SplashMainClassName {

	public static String className = "com.jalbetro.droid.gp.splash.SplashViewModel2";

}
