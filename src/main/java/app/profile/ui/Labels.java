/*
 * Holds one public, non-final static string that any code may reassign.
 */
package app.profile.ui;

public final class Labels {

    public static String text = "app.profile.ui.AppSelectionViewModel";
}
