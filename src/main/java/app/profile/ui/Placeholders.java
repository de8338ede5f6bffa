/*
 * Keeps a single public static placeholder string, which can be reassigned because it isn't final.
 */
package app.profile.ui;

public final class Placeholders {

    public static String placeholder = "app.profile.ui.AppSelectionViewModel";
}
