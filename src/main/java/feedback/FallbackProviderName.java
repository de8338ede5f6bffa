/*
 * Holds a mutable public static string whose default value is feedback.FeedbackViewModel.
 */
package feedback;

public final class FallbackProviderName {
    public static String fallbackProviderName = "feedback.FeedbackViewModel";
}
