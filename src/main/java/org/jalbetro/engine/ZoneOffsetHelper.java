/*
 * Extracts the ZoneOffset of a temporal object; ZoneOffset.from throws DateTimeException when the
 * object carries no offset.
 */
package org.jalbetro.engine;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;

public abstract class ZoneOffsetHelper {
    public static ZoneOffset toZoneOffset(TemporalAccessor temporalAccessor) {
        return ZoneOffset.from(temporalAccessor);
    }
}
