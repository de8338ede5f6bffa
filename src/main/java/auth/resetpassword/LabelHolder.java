/*
 * Holds one mutable public static string set to a dotted class path.
 */
package auth.resetpassword;

public final class LabelHolder {
    public static String label = "auth.resetpassword.ResetPasswordViewModel";
}
