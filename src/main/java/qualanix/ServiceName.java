/*
 * Holds a mutable public static string holding a class name in this package, which can be
 * reassigned independently of the fallback field.
 */
package qualanix;

public final class ServiceName {
    public static String serviceName = "qualanix.QualaNixViewModel";
}
