/*
 * Keeps a table, per user and per action, of forwarding broadcast receivers registered on the host
 * context, one for each guest component that declares filters for that action.
 * registerPackageReceivers asks the remote package manager for components matching an action and
 * builds intent filters from each component's instrumentation list. It registers a
 * ForwardingReceiver for every filter and records it under its package and class.
 * unregisterPackageReceivers unregisters a package's entries and drops them. The nested map is
 * guarded by lock, and an incoming broadcast is re-targeted at its guest component and dispatched
 * on the main thread.
 */
package org.jalbetro.engine;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.hip.play.engine.entry.EngineApplication;

/**
 * Registers forwarding receivers for the guest apps' receivers and
 * redelivers matching broadcasts to those components.
 */
public class ReceiverRegistry extends IReceiverRegistry.BinderStub implements ServiceRegistrar {

    /**
     * getInstance obtains its instance through this factory's get method and casts the result to
     * ReceiverRegistry.
     */
    private static final EntryFactory FACTORY = new EntryFactory() {
        @Override
        public ReceiverRegistry create() {
            return new ReceiverRegistry();
        }
    };
    /**
     * Starts closed, so awaitReady blocks each caller until open is called; nothing shown closes
     * it again.
     */
    public final ConditionVariable ready = new ConditionVariable(false);
    /**
     * Guards receiversByUser and its inner maps; findReceiverMap takes no lock itself, so callers
     * are expected to hold this one, as lockReceiverMap and unregisterPackageReceivers do.
     */
    public final ReentrantLock lock = new ReentrantLock();

    // userId -> (action -> (package, component class) -> receiver)
    public final SparseArray<Map<String, Map<Pair<String, String>, ForwardingReceiver>>> receiversByUser = new SparseArray<>();

    public ReceiverRegistry() {
    }

    public static ReceiverRegistry getInstance() {
        return (ReceiverRegistry) FACTORY.get();
    }

    @Override
    public void registerReceivers(String pkg, String action, int userId) {
        registerPackageReceivers(pkg, action, userId);
    }

    public void open() {
        ready.open();
    }

    public void awaitReady() {
        ready.block();
    }

    @Override
    public ConditionVariable getReadyCondition() {
        return ready;
    }

    /**
     * Rejects an empty package, an empty action or a negative user id before touching the map;
     * registerPackageReceivers performs no such check.
     */
    public void unregisterReceivers(String packageName, String action, int userId) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(action) || userId < 0) {
            return;
        }
        unregisterPackageReceivers(packageName, action, userId);
    }

    /**
     * Works per package and action: if any receiver keyed by pkg already exists for this user and
     * action, the call returns, so a package's receivers are added at most once until
     * unregistered.
     */
    public void registerPackageReceivers(String pkg, String action, int userId) {
        Map<Pair<String, String>, ForwardingReceiver> receivers = lockReceiverMap(userId, action, true);
        if (receivers == null) {
            return;
        }

        // nothing to do if receivers are already registered for this package
        if (!receivers.isEmpty()) {
            for (Map.Entry<Pair<String, String>, ForwardingReceiver> entry : receivers.entrySet()) {
                if (TextUtils.equals(entry.getKey().first, pkg)) {
                    return;
                }
            }
        }

        // Every component that resolves the action for this user is a candidate, and each one that
        // yields filters gets its own ForwardingReceiver.
        List<ActivityInfo> activities = RemotePackageManager.getInstance()
                .queryActivities(action, userId);

        for (ActivityInfo info : activities) {
            ComponentName component = new ComponentName(info.packageName, info.name);
            // A component with no instrumentation entries is skipped, since no filters could be
            // built for it.
            List instructions = RemotePackageManager.getInstance()
                    .getInstrumentationList(component, userId);
            if (EngineUtils.isEmptyCollection(instructions)) {
                continue;
            }

            // Filters depend on the current DeviceState and the user, so an empty result leaves
            // the component unregistered.
            List<IntentFilter> filters = IntentFilterUtils.buildFilters(
                    instructions, 1,
                    DeviceState.getState(), userId
            );

            if (EngineUtils.isEmptyCollection(filters)) {
                continue;
            }

            // Only registration and the map insert run under the lock; the package queries above
            // run unlocked.
            try {
                lock.lock();
                ForwardingReceiver receiver = new ForwardingReceiver(userId, info);
                // The same receiver object is registered once per filter, so one map entry can
                // stand for several filters.
                registerReceiverList(filters, receiver);
                receivers.put(
                        new Pair<>(info.packageName, info.name),
                        receiver
                );
            } finally {
                lock.unlock();
            }
        }
    }

    public void unregisterPackageReceivers(String packageName, String action, int userId) {
        try {
            lock.lock();
            Map<Pair<String, String>, ForwardingReceiver> receivers = findReceiverMap(userId, action, false);
            if (receivers == null || receivers.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<Pair<String, String>, ForwardingReceiver>> iterator = receivers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Pair<String, String>, ForwardingReceiver> entry = iterator.next();
                if (TextUtils.equals(entry.getKey().first, packageName)) {
                    ForwardingReceiver receiver = entry.getValue();
                    AppContext.context.unregisterReceiver(receiver);
                    // Removing through the iterator lets the loop continue over the remaining
                    // entries, because one package can own several component classes.
                    iterator.remove();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Walks user, then action. With canCreate false it returns null when either level is missing.
     * With canCreate true it inserts empty HashMaps, so for an unknown user 0 the table becomes
     * {0: {action: {}}} and an empty map is returned.
     */
    public final Map<Pair<String, String>, ForwardingReceiver> findReceiverMap(int userId, String action, boolean canCreate) {
        Map<String, Map<Pair<String, String>, ForwardingReceiver>> actionMap = receiversByUser.get(userId);
        if (actionMap == null) {
            if (!canCreate) {
                return null;
            }
            actionMap = new HashMap<>();
            receiversByUser.put(userId, actionMap);
        }
        Map<Pair<String, String>, ForwardingReceiver> receiversMap = actionMap.get(action);
        if (receiversMap == null) {
            if (!canCreate) {
                return null;
            }
            receiversMap = new HashMap<>();
            actionMap.put(action, receiversMap);
        }
        return receiversMap;
    }

    /**
     * Runs findReceiverMap under lock.
     */
    public final Map<Pair<String, String>, ForwardingReceiver> lockReceiverMap(int userId, String action, boolean canCreate) {
        try {
            lock.lock();
            return findReceiverMap(userId, action, canCreate);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Falls back from the component's process name to the application's, then to the package name;
     * a null info gives null.
     */
    public final String getProcessName(ActivityInfo info) {
        if (info == null) return null;
        if (info.processName != null) return info.processName;
        if (info.applicationInfo != null) return info.applicationInfo.processName;
        return info.packageName;
    }

    /**
     * On Android 13 (TIRAMISU) and later, registers with RECEIVER_EXPORTED so broadcasts from
     * other apps can reach the receiver; older versions take no flag.
     */
    public final void registerReceiverList(List<IntentFilter> filters, BroadcastReceiver receiver) {
        for (IntentFilter filter : filters) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                EngineApplication.holder.getContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                //noinspection UnspecifiedRegisterReceiverFlag
                EngineApplication.holder.getContext().registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * One instance per guest component and user; the component is built from the ActivityInfo's
     * package and class name.
     */
    public static class ForwardingReceiver extends BroadcastReceiver {
        public final int userId;
        public final ActivityInfo info;
        public final ComponentName component;

        public ForwardingReceiver(int userId, ActivityInfo info) {
            this.userId = userId;
            this.info = info;
            this.component = new ComponentName(info.packageName, info.name);
        }

        public final void deliver(Intent intent) {
            // The intent is stamped with the guest package and user and then made explicit, so
            // dispatch targets only this component.
            IntentFilterUtils.stamp(intent, info.packageName, userId);
            intent.setComponent(component);
            try {
                // Dispatches under the host's package name; any exception is printed and swallowed
                // so a failed delivery does not escape the main-thread task.
                ActivityBridge.getInstance().dispatch(intent, AppContext.appInfo.packageName, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            // Delivery is posted to the main thread rather than run inside onReceive.
            MainThreadExecutor.post(() -> this.deliver(intent));
        }
    }
}
