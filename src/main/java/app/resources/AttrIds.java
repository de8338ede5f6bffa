package app.resources;

/**
 * Attribute resource identifiers.
 */
public abstract class AttrIds {

	/**
	 * Non-final, so not constant expressions: they are unusable as switch case labels.
	 */
	public static int attrFirst = 2130772016;
	public static int attrSecond = 2130772017;
}
