/*
 * isEnabled unconditionally returns true; no state or input affects it.
 */
package app.splash;

public abstract class FeatureFlags {
	public static boolean isEnabled(){
		return true;
	}
}
