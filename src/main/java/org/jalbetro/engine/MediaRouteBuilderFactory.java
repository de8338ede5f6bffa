package org.jalbetro.engine;

import android.media.MediaRoute2Info;

public abstract class MediaRouteBuilderFactory {

    public static MediaRoute2Info.Builder createBuilder(String routeId, CharSequence displayName) {
        return new MediaRoute2Info.Builder(routeId, displayName);
    }
}
