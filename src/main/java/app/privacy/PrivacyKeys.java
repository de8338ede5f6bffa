/*
 * Holds one public, non-final static key string whose text is identical to
 * PrivacyPrefs.PRIVACY_PREF_KEY.
 */
package app.privacy;

public final class PrivacyKeys {
  public static String PRIVACY_KEY = "app.privacy.PrivacyViewModel";
}
