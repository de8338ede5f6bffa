package forgetpwd;

public final class SecondaryTarget {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as PrimaryTarget.targetClass.
     */
    public static String targetClass = "forgetpwd.ForgetPwdViewModel";
}
