/*
 * Caches TypedArrays obtained from package themes. ResourceCacheHolder keeps one cache per int
 * key, creating it lazily with the engine application's context. Inside a cache, an LRU keyed by
 * the first string holds ThemeResources, made of the package's Resources, a fresh Theme, and a map
 * from style id to an ArrayMap keyed by attribute arrays. obtainAttributes returns a cached
 * ThemedAttributes or obtains and stores a new one, all under the instance lock.
 */
package org.jalbetro.engine;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.LruCache;
import android.util.SparseArray;

import org.hip.play.engine.entry.EngineApplication;

public class StyledAttributesCache {
    public final LruCache cache;
    public final Context context;

    public abstract static class ResourceCacheHolder {
        public static final SparseArray instances = new SparseArray();

        public static StyledAttributesCache getInstance(int key) {
            StyledAttributesCache styledAttributesCache;
            // Locking on the SparseArray means concurrent callers with the same key receive one
            // shared instance.
            synchronized (instances) {
                styledAttributesCache = (StyledAttributesCache) instances.get(key);
                if (styledAttributesCache == null) {
                    styledAttributesCache = new StyledAttributesCache(EngineApplication.instance.getContext());
                    instances.put(key, styledAttributesCache);
                }
            }
            return styledAttributesCache;
        }
    }

    public StyledAttributesCache(Context context) {
        this.context = context;
        // With the default entry size of one, at most four ThemeResources are held. An evicted
        // entry takes its style maps and cached attributes with it.
        this.cache = new LruCache(4);
    }

    final public static class ThemedAttributes {
        public final Resources resources;
        public final TypedArray attributes;

        public ThemedAttributes(Resources resources, TypedArray typedArray) {
            this.resources = resources;
            this.attributes = typedArray;
        }
    }

    final public static class ThemeResources {
        public final SparseArray styleMaps = new SparseArray();
        public final Resources resources;
        public final Resources.Theme theme;

        public ThemeResources(Resources resources) {
            this.resources = resources;
            this.theme = resources.newTheme();
        }

        public static SparseArray getStyleMaps(ThemeResources themeResources) {
            return themeResources.styleMaps;
        }
    }

    /**
     * Returns null when either string is null or empty, or when the style lookup throws
     * NotFoundException. The cache key is str, while the resources come from themePackage. A later
     * call with the same str and a different package therefore reuses the first package's
     * resources.
     */
    public ThemedAttributes obtainAttributes(String str, String themePackage, int i, int[] iArr) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(themePackage)) {
            synchronized (this) {
                ThemeResources themeResources = (ThemeResources) this.cache.get(str);
                ArrayMap arrayMap = null;
                if (themeResources != null) {
                    SparseArray styleMaps = ThemeResources.getStyleMaps(themeResources);
                    ArrayMap arrayMap2 = (ArrayMap) styleMaps.get(i);
                    if (arrayMap2 != null) {
                        // ArrayMap compares int[] keys by identity, so only the very same array
                        // instance hits. A new array with equal contents adds another entry.
                        ThemedAttributes themedAttributes = (ThemedAttributes) arrayMap2.get(iArr);
                        if (themedAttributes != null) {
                            return themedAttributes;
                        }
                    }
                    arrayMap = arrayMap2;
                } else {
                    // On a miss, the ThemeResources is cached before the attributes are obtained.
                    // A NotFoundException below still leaves it, and the new empty style map, in
                    // the cache.
                    themeResources = new ThemeResources(ResourceLoader.loadResources(themePackage));
                    this.cache.put(str, themeResources);
                }
                if (arrayMap == null) {
                    ArrayMap arrayMap3 = new ArrayMap();
                    ThemeResources.getStyleMaps(themeResources).put(i, arrayMap3);
                    arrayMap = arrayMap3;
                }
                try {
                    // Resolves the requested attributes from style i on the entry's own Theme. The
                    // result is stored under the caller's array before it is returned.
                    ThemedAttributes themedAttributes2 = new ThemedAttributes(themeResources.resources, themeResources.theme.obtainStyledAttributes(i, iArr));
                    arrayMap.put(iArr, themedAttributes2);
                    return themedAttributes2;
                } catch (Resources.NotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
