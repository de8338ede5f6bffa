package app.config;

/**
 * Flag check that always reports enabled.
 */
public abstract class Flags {

	/**
	 * No input and no state, so every call returns true.
	 */
	public static boolean isEnabled() {
		return true;
	}
}
