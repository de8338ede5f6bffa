package app.resources;

/**
 * Drawable resource identifiers.
 */
public abstract class DrawableIds {

	/**
	 * Values rise in declaration order but with uneven gaps, so none derives from another.
	 */
	public static int drawableA = 2131230843;
	public static int drawableB = 2131230875;
	public static int drawableC = 2131230876;
	public static int drawableD = 2131230963;
	public static int drawableE = 2131230964;
	public static int drawableF = 2131230965;
	public static int drawableG = 2131231004;
}
