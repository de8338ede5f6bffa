package app.config;

/**
 * Holds a class name.
 */
public final class ModuleNames 
{
	/**
	 * Non-final public static, so any code may reassign it at runtime.
	 */
	public static String moduleName = "app.config.VirtualAppListViewModel";
}
