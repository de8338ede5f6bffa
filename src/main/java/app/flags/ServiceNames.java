/*
 * Holds a reassignable static name, initially equal to HandlerNames.HANDLER_NAME.
 */
package app.flags;

public final class ServiceNames {
    public static String SERVICE_NAME = "app.flags.VerifyCodeViewModel";
}
