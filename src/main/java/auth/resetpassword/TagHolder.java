/*
 * Same as LabelHolder: one mutable static string with an identical value.
 */
package auth.resetpassword;

public final class TagHolder {
    public static String tag = "auth.resetpassword.ResetPasswordViewModel";
}
