package app.config;

/**
 * Holds a class name.
 */
public final class ModuleAliases 
{
	/**
	 * Same text as ModuleNames.moduleName but a separate field; changing one leaves the other.
	 */
	public static String moduleAlias = "app.config.VirtualAppListViewModel";
}
