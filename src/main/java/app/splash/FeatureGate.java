/*
 * isEnabled unconditionally returns true, the same as FeatureFlags does.
 */
package app.splash;

public abstract class FeatureGate {
	public static boolean isEnabled(){
		return true;
	}
}
