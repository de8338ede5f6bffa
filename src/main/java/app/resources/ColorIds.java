package app.resources;

import com.jalbetro.apptool.gp.R;

/**
 * Color resource identifiers.
 */
public abstract class ColorIds {

	/**
	 * colorA and colorB differ by 2, so ids cannot be computed by index.
	 */
	public static int colorA = 2131689472;
	public static int colorB = 2131689474;
	public static int colorC = 2131689475;
	public static int colorD = 2131689476;
	public static int colorE = 2131689477;

	/** Readable names that the screens use, read from the app's R. */
	public static int avatar = R.mipmap.avatar;
	public static int officialAuthorImage = R.mipmap.official_author_image;
}
