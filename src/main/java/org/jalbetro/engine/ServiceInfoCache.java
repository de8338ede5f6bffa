/*
 * Caches, per user, the services that answer an action and carry an XML resource under a metadata
 * key; a subclass turns that XML root tag's attributes into a value object. Each user's UserState
 * has versions, which maps each value to the uid it was last seen with and is persisted by
 * entryCodec to a per-user XML file, and entries, the live ServiceEntry objects built lazily.
 * rebuildEntries queries services, parses each one, and diffs the results against versions to find
 * new, updated and removed values. It notifies the listener on its handler and saves only when
 * something changed. loadAll, run from the constructor, splits a combined file into per-user files
 * once. User state is guarded by lock, while listener and handler are guarded by the instance
 * monitor.
 */
package org.jalbetro.engine;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AtomicFile;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class ServiceInfoCache {
    public static final String TAG = StringDecoder.decode("", "");
    public static final String dirName = StringDecoder.decode("", "");

    public final String action;
    public final EntryCodec entryCodec;
    public final String metaDataKey;
    public final String tagName;
    /**
     * Guards stateByUser and every UserState; listener and handler use the instance monitor
     * instead.
     */
    public final Object lock = new Object();
    public final SparseArray<UserState> stateByUser = new SparseArray<>(2);
    public ServiceListener listener;
    public Handler handler;

    public ServiceInfoCache(String action, String metaDataKey, String tagName,
                            EntryCodec entryCodec) {
        this.action = action;
        this.metaDataKey = metaDataKey;
        this.tagName = tagName;
        this.entryCodec = entryCodec;
        // Runs loadAll during construction, so an override of getInstalledList is called before
        // the subclass constructor body has run.
        loadAll();
    }

    /**
     * Drops only entries and keeps versions, so the next getEntries or getEntry rebuilds from a
     * fresh query and compares against the remembered uids.
     */
    public void invalidate(int userId) {
        synchronized (lock) {
            UserState state = getUserState(userId);
            state.entries = null;
            onStateChanged(userId);
        }
    }

    /**
     * With a null handler, each call starts a new HandlerThread and notifications run on it; the
     * pair is swapped under the instance monitor so notifyChanged reads a matching listener and
     * handler.
     */
    public void setListener(ServiceListener listener, Handler handler) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode("", ""));
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        synchronized (this) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    /**
     * Returns at once if entries were never built. Otherwise it copies them under lock and checks
     * package versions without the lock. For example, an entry with uid 10050 whose cached version
     * is 3, while its package now reports 4, adds 10050 to the change set and leads to
     * rebuildEntries([10050], userId).
     */
    public void refreshStaleEntries(int userId) {
        List<ServiceEntry> entries;
        synchronized (lock) {
            UserState state = getUserState(userId);
            if (state.entries == null) return;
            entries = new ArrayList<>(state.entries.values());
        }
        ChangeSet changes = null;
        for (ServiceEntry entry : entries) {
            long cachedVersion = ApplicationInfoAccessor.getVersionCode(entry.componentInfo.applicationInfo);
            String packageName = entry.componentInfo.packageName;
            PackageInfo info = PackageManagerService.INSTANCE.getPackageInfo(packageName, 0, userId);
            // A missing package counts as stale too.
            if (info == null || info.versionCode != cachedVersion) {
                if (changes == null) {
                    changes = new ChangeSet();
                }
                changes.add(entry.uid);
            }
        }
        if (changes != null && changes.size() > 0) {
            rebuildEntries(changes.toArray(), userId);
        }
    }

    /**
     * Builds entries on first use and returns an unmodifiable copy, so a later rebuild does not
     * change what the caller holds.
     */
    public Collection getEntries(int userId) {
        synchronized (lock) {
            UserState state = getUserState(userId);
            if (state.entries == null) {
                rebuildEntries(null, userId);
            }
            return Collections.unmodifiableCollection(new ArrayList<>(state.entries.values()));
        }
    }

    /**
     * Matches on value equality only; rebuildEntries uses it to find remembered values that are no
     * longer offered.
     */
    public final boolean containsKey(ArrayList<ServiceEntry> services, Object key) {
        for (int i = 0, size = services.size(); i < size; i++) {
            ServiceEntry entry = services.get(i);
            if (entry.value.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches value and uid together, which lets the update branch tell whether the previously
     * recorded provider is still present.
     */
    public final boolean containsEntry(ArrayList<ServiceEntry> services, Object key, int uid) {
        for (int i = 0, size = services.size(); i < size; i++) {
            ServiceEntry entry = services.get(i);
            if (entry.value.equals(key) && entry.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array means no restriction, so every uid counts as allowed.
     */
    public final boolean isAllowed(int[] allowedUids, int entryUid) {
        return allowedUids == null || EngineUtils.containsInt(allowedUids, entryUid);
    }

    /**
     * The AtomicFile wrapper lets writes go through startWrite and finishWrite with failWrite on
     * error.
     */
    public final AtomicFile getUserFile(int userId) {
        File rootDir = new File(AppStorageCleaner.INSTANCE.getInternalRootPath(),
                String.format(Locale.ENGLISH, StringDecoder.decode("", ""), userId));
        File cacheDir = new File(rootDir, dirName);
        FileUtils.ensureDir(cacheDir);
        File file = new File(rootDir, StringDecoder.decode("", "") + action + StringDecoder.decode("", ""));
        return new AtomicFile(file);
    }

    public final UserState getUserState(int userId) {
        return loadUserState(userId, true);
    }

    /**
     * Creates state only for users SpaceRegistry knows; otherwise it returns null when no state
     * exists yet. The new state is stored before the file is read because readXml looks it up
     * again through loadUserState with load false. A read failure is logged and may leave versions
     * partly filled.
     */
    public final UserState loadUserState(int userId, boolean load) {
        UserState state = stateByUser.get(userId);
        if (state == null && SpaceRegistry.INSTANCE.hasSpace(userId)) {
            state = new UserState();
            stateByUser.put(userId, state);
            if (load && entryCodec != null) {
                AtomicFile file = getUserFile(userId);
                if (file.getBaseFile().exists()) {
                    FileInputStream stream = null;
                    try {
                        stream = file.openRead();
                        readXml(stream);
                    } catch (Exception e) {
                        Log.w(TAG, StringDecoder.decode("", "") + userId, e);
                    } finally {
                        IoUtils.close(stream);
                    }
                }
            }
        }
        return state;
    }

    /**
     * Entries that parse to null or throw XmlPullParserException are logged and skipped. When
     * reached from getEntries or getEntry, the query and parsing run while lock is held.
     */
    public final void rebuildEntries(int[] allowedUids, int userId) {
        ArrayList<ServiceEntry> services = new ArrayList<>();
        for (ResolveInfo info : (List<ResolveInfo>) queryResolveInfos(userId)) {
            try {
                ServiceEntry entry = parseEntry(info, userId);
                if (entry != null) {
                    services.add(entry);
                } else {
                    Log.w(TAG, StringDecoder.decode("", "") + info);
                }
            } catch (XmlPullParserException e) {
                Log.w(TAG, StringDecoder.decode("", "") + info, e);
            }
        }
        synchronized (lock) {
            UserState state = getUserState(userId);
            boolean firstTime = state.entries == null;
            if (firstTime) {
                state.entries = MapFactory.newMap();
            }
            boolean changed = false;
            for (ServiceEntry entry : services) {
                Integer versionUid = state.versions.get(entry.value);
                if (versionUid == null) {
                    // new service
                    state.entries.put(entry.value, entry);
                    state.versions.put(entry.value, entry.uid);
                    // On the first build, a value not yet in versions raises no notification while
                    // notifyOnNew is true (its default); later builds always notify.
                    if (!state.notifyOnNew || !firstTime) {
                        notifyChanged(entry.value, userId, false);
                    }
                    changed = true;
                } else if (versionUid == entry.uid) {
                    // no change
                    state.entries.put(entry.value, entry);
                } else if (!containsEntry(services, entry.value, versionUid)) {
                    // updated (only if not exists with old UID)
                    state.entries.put(entry.value, entry);
                    // Switches a value to a new uid only if no parsed entry still offers it under
                    // the old uid. For example, with versions {A: 10050} and both 10050 and 10060
                    // offering A, the 10060 entry is ignored and A stays with 10050.
                    state.versions.put(entry.value, entry.uid);
                    notifyChanged(entry.value, userId, false);
                    changed = true;
                }
            }
            // Removal candidates are collected first so versions is not modified while its key set
            // is being iterated; only uids passing isAllowed can be removed, which lets
            // refreshStaleEntries limit removal to stale packages.
            ArrayList<Object> removedKeys = ListFactory.newList();
            for (Object key : state.versions.keySet()) {
                // skip uids that are not allowed
                if (!containsKey(services, key) && isAllowed(allowedUids, state.versions.get(key))) {
                    removedKeys.add(key);
                }
            }
            for (Object key : removedKeys) {
                state.versions.remove(key);
                state.entries.remove(key);
                notifyChanged(key, userId, true);
                changed = true;
            }
            // The hook runs and the file is written only when something changed; only versions is
            // written, so entries are always rebuilt from a query.
            if (changed) {
                onStateChanged(userId);
                saveState(state, userId);
            }
        }
    }

    /**
     * Returns null for an unknown key once entries are built.
     */
    public ServiceEntry getEntry(Object key, int userId) {
        synchronized (lock) {
            UserState state = getUserState(userId);
            // load service map if not cached in memory
            if (state.entries == null) {
                rebuildEntries(null, userId);
            }
            return state.entries.get(key);
        }
    }

    public List getInstalledList() {
        return SpaceRegistry.INSTANCE.getAllSpaces(true);
    }

    public void onPackageChanged(int flags, int userId, int[] allowedUids) {
        // Rebuilds unless bit 4 and at least one of bits 8 or 0x10 are set. For example, flags
        // 0x0C skips the rebuild, while 0x04 or 0x08 alone triggers it.
        boolean sameVersion = (flags & 8) != 0 || (flags & 0x10) != 0;
        boolean willBeAvailable = (flags & 4) != 0;
        if (!sameVersion || !willBeAvailable) {
            // recalculate the cache for the user
            rebuildEntries(allowedUids, userId);
        }
    }

    /**
     * Converts only when the combined file exists and the marker file does not. stateByUser is
     * cleared before reading so readXml creates fresh states, and cleared again afterwards so
     * per-user files are read lazily later. If saving throws, no marker is created and the
     * conversion is tried again on the next construction.
     */
    public final void loadAll() {
        if (entryCodec == null) {
            return;
        }
        File rootDir = new File(AppStorageCleaner.INSTANCE.getInternalRootPath(), StringDecoder.decode("", ""));
        File cacheDir = new File(rootDir, dirName);
        FileUtils.ensureDir(cacheDir);
        AtomicFile file = new AtomicFile(new File(cacheDir, action + StringDecoder.decode("", "")));

        if (file.getBaseFile().exists()) {
            File backup = new File(cacheDir, action + StringDecoder.decode("", ""));
            if (!backup.exists()) {
                FileInputStream stream = null;
                try {
                    stream = file.openRead();
                    stateByUser.clear();
                    readXml(stream);
                } catch (Exception e) {
                    Log.w(TAG, StringDecoder.decode("", ""), e);
                } finally {
                    IoUtils.close(stream);
                }

                try {
                    // write each user's state to its own file
                    for (Object userId : getInstalledList()) {
                        // Each listed item is treated as a UserRecord and only users with loaded
                        // state are written.
                        UserState state = stateByUser.get(((UserRecord) userId).userId);
                        if (state != null) {
                            saveState(state, ((UserRecord) userId).userId);
                        }
                    }
                    // marks this conversion as done
                    backup.createNewFile();
                } catch (Exception e) {
                    Log.w(TAG, StringDecoder.decode("", ""), e);
                }
                stateByUser.clear();
            }
        }
    }

    /**
     * Reads listener and handler as a pair under the instance monitor, then posts the callback, so
     * the listener runs on the handler's thread rather than inside the caller's lock.
     */
    public final void notifyChanged(final Object key, final int userId, final boolean removed) {
        final ServiceListener currentListener;
        final Handler currentHandler;
        synchronized (this) {
            currentListener = listener;
            currentHandler = handler;
        }
        if (currentListener == null) {
            return;
        }
        currentHandler.post(new Runnable() {
            @Override
            public void run() {
                currentListener.onServiceChanged(key, userId, removed);
            }
        });
    }

    /**
     * Hook called under lock after invalidate and after a rebuild that changed something.
     */
    public void onStateChanged(int userId) {
    }

    /**
     * Forgets only the in-memory state; the user's file stays, so a later access reloads it if the
     * user still has a space.
     */
    public void removeUser(int userId) {
        synchronized (lock) {
            stateByUser.remove(userId);
        }
    }

    /**
     * Loads resources from the readable sourceDir. If that is unreadable and the feature flag is
     * on, it uses the package settings' primary source dir, falling back to the other dir. A
     * resource id of 0 or no resources leaves the parser null and fails.
     */
    public ServiceEntry parseEntry(ResolveInfo info, int userId) throws XmlPullParserException {
        ServiceInfo service = info.serviceInfo;
        ComponentName component = new ComponentName(service.packageName, service.name);

        XmlResourceParser parser = null;
        try {
            Resources res = null;
            if (new File(service.applicationInfo.sourceDir).canRead()) {
                res = ResourceLoader.loadResources(service.applicationInfo.sourceDir);
            } else if (FeatureFlags.INSTANCE.isEnabled()) {
                ApkInfo pkg = PackageManagerService.INSTANCE.getPackageSettings(service.applicationInfo.packageName, userId);
                if (pkg != null) {
                    String filePath = pkg.getPrimarySourceDir();
                    if (TextUtils.isEmpty(filePath)) {
                        filePath = pkg.getFallbackSourceDir();
                    }
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).canRead()) {
                        res = ResourceLoader.loadResources(filePath);
                    }
                }
            }
            if (res != null) {
                int resId = service.metaData.getInt(metaDataKey);
                if (resId != 0) {
                    parser = res.getXml(resId);
                }
            }
            if (parser == null) {
                throw new XmlPullParserException(StringDecoder.decode("", "") + metaDataKey + StringDecoder.decode("", ""));
            }

            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            // Skips to the first start tag, which must carry tagName.
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            String nodeName = parser.getName();
            if (!tagName.equals(nodeName)) {
                throw new XmlPullParserException(StringDecoder.decode("", "") + tagName + StringDecoder.decode("", ""));
            }
            Object value = parseAttributes(res, service.packageName, attrs);
            // A null value from the subclass drops this service without an error.
            if (value == null) {
                return null;
            }
            return new ServiceEntry(userId, value, info.serviceInfo, component);
        } catch (Exception e) {
            // any failure is reported as XmlPullParserException
            throw new XmlPullParserException(StringDecoder.decode("", "") + service.packageName);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    public List queryResolveInfos(int userId) {
        PackageManagerService pm = PackageManagerService.INSTANCE;
        int flags;
        synchronized (lock) {
            // Reads includeDisabled under lock and picks one of two flag sets for the service
            // query.
            flags = getUserState(userId).includeDisabled ? 9175168 : 786560;
        }
        return pm.queryServices((new Intent(action)), null, flags, userId, false);
    }

    /**
     * The returned value becomes a key in versions and entries and is compared with equals, so it
     * needs consistent equals and hashCode; returning null skips the service.
     */
    public abstract Object parseAttributes(Resources r, String packageName, AttributeSet attrs);

    public final void readXml(InputStream stream) throws IOException, XmlPullParserException {
        int type;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, StandardCharsets.UTF_8.name());

        while ((type = parser.getEventType()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next();
        }
        String nodeName = parser.getName();
        // A root with any other name leaves all state untouched.
        if (!StringDecoder.decode("", "").equals(nodeName)) {
            return;
        }

        type = parser.next();
        do {
            // Only depth-2 children with the expected name are read, and a null from entryCodec
            // stops reading the rest of the file.
            if (type == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                nodeName = parser.getName();
                if (StringDecoder.decode("", "").equals(nodeName)) {
                    Object obj = entryCodec.readEntry(parser);
                    if (obj == null) break;
                    int versionUid = Integer.parseInt(parser.getAttributeValue(null, StringDecoder.decode("", "")));
                    // The owning user is derived from the stored uid, so one combined file can
                    // fill several users' states during loadAll; a missing uid attribute makes
                    // parseInt throw to the caller.
                    loadUserState(ComponentNames.getUserId(versionUid), false).versions.put(obj, versionUid);
                }
            }
        } while ((type = parser.next()) != XmlPullParser.END_DOCUMENT);
    }

    public final void saveState(UserState state, int userId) {
        if (entryCodec == null) {
            return;
        }
        AtomicFile file = getUserFile(userId);
        FileOutputStream stream = null;
        try {
            stream = file.startWrite();
            XmlSerializer writer = new XmlSerializerImpl();
            writer.setOutput(stream, StandardCharsets.UTF_8.name());
            writer.startDocument(null, true);
            writer.setFeature(StringDecoder.decode("", ""), true);
            writer.startTag(null, StringDecoder.decode("", ""));
            // Writes one child per remembered value, holding its uid as an attribute and the
            // codec's serialized value.
            for (Map.Entry<Object, Integer> entry : state.versions.entrySet()) {
                writer.startTag(null, StringDecoder.decode("", ""));
                writer.attribute(null, StringDecoder.decode("", ""), Integer.toString(entry.getValue()));
                entryCodec.writeEntry(entry.getKey(), writer);
                writer.endTag(null, StringDecoder.decode("", ""));
            }
            writer.endTag(null, StringDecoder.decode("", ""));
            writer.endDocument();
            file.finishWrite(stream);
        } catch (IOException ioe) {
            Log.w(TAG, StringDecoder.decode("", ""), ioe);
            // failWrite discards the partial write and leaves the previous file in place.
            if (stream != null) {
                file.failWrite(stream);
            }
        }
    }

    /**
     * The uid is resolved from the package and user when the entry is built, and it is this uid
     * that versions remembers.
     */
    public static class ServiceEntry {
        public final Object value;
        public final ComponentInfo componentInfo;
        public final ComponentName componentName;
        public final int uid;

        public ServiceEntry(int userId, Object value, ComponentInfo info, ComponentName name) {
            this.value = value;
            this.componentInfo = info;
            this.componentName = name;
            this.uid = PackageManagerService.INSTANCE.getPackageUidForUser(name.getPackageName(), userId);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("", "") + value + StringDecoder.decode("", "") + componentName
                    + StringDecoder.decode("", "") + uid;
        }
    }

    /**
     * A null entries map means not built yet, which differs from an empty map; versions persists
     * across invalidate.
     */
    public static class UserState {
        public final Map<Object, Integer> versions;
        public Map<Object, ServiceEntry> entries;
        public boolean notifyOnNew;
        public boolean includeDisabled;

        {
            this.versions = MapFactory.newMap();
            this.entries = null;
            this.notifyOnNew = true;
            this.includeDisabled = false;
        }
    }
}
