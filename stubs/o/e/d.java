package o.e;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * STAND-IN for the virtualisation engine, a host program that is not part of this tree (the real
 * one ships as assets/engine.jar and runs cloned apps inside spaces). This is no rebuild: it runs
 * no guest code. It keeps the spaces and their packages in memory, answers the ops that
 * app.engine.EngineLoader passes to {@code exec(op, args)} from that state and from the host's
 * real PackageManager, and sends the engine's HP_&lt;host&gt;_PACKAGE_ADDED/REMOVED broadcasts.
 * Codes follow PackageManager's install codes: 1 ok, -1 already there, -2 not found, -113 ABI.
 */
public final class d {

    private static final String EXTRA_SPACE = "android.intent.extra.SPACE";

    /** One package inside one space. */
    private static final class App {
        String label;
        String slave;
        String apkPath;
        int pid; // the process the engine gave it while it runs, else 0
    }

    private static Context context;
    private static int lastPid = 10000;
    /** space → package → app; space 0 always exists. */
    private static final TreeMap<Integer, Map<String, App>> spaces = new TreeMap<>();

    static {
        spaces.put(0, new HashMap<>());
    }

    private d() {
    }

    public static synchronized Object exec(int op, Object[] args) {
        switch (op) {
            case 2: // attach(context)
                context = ((Context) args[0]).getApplicationContext();
                return null;
            case 3: // destroy
                spaces.clear();
                spaces.put(0, new HashMap<>());
                return null;
            case 9: // install an installed host package: (slave, pkg, flags, space)
                return install((String) args[0], (String) args[1], null, (Integer) args[3]);
            case 10: // install from an APK file: (slave, apkPath, flags, space)
                return install((String) args[0], null, (String) args[1], (Integer) args[3]);
            case 12: // uninstall (pkg, space)
                return uninstall((String) args[0], (Integer) args[1]);
            case 14: // clearData (pkg, space, tag)
            case 15: // clearCache
                return find((String) args[0], (Integer) args[1]) != null
                        && deleteUnder(dir((Integer) args[1], (String) args[0], op == 14 ? "data" : "cache"));
            case 16: { // forceStop (pkg, space, tag)
                App app = find((String) args[0], (Integer) args[1]);
                if (app == null) return false;
                app.pid = 0;
                return true;
            }
            case 18: // running processes (space or -1) → space → pkg → pids
                return running((Integer) args[0]);
            case 19: // (pkg, space): installed in the space
                return find((String) args[0], (Integer) args[1]) != null;
            case 20: // (pid, space) → PSS in kB: no guest runs, the stand-in's processes live in the host's
                return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024;
            case 21: // (space, pkg) → sizes in bytes
                return storage((Integer) args[0], (String) args[1]);
            case 32: // (pkg, space): blocked; the stand-in blocks nothing
                return false;
            case 33: // (pkg, flags, space) → PackageInfo
                return packageInfo(find((String) args[0], (Integer) args[2]), (String) args[0], (Integer) args[1]);
            case 35: // (intent, type, flags, space) → the space's activities that match
                return queryActivities((Intent) args[0], (Integer) args[2], (Integer) args[3]);
            case 37: { // (flags, space) → package names
                Map<String, App> apps = spaces.get((Integer) args[1]);
                return apps == null ? new ArrayList<String>() : new ArrayList<>(apps.keySet());
            }
            case 38: // (pkg, space) → details
                return details((String) args[0], (Integer) args[1]);
            case 39: // (pkg, space) → launch intent
                return find((String) args[0], (Integer) args[1]) == null ? null
                        : context.getPackageManager().getLaunchIntentForPackage((String) args[0]);
            case 56: // (intent, options, space) → start it in the space
                return start((Intent) args[0], (Integer) args[2]);
            case 69: { // (space, pkg): reset the app
                App app = find((String) args[1], (Integer) args[0]);
                if (app == null) return false;
                app.pid = 0;
                return deleteUnder(dir((Integer) args[0], (String) args[1], ""));
            }
            case 197: { // → the space ids
                int[] ids = new int[spaces.size()];
                int i = 0;
                for (int space : spaces.keySet()) ids[i++] = space;
                return ids;
            }
            case 198: { // (pkg, system) → the spaces holding pkg
                List<Integer> found = new ArrayList<>();
                for (Map.Entry<Integer, Map<String, App>> e : spaces.entrySet()) {
                    if (e.getValue().containsKey((String) args[0])) found.add(e.getKey());
                }
                int[] ids = new int[found.size()];
                for (int i = 0; i < ids.length; i++) ids[i] = found.get(i);
                return ids;
            }
            default: // 4, 5 (init), 41 (permission state), 70 (device profile), 137, 157: nothing to do
                return null;
        }
    }

    private static App find(String pkg, int space) {
        Map<String, App> apps = spaces.get(space);
        return apps == null ? null : apps.get(pkg);
    }

    private static List<String> result(int code, String msg) {
        return new ArrayList<>(Arrays.asList(String.valueOf(code), msg));
    }

    private static List<String> install(String slave, String pkg, String apkPath, int space) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        if (apkPath != null) {
            info = pm.getPackageArchiveInfo(apkPath, 0);
            if (info == null) return result(-2, "Install " + apkPath + " failed: no package");
            pkg = info.packageName;
        } else {
            try {
                info = pm.getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return result(-2, "Install " + pkg + " failed: not found");
            }
            apkPath = info.applicationInfo == null ? null : info.applicationInfo.sourceDir;
        }
        if (find(pkg, space) != null) return result(-1, "Install " + pkg + " failed: already installed");
        if (!abiMatches(apkPath)) return result(-113, "Install " + pkg + " failed: no matching ABI");
        App app = new App();
        app.slave = slave;
        app.apkPath = apkPath;
        app.label = info.applicationInfo == null ? pkg : String.valueOf(info.applicationInfo.loadLabel(pm));
        Map<String, App> apps = spaces.get(space);
        if (apps == null) spaces.put(space, apps = new HashMap<>());
        apps.put(pkg, app);
        broadcast(Intent.ACTION_PACKAGE_ADDED, pkg, space);
        return result(1, "Install " + pkg + " success");
    }

    /** An APK without native code runs anywhere; one with lib/&lt;abi&gt;/ needs a device ABI. */
    private static boolean abiMatches(String apkPath) {
        if (apkPath == null || !new File(apkPath).isFile()) return true;
        Set<String> abis = new HashSet<>();
        try (ZipFile zip = new ZipFile(apkPath)) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                String[] parts = en.nextElement().getName().split("/");
                if (parts.length == 3 && parts[0].equals("lib")) abis.add(parts[1]);
            }
        } catch (Exception e) {
            return true;
        }
        if (abis.isEmpty()) return true;
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abis.contains(abi)) return true;
        }
        return false;
    }

    private static boolean uninstall(String pkg, int space) {
        Map<String, App> apps = spaces.get(space);
        if (apps == null || apps.remove(pkg) == null) return false;
        deleteUnder(dir(space, pkg, ""));
        broadcast(Intent.ACTION_PACKAGE_REMOVED, pkg, space);
        return true;
    }

    private static void broadcast(String action, String pkg, int space) {
        Intent intent = new Intent("HP_" + context.getPackageName() + "_" + action);
        intent.setData(Uri.fromParts("package", pkg, null));
        intent.putExtra(EXTRA_SPACE, space);
        context.sendBroadcast(intent);
    }

    private static Map<Integer, Map<String, List<Integer>>> running(int space) {
        Map<Integer, Map<String, List<Integer>>> out = new TreeMap<>();
        for (Map.Entry<Integer, Map<String, App>> e : spaces.entrySet()) {
            if (space != -1 && e.getKey() != space) continue;
            Map<String, List<Integer>> pkgs = new HashMap<>();
            for (Map.Entry<String, App> a : e.getValue().entrySet()) {
                if (a.getValue().pid != 0) pkgs.put(a.getKey(), new ArrayList<>(Arrays.asList(a.getValue().pid)));
            }
            if (!pkgs.isEmpty()) out.put(e.getKey(), pkgs);
        }
        return out;
    }

    /** The app's own files in the space; {@code sub} "" is the app's root. */
    private static File dir(int space, String pkg, String sub) {
        return new File(context.getDir("spaces", Context.MODE_PRIVATE), space + "/" + pkg + "/" + sub);
    }

    private static long size(File f) {
        if (f.isFile()) return f.length();
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) total += size(c);
        return total;
    }

    private static boolean deleteUnder(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteUnder(c);
                c.delete();
            }
        }
        return true;
    }

    private static Bundle storage(int space, String pkg) {
        App app = find(pkg, space);
        if (app == null) return null;
        Bundle b = new Bundle();
        b.putLong("install_dir", app.apkPath == null ? 0L : new File(app.apkPath).length());
        b.putLong("data_dir", size(dir(space, pkg, "data")));
        b.putLong("cache_dir", size(dir(space, pkg, "cache")));
        b.putLong("ext_priv_dir", 0L);
        b.putLong("ext_media_dir", 0L);
        b.putLong("ext_obb_dir", 0L);
        return b;
    }

    private static PackageInfo packageInfo(App app, String pkg, int flags) {
        if (app == null) return null;
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(pkg, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return app.apkPath == null ? null : pm.getPackageArchiveInfo(app.apkPath, flags);
        }
    }

    private static List<ResolveInfo> queryActivities(Intent intent, int flags, int space) {
        List<ResolveInfo> out = new ArrayList<>();
        for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(intent, flags)) {
            if (ri.activityInfo != null && find(ri.activityInfo.packageName, space) != null) out.add(ri);
        }
        return out;
    }

    private static Bundle details(String pkg, int space) {
        App app = find(pkg, space);
        if (app == null) return null;
        Bundle b = new Bundle();
        b.putInt("pkgFlags", 0);
        b.putInt("extFlags", 0);
        b.putString("installedMode", "clone");
        b.putString("installer", app.slave);
        b.putString("slave", app.slave);
        b.putString("label", app.label);
        return b;
    }

    /** Starts the host's copy of the app, since no guest runs here; 0 ok, -92 not in the space. */
    private static int start(Intent intent, int space) {
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        App app = pkg == null ? null : find(pkg, space);
        if (app == null) return -92;
        if (app.pid == 0) app.pid = ++lastPid;
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 0;
    }
}
