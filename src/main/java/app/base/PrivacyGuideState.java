/*
 * Immutable pair of flags saying whether to show the privacy notice and the guide, with value
 * equality over both flags.
 */
package app.base;

/**
 * Success state telling whether the privacy notice and the guide should be shown.
 */
public final class PrivacyGuideState {
    public final boolean showPrivacy;
    public final boolean showGuide;

    public PrivacyGuideState(boolean showPrivacy, boolean showGuide) {
        this.showPrivacy = showPrivacy;
        this.showGuide = showGuide;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrivacyGuideState)) return false;
        PrivacyGuideState other = (PrivacyGuideState) o;
        if (this.showPrivacy != other.showPrivacy) return false;
        if (this.showGuide != other.showGuide) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to
        // 31*1231+1237 = 39398.
        int result = Boolean.hashCode(showPrivacy);
        result = 31 * result + Boolean.hashCode(showGuide);
        return result;
    }

    @Override
    public String toString() {
        // Prints with the label Success instead of the class name.
        return "Success(showPrivacy=" + showPrivacy + ", showGuide=" + showGuide + ")";
    }
}
