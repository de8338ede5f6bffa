/*
 * Holds a reassignable static name, initially equal to ServiceNames.SERVICE_NAME.
 */
package app.flags;

public final class HandlerNames {
    public static String HANDLER_NAME = "app.flags.VerifyCodeViewModel";
}
