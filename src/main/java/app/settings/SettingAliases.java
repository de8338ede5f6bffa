package app.settings;

/**
 * Holds a class name.
 */
public final class SettingAliases 
{
	/**
	 * Same text as SettingNames.settingName but a separate field; changing one leaves the other.
	 */
	public static String settingAlias = "app.settings.WebViewScreenViewModel";
}
