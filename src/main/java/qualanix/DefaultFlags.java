/*
 * isActive is a fixed switch that always returns true.
 */
package qualanix;

public abstract class DefaultFlags {
    public static boolean isActive() {
        return true;
    }
}
