package forgetpwd;

public final class PrimaryTarget {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as SecondaryTarget.targetClass.
     */
    public static String targetClass = "forgetpwd.ForgetPwdViewModel";
}
