/*
 * Builds and caches Resources objects for package files at given paths, through a singleton
 * created on first use from the running Application. initialize gets the Application by reflection
 * on ActivityThread. getAssetsForPath then asks createEntry for a cached entry. On a miss,
 * createEntry assembles an AssetManager from the path and any split APKs beside it, and pairs it
 * with the app's display metrics and configuration. Cache lookups and builds run under the
 * instance's lock.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.LruCache;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ResourceManager {

    public final PackageManager packageManager;
    public final Context appContext;
    /**
     * Holds up to 10 ResourcesEntry objects keyed by path, evicting the least recently used one
     * beyond that.
     */
    public final LruCache resourcesCache = new LruCache<>(10);

    /**
     * volatile, so the double-checked test in initialize sees a fully constructed instance.
     */
    public static volatile ResourceManager instance;

    public ResourceManager(Context context) {
        this.appContext = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Double-checked locking: the outer test skips the lock once instance is set, and the inner
     * test stops two racing threads from both building it. The Application comes from
     * ActivityThread.currentActivityThread() followed by getApplication(). On failure the stack
     * trace is printed and instance stays null, so the next call tries again.
     */
    public static void initialize() {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    ReflectUtils.ReflectedMethod currentThreadMethod = new ReflectUtils.ReflectedMethod("android.app.ActivityThread", true, "currentActivityThread", new Class[0]);
                    ReflectUtils.ReflectedMethod getApplicationMethod = new ReflectUtils.ReflectedMethod("android.app.ActivityThread", false, "getApplication", new Class[0]);
                    try {
                        Application app = (Application) getApplicationMethod.invokeOrThrow(currentThreadMethod.invokeOrThrow(null));
                        instance = new ResourceManager(app.getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the host application's package name, not the package name of any path handled here.
     */
    public static String getPackageName() {
        initialize();
        return instance.appContext.getPackageName();
    }

    /**
     * Returns null when no entry can be built for the path.
     */
    public static AssetManager getAssetsForPath(String path) {
        initialize();

        ResourcesEntry entry = instance.obtainEntry(path);

        if (entry != null) {
            return entry.resources.getAssets();
        }
        return null;
    }

    /**
     * Delegates to createEntry, which serves cache hits as well as building misses.
     */
    public final ResourcesEntry obtainEntry(String key) {
        return createEntry(key);
    }

    public final ResourcesEntry createEntry(String path) {
        synchronized (this) {
            // Failed builds are never cached, so a bad path is retried on every request.
            ResourcesEntry entry = (ResourcesEntry) resourcesCache.get(path);
            if (entry == null) {
                // The AssetManager no-argument constructor and addAssetPath are reached by
                // reflection; if either is missing, the call below throws and the catch returns
                // null.
                Constructor constructor = ReflectUtils.getConstructorOrNull(AssetManager.class, new Class[0]);
                Class[] paramTypes = new Class[]{String.class};
                Method addAssetPathMethod = ReflectUtils.getDeclaredMethodOrNull(AssetManager.class, false, "addAssetPath", paramTypes);
                try {
                    AssetManager assetManager = (AssetManager) constructor.newInstance(new Object[0]);
                    addAssetPathMethod.invoke(assetManager, path);
                    FilenameFilter filter = new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".apk") && name.contains("split_");
                        }
                    };
                    // The folder is everything before the last slash, so dir/base.apk gives dir; a
                    // path without a slash makes substring throw, which also ends in null.
                    File folder = new File(path.substring(0, path.lastIndexOf("/")));
                    // Files in that folder that end in .apk and contain split_ are added as well,
                    // so their assets resolve alongside the base path. A null from listFiles is
                    // handled by the check below.
                    File[] splitFiles = folder.listFiles(filter);
                    if (!CollectionUtils.isArrayNullOrEmpty(splitFiles)) {
                        for (File splitFile : splitFiles) {
                            addAssetPathMethod.invoke(assetManager, splitFile.getAbsolutePath());
                        }
                    }

                    Resources resources = this.appContext.getResources();
                    // The new Resources copies the app's display metrics and configuration at
                    // build time; cached entries keep those values.
                    Resources newResource = new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());

                    entry = new ResourcesEntry(path, newResource);
                    resourcesCache.put(path, entry);
                } catch (Exception e) {
                    return null;
                }
            }
            return entry;
        }
    }

    /**
     * Pairs a path with the Resources built for it.
     */
    public static final class ResourcesEntry {
        public final String path;
        public Resources resources;


        public ResourcesEntry(String path, Resources r) {
            this.path = path;
            this.resources = r;
        }
    }
}
