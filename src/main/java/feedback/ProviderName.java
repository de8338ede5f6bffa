/*
 * Holds a mutable public static string whose default value is feedback.FeedbackViewModel.
 */
package feedback;

public final class ProviderName {
    public static String providerName = "feedback.FeedbackViewModel";
}
