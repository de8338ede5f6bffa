/*
 * Exposes a single static switch, isEnabled, which returns true on every call; no state or input
 * affects it.
 */
package app.privacy;

public abstract class FeatureGate {
  public static boolean isEnabled() {
    return true;
  }
}
