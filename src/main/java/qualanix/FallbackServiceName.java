/*
 * Holds a mutable public static string, starting with the same value as ServiceName.serviceName.
 */
package qualanix;

public final class FallbackServiceName {
    public static String fallbackServiceName = "qualanix.QualaNixViewModel";
}
