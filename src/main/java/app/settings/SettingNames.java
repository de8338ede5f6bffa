package app.settings;

/**
 * Holds a class name.
 */
public final class SettingNames 
{
	/**
	 * Non-final public static, so any code may reassign it at runtime.
	 */
	public static String settingName = "app.settings.WebViewScreenViewModel";
}
