package app.settings;

/**
 * Setting check that always reports active.
 */
public abstract class Toggles {

	/**
	 * No input and no state, so every call returns true.
	 */
	public static boolean isActive() {
		return true;
	}
}
