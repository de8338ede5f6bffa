/*
 * Boots each process of the app. It stores the application and its package info in AppEnv, loads
 * the saved privacy consent, and names and classifies the running process in ProcessState. It then
 * forwards attachBaseContext and onCreate to the Engine in Engine.holder, but only when consent is
 * on record. The process name comes first from the running-process list, then from /proc. That
 * name is compared with the package name plus the ":client", ":core" and ":assist" suffixes. Any
 * throwable raised during attach is rethrown as it is, without wrapping.
 */
package com.ixdarex.os;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.i_2;

import core.BaseApplication;
import core.Engine;

import env.AppEnv;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import process.ProcessState;

public final class ClonerOsApplication extends BaseApplication {
    @Override
    public final void attachBaseContext(Context context) {
        try {
            super.attachBaseContext(context);
            AppEnv.application = this;
            // From API level 33 the package lookup passes the value from i_2.c(). Lower levels
            // pass 0.
            AppEnv.packageInfo = Build.VERSION.SDK_INT >= 33 ? AppEnv.application.getPackageManager().getPackageInfo(AppEnv.application.getPackageName(), i_2.c()) : AppEnv.application.getPackageManager().getPackageInfo(AppEnv.application.getPackageName(), 0);
            SharedPreferences sharedPref = getSharedPreferences("settings", 0);
            int curVersion = sharedPref.getInt("privacy_version", 0);
            // Consent is read from the "settings" preferences and defaults to false, so a fresh
            // install does not start the Engine in either callback.
            AppEnv.privacyAgreed = sharedPref.getBoolean("privacy_agree", false);
            if (curVersion < 0 && AppEnv.privacyAgreed) AppEnv.setPrivacyAgreed(false);

            // Classification runs only while processType is 1. It then replaces 1 with 2 for the
            // main or ":client" process, 5 for ":core", 4 for ":assist", and 3 for any other name.
            if (ProcessState.processType == 1) {
                String packageName = getPackageName();
                String processName = ProcessState.processName;
                if (TextUtils.isEmpty(processName)) {
                    boolean found = false;
                    try {
                        // Looks for this process's pid among the running processes. Any exception
                        // is swallowed so that the /proc fallback below still runs.
                        int pid = android.os.Process.myPid();
                        Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) getSystemService("activity")).getRunningAppProcesses().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ActivityManager.RunningAppProcessInfo appProcess = it.next();
                            if (appProcess.pid == pid) {
                                processName = appProcess.processName;
                                ProcessState.processName = processName;
                                found = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Fall back to /proc/<pid>/cmdline when the running process list has no match
                    if (!found) {
                        int pid2 = android.os.Process.myPid();
                        processName = null;
                        BufferedReader reader = null;
                        try {
                            // ISO-8859-1 maps each byte to one char. Reading stops at the first
                            // NUL (0) or at end of stream (-1), so only the first argument is
                            // kept. For example, "com.x:core\0extra" gives "com.x:core".
                            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid2 + "/cmdline"), "iso-8859-1"));
                            StringBuilder processName2 = new StringBuilder();
                            while (true) {
                                int c = reader.read();
                                if (c <= 0) {
                                    break;
                                }
                                processName2.append((char) c);
                            }
                            processName = processName2.toString();
                        } catch (Throwable th) {
                        }
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Exception e) {
                            }
                        }
                        // If the read failed, processName stays null. Null matches no candidate
                        // below, so the process is classified as 3.
                        ProcessState.processName = processName;
                    }
                }
                // Example: with package "com.ixdarex.os", the name "com.ixdarex.os:client" gives
                // 2, "com.ixdarex.os:assist" gives 4, and "com.ixdarex.os:other" gives 3.
                ProcessState.processType = (TextUtils.equals(processName, packageName) || TextUtils.equals(processName, new StringBuilder().append(packageName).append(":client").toString())) ? 2 : TextUtils.equals(processName, new StringBuilder().append(packageName).append(":core").toString()) ? 5 : TextUtils.equals(processName, new StringBuilder().append(packageName).append(":assist").toString()) ? 4 : 3;
            }
            Application application = AppEnv.application;
            if (AppEnv.privacyAgreed) Engine.holder.get().attachBaseContext(context);
        } catch (Throwable thrown) {
            // The throwable is thrown from inside rethrow. The outer throw is there only to
            // satisfy the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Application application = AppEnv.application;
        if (AppEnv.privacyAgreed) Engine.holder.get().onCreate();
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is erased and so is unchecked. The original throwable, even
        // a checked one, therefore leaves the method unchanged, and no RuntimeException is ever
        // returned.
        throw (T) thrown;
    }
}
