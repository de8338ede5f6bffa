/*
 * Holds one public, non-final static preference key string whose text is identical to
 * PrivacyKeys.PRIVACY_KEY.
 */
package app.privacy;

public final class PrivacyPrefs {
  public static String PRIVACY_PREF_KEY = "app.privacy.PrivacyViewModel";
}
