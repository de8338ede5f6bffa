/*
 * Immutable value pairing a privacy version number with an agree flag. Two instances are equal
 * exactly when both fields match, and hashCode and toString derive from the same two fields.
 */
package app.privacy;

public final class UserPrivacy {
  public UserPrivacy(int privacyVersion, boolean agree) {
    this.privacyVersion = privacyVersion;
    this.agree = agree;
  }

  public final int privacyVersion;

  public final boolean agree;

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // The instanceof test rejects null as well as every other type.
    if (!(obj instanceof UserPrivacy))
      return false;
    UserPrivacy other = (UserPrivacy) obj;
    if (this.privacyVersion != other.privacyVersion)
      return false;
    if (this.agree != other.agree)
      return false;
    return true;
  }

  /**
   * Combines the fields as 31 * version hash + flag hash, so version 2 with agree true gives 31 *
   * 2 + 1231 = 1293, and with agree false gives 31 * 2 + 1237 = 1299.
   */
  public int hashCode() {
    int result = Integer.hashCode(this.privacyVersion);
    return 31 * result + Boolean.hashCode(this.agree);
  }

  public String toString() {
    return "UserPrivacy(privacyVersion=" + this.privacyVersion + ", agree=" + this.agree + ')';
  }
}
