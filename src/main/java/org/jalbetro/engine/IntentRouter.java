package org.jalbetro.engine;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IntentRouter {
    private final static ObjectFactory factory;

    static {
        factory = new ObjectFactory() {
            @Override
            public IntentRouter create() {
                return new IntentRouter();
            }
        };
    }

    public Context context;

    public static IntentRouter getInstance() {
        return (IntentRouter) factory.get();
    }

    public static boolean addActionPrefix(final Intent intent) {
        if (intent == null) {
            return false;
        }
        final String action = intent.getAction();
        if (action != null) {
            intent.setAction(StringCipher.decode("", "") + action);
        } else {
            intent.setAction(StringCipher.decode("", ""));
        }
        return true;
    }

    public static void dispatchIntentAfterReady(final Intent intent, final int sourceInstance) {
        try {
            CredentialBinder.INSTANCE.ensureLoaded();
            CredentialBinder.INSTANCE.ensureBound();
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            FeatureFlags.getInstance().signalWhenLoaded(countDownLatch);
            countDownLatch.await(5000L, TimeUnit.MILLISECONDS);
            ProcessManager.getInstance().deliverIntent(intent, null, sourceInstance);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }


    public boolean isReady(final Context context) {
        return true;
    }


    public Object handleActivityIntent(final Activity activity) {
        final Intent intent = activity.getIntent();
        intent.setExtrasClassLoader(IntentRouter.class.getClassLoader());
        if (!this.handleDeferredIntent(intent)) {
            final Bundle bundle = intent.getBundleExtra(IpcKeys.EXTRA_BINDER_BUNDLE);
            if (bundle != null) {
                try {
                    ServiceHolder.Stub.asInterface(bundle.getBinder(IpcKeys.KEY_BINDER)).onResult(0);
                } catch (final Exception ex) {
                    return null;
                }
            }
        }
        return ArrayConstants.DEFAULT;
    }

    public Object handleActivity(final Activity activity) {
        return this.launchProxyActivity(ActivityUtils.getActivityToken(activity), activity.getIntent(), activity);
    }

    public Object launchProxyActivity(final IBinder binder, final Intent intent, final Object... array) {
        intent.setExtrasClassLoader(IntentRouter.class.getClassLoader());
        final int intExtra = intent.getIntExtra(StringCipher.decode("", ""), 0);
        if (intExtra != 0) {
            Intent cache = null;
            try {
                final Intent intent2 = ProcessManager.getInstance().getProcess(intExtra).getLaunchIntent();
                if (intent2 != null) {
                    intent2.hasExtra(StringCipher.decode("", ""));
                }
                if (intent2 != null) {
                    cache = new Intent(intent2);
                } else {
                    cache = new Intent();
                }
                final Bundle bundle = new Bundle(intent.getExtras());
                // A stored intent without extras has nothing to merge
                if (cache.getExtras() != null) {
                    bundle.putAll(cache.getExtras());
                    cache.getExtras().putAll(intent.getExtras());
                }
                IntentExtras.replaceExtras(cache, bundle);
                if (cache.hasExtra(StringCipher.decode("", ""))) {
                    final Bundle bundleExtra = cache.getBundleExtra(StringCipher.decode("", ""));
                    bundleExtra.putBinder(StringCipher.decode("", ""), binder);
                    cache.putExtra(StringCipher.decode("", ""), bundleExtra);
                } else {
                    final Bundle bundle2 = new Bundle();
                    bundle2.putBinder(StringCipher.decode("", ""), binder);
                    cache.putExtra(StringCipher.decode("", ""), bundle2);
                }
                addActionPrefix(cache);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
            if (cache != null) {
                IntentExtras.sanitize(cache);
                if (ListUtils.isEmpty(array)) {
                    cache.setFlags(268435456);
                    EngineHost.getInstance().getSafeContext().startActivity(cache);
                } else {
                    cache.setFlags(33554432);
                    ((Activity) array[0]).startActivity(cache);
                }
                try {
                    CallerGuard.instance.setBypass(true);
                    CallerGuard.instance.finishActivity(binder, 0, null, false);
                }
                finally {
                    CallerGuard.instance.setBypass(false);
                }
            }
        } else {
            final Intent intent3 = new Intent();
            intent3.setComponent(new ComponentName(AppContext.appInfo.packageName, intent.getStringExtra(StringCipher.decode("", ""))));
            intent3.setAction(intent.getAction());
            intent3.putExtras(intent);
            if (intent.getBooleanExtra(StringCipher.decode("", ""), false)) {
                intent3.setFlags(33554432);
            }
            try {
                CallerGuard.instance.setBypass(true);
                CallerGuard.instance.startActivity(intent3, null, null, null, binder, -1, 0);
                CallerGuard.instance.finishActivity(binder, 0, null, false);
            } catch (final Exception ignored) {
                // launch failures are ignored
            }
            finally {
                CallerGuard.instance.setBypass(false);
            }
        }
        return null;
    }

    public Bundle callRemote(final String s, final Bundle bundle, final boolean b) {
        final ContentProviderConnection contentProviderConnection = new ContentProviderConnection(s + StringCipher.decode("", "") + SettingKeys.PROVIDER_SUFFIX, b);
        try {
            CallerGuard.instance.setBypass(true);
            return contentProviderConnection.call(IpcKeys.METHOD_CALL, null, bundle);

        } finally {
            CallerGuard.instance.setBypass(false);
        }
    }

    public Bundle handleRequest(final String s, String s2, final Bundle bundle) {
        if (TextUtils.equals(s, IpcKeys.METHOD_CALL)) {
            bundle.setClassLoader(IntentRouter.class.getClassLoader());
            // the operation code selects the request type
            switch (bundle.getInt(IpcKeys.KEY_OP)) {
                case 4: {
                    final int int1 = bundle.getInt(StringCipher.decode("", ""), -1);
                    s2 = bundle.getString(StringCipher.decode("", ""));
                    if (!TextUtils.isEmpty(s2) && int1 >= 0) {
                        StorageHolder.instance.resetApp(s2, int1);
                    }
                    final Bundle bundle3 = new Bundle();
                    bundle3.putBoolean(StringCipher.decode("", ""), true);
                    return bundle3;
                }
                case 3: {
                    final int int2 = bundle.getInt(StringCipher.decode("", ""), -1);
                    s2 = bundle.getString(StringCipher.decode("", ""));
                    if (!TextUtils.isEmpty(s2) && int2 >= 0) {
                        StorageHolder.instance.clearData(s2, int2);
                    }
                    final Bundle bundle4 = new Bundle();
                    bundle4.putBoolean(StringCipher.decode("", ""), true);
                    return bundle4;
                }
                case 2: {
                    final int int3 = bundle.getInt(StringCipher.decode("", ""), -1);
                    s2 = bundle.getString(StringCipher.decode("", ""));
                    if (!TextUtils.isEmpty(s2) && int3 >= 0) {
                        StorageHolder.instance.clearCache(s2, int3);
                    }
                    final Bundle bundle5 = new Bundle();
                    bundle5.putBoolean(StringCipher.decode("", ""), true);
                    return bundle5;
                }
                case 40: {
                    final int int4 = bundle.getInt(StringCipher.decode("", ""));
                    long n = 0L;
                    if (int4 > 0) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            final Debug.MemoryInfo[] processMemoryInfo = AppContext.context.getSystemService(ActivityManager.class).getProcessMemoryInfo(new int[] { int4 });
                            if (!ListUtils.isEmpty(processMemoryInfo)) {
                                for (int length = processMemoryInfo.length, i = 0; i < length; ++i) {
                                    n += processMemoryInfo[i].getTotalPss();
                                }
                            }
                        }
                    }
                    final Bundle bundle6 = new Bundle();
                    bundle6.putLong(StringCipher.decode("", ""), n);
                    return bundle6;
                }
                case 21: {
                    final PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable(StringCipher.decode("", ""));
                    if (pendingIntent != null) {
                        pendingIntent.cancel();
                    }
                    s2 = bundle.getString(StringCipher.decode("", ""));
                    final Bundle bundle7 = new Bundle();
                    bundle7.putBinder(StringCipher.decode("", ""), new BinderStub(s2));
                    return bundle7;
                }
                case 20: {
                    final Intent intent = (Intent) bundle.getParcelable(StringCipher.decode("", ""));
                    final int n2 = bundle.getInt(StringCipher.decode("", ""));
                    final int int5 = bundle.getInt(StringCipher.decode("", ""));
                    if (intent != null) {
                        IntentExtras.sanitize(intent);
                        PendingIntent pendingIntent2;
                        if (int5 == 2) {
                            if (Build.VERSION.SDK_INT >= 34) {
                                pendingIntent2 = PendingIntent.getActivity(this.context, 0, intent, n2, ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(1).toBundle());
                            }
                            else {
                                pendingIntent2 = PendingIntent.getActivity(this.context, 0, intent, n2);
                            }
                        }
                        else {
                            pendingIntent2 = PendingIntent.getBroadcast(this.context, 0, intent, n2);
                        }
                        final Bundle bundle8 = new Bundle();
                        bundle8.putParcelable(IpcKeys.KEY_PENDING_INTENT, pendingIntent2);
                        return bundle8;
                    }
                    // without an intent the request continues like a cancel request
                    final PendingIntent pendingIntent3 = (PendingIntent)bundle.getParcelable(StringCipher.decode("", ""));
                    if (pendingIntent3 != null) {
                        pendingIntent3.cancel();
                    }
                    s2 = bundle.getString(StringCipher.decode("", ""));
                    final Bundle bundle9 = new Bundle();
                    bundle9.putBinder(StringCipher.decode("", ""), new BinderStub(s2));
                    return bundle9;
                }
                case 31: {
                    s2 = bundle.getString(StringCipher.decode("", ""));
                    final Bundle bundle10 = new Bundle();
                    final File[] files = new File(s2).listFiles((file, name) -> matchesSuffix(file, name));
                    final int length = files == null ? 0 : files.length;
                    final String[] paths = new String[length];
                    for (int i = 0; i < length; i++) {
                        paths[i] = files[i].getAbsolutePath();
                    }
                    bundle10.putStringArray(StringCipher.decode("", ""), paths);
                    return bundle10;
                }
                case 32: {
                    final Bundle bundle11 = new Bundle();
                    bundle11.putBinder(StringCipher.decode("", ""), CallerGuard.instance.asBinder());
                    return bundle11;
                }
                case 33: {
                    final int int6 = bundle.getInt(StringCipher.decode("", ""));
                    if (int6 > 0) {
                        android.os.Process.sendSignal(int6, 9);
                    }
                    return null;
                }
                case 30: {
                    final String string = bundle.getString(StringCipher.decode("", ""));
                    final Bundle bundle12 = new Bundle();
                    bundle12.putBinder(StringCipher.decode("", ""), new BinderStub(string));
                    return bundle12;
                }
                case 10: {
                    final String string2 = bundle.getString(IpcKeys.KEY_PACKAGE);
                    final IBinder binder = bundle.getBinder(IpcKeys.KEY_BINDER);
                    final Intent intent2 = new Intent();
                    intent2.setComponent(new ComponentName(string2, SettingKeys.STUB_CLASS_PREFIX + SettingKeys.STUB_ACTIVITY_NAME));
                    intent2.setFlags(268435456);
                    final Bundle bundle13 = new Bundle();
                    bundle13.putBinder(IpcKeys.KEY_BINDER, binder);
                    intent2.putExtra(IpcKeys.EXTRA_BINDER_BUNDLE, bundle13);
                    IntentExtras.sanitize(intent2);
                    this.context.startActivity(intent2);
                    return null;
                }
                case 12: {
                    final IBinder binder2 = bundle.getBinder(StringCipher.decode("", ""));
                    BinderRegistry.register(binder2);
                    return null;
                }
                case 11: {
                    final Intent intent3 = (Intent)bundle.getParcelable(StringCipher.decode("", ""));
                    final int int7 = bundle.getInt(StringCipher.decode("", ""));
                    final int int8 = bundle.getInt(StringCipher.decode("", ""));
                    final String string3 = bundle.getString(IpcKeys.KEY_PACKAGE);
                    final ActivityManager.AppTask task = DeviceState.findAppTask(this.context, int8);
                    if (task != null) {
                        final Intent intent4 = new Intent();
                        intent4.setComponent(new ComponentName(string3, SettingKeys.STUB_CLASS_PREFIX + SettingKeys.STUB_ACTIVITY_NAME + StringCipher.decode("", "") + int7));
                        intent4.putExtras(intent3);
                        intent4.setAction(intent3.getAction());
                        IntentExtras.sanitize(intent4);
                        task.startActivity(this.context, intent4, (Bundle)null);
                    }
                    return null;
                }

                case 41:
                    final Bundle bundle14 = new Bundle();
                    final int int9 = bundle.getInt(IpcKeys.KEY_SIZE_TYPE, 0);
                    long n3 = 0L;
                    if (int9 == 0) {
                        final String string4 = bundle.getString(StringCipher.decode("", ""));
                        n3 = FileUtils.sizeOf(new File(string4));
                    } else {
                        final int int10 = bundle.getInt(StringCipher.decode("", ""), -1);
                        final String string5 = bundle.getString(StringCipher.decode("", ""), "");
                        switch (int9) {
                            case 1: {
                                n3 = StorageHolder.instance.getTotalSize(string5, int10);
                                break;
                            }
                            case 2: {
                                n3 = StorageHolder.instance.getDataSize(string5, int10);
                                break;
                            }
                            case 3: {
                                n3 = StorageHolder.instance.getCacheSize(string5, int10);
                                break;
                            }
                            case 4: {
                                n3 = StorageHolder.instance.getCodeSize(string5, int10);
                                break;
                            }
                            case 5: {
                                n3 = StorageHolder.instance.getExternalDataSize(string5, int10);
                                break;
                            }
                            case 6: {
                                n3 = StorageHolder.instance.getExternalCacheSize(string5, int10);
                                break;
                            }
                        }
                    }
                    bundle14.putLong(IpcKeys.KEY_SIZE, n3);
                    return bundle14;

                case 13: {
                    final int int11 = bundle.getInt(StringCipher.decode("", ""));
                    final ActivityManager.AppTask task2 = DeviceState.findAppTask(this.context, int11);
                    if (task2 != null) {
                        try {
                            task2.finishAndRemoveTask();
                        }
                        catch (final Exception ex) {}
                    }
                    return null;
                }
            }
        }
        return null;
    }

    public final boolean handleDeferredIntent(final Intent intent) {
        if (!TextUtils.equals(IpcKeys.ACTION_DEFERRED_LAUNCH, intent.getAction())) {
            return false;
        }
        final Intent intent2;
        if (Build.VERSION.SDK_INT >= 33) {
            intent2 = intent.getParcelableExtra(StringCipher.decode("", ""), Intent.class);
        } else {
            intent2 = (Intent)intent.getParcelableExtra(StringCipher.decode("", ""));
        }
        final int intExtra = intent.getIntExtra(StringCipher.decode("", ""), -1);
        if (intent2 != null && intExtra >= 0) {
            MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    IntentRouter.dispatchIntentAfterReady(intent2, intExtra);
                }
            });
        }
        return true;
    }

    public void setContext(final Context context) {
        this.context = context;
    }

    public static boolean matchesSuffix(final File file, final String s) {
        return s.endsWith(StringCipher.decode("", ""));
    }

    public static boolean stripActionPrefix(final Intent intent) {
        if (intent == null) {
            return false;
        }
        final String action = intent.getAction();
        if (action == null) {
            return false;
        }
        if (TextUtils.equals(StringCipher.decode("", ""), action)) {
            intent.setAction((String)null);
        }
        else {
            if (!action.startsWith(StringCipher.decode("", ""))) {
                return false;
            }
            intent.setAction(action.substring(StringCipher.decode("", "").length()));
        }
        return true;
    }
}
