/*
 * Holds one AttributionSource, fixed at construction and exposed both as a public final field and
 * through a getter.
 */
package app.context;

import android.content.AttributionSource;

public final class AttributionHolder {
    public final AttributionSource attributionSource;

    public AttributionHolder(AttributionSource source) {
        this.attributionSource = source;
    }

    public AttributionSource getAttributionSource() {
        return attributionSource;
    }
}
