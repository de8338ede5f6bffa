package app.resources;

import com.jalbetro.apptool.gp.R;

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

	/** Readable names that the screens use, read from the app's R. */
	public static int appIconPlaceholder = R.drawable.app_icon_placeholder;
	public static int defaultAuthorImage = R.drawable.default_author_image;
	public static int ic_app_placeholder = R.drawable.ic_app_placeholder;
	public static int iconPlaceholder = R.drawable.icon_placeholder;
	public static int waveLoading = R.drawable.wave_loading;
}
