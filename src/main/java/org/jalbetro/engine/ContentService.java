/*
 * Keeps a tree of content observers, keyed first by URI authority and then by each path segment,
 * and serves register, unregister and notify requests arriving over Binder. Registration turns the
 * client binder into an IContentObserver and records the caller's pid and the uid looked up for
 * it. Notification gathers matching observers into ObserverCall snapshots under the root node's
 * monitor, then calls onChange on each one outside that monitor with the calling identity cleared.
 * The root node is the single lock for the tree and is handed to each record, so death cleanup
 * takes the same lock. The gate starts closed and lets threads wait until openGate runs.
 */
package org.jalbetro.engine;

import android.database.IContentObserver;
import android.net.Uri;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public class ContentService extends IVirtualContentService.Stub implements IServiceHost {

    public static final String TAG = "";
    /**
     * Factory whose create supplies a new ContentService; obtain returns the factory's result cast
     * to this type.
     */
    private static final EntryFactory POOL = new EntryFactory() {
        @Override
        public ContentService create() {
            return new ContentService();
        }
    };

    /**
     * Starts closed, so waitForGate blocks until openGate runs; once opened it stays open and
     * later waits return at once.
     */
    public final ConditionVariable gate = new ConditionVariable(false);
    /**
     * Root of the observer tree. Its key is never compared, because only children are matched, and
     * its children are authority nodes. Every tree read or change synchronizes on it.
     */
    public final ObserverNode observers = new ObserverNode("");

    public ContentService() {
    }

    public void openGate() {
        this.gate.open();
    }

    // 注册观察者
    public final void registerObserver(Uri uri, boolean notifyForDescendants, IContentObserver iContentObserver, int userHandle, int reserved) {
        if (iContentObserver == null || uri == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        int callingPid = Binder.getCallingPid();
        // The uid is derived from the calling pid through ActivityManagerService rather than taken
        // from the request.
        int uid = ActivityManagerService.get().getUidForPid(callingPid);
        synchronized (this.observers) {
            ObserverNode observerNode = this.observers;
            // The root is passed as the record's lock object, so a record's binderDied
            // synchronizes on this same monitor.
            observerNode.addObserver(uri, iContentObserver, notifyForDescendants, observerNode, uid, callingPid, userHandle);
        }
    }

    // 取消注册观察者
    public final void unregisterObserver(IContentObserver iContentObserver) {
        if (iContentObserver == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        synchronized (this.observers) {
            this.observers.removeObserver(iContentObserver);
        }
    }

    @Override
    public void unregisterContentObserver(IBinder iBinder) {
        if (iBinder == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        unregisterObserver(IContentObserver.Stub.asInterface(iBinder));
    }

    @Override
    public void notifyChange(Uri uri, IBinder iBinder, boolean observerWantsSelfNotifications, int flags, int userHandle, int reserved) {
        if (uri == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        // A null binder becomes a null target, and self-change matching then compares against
        // null.
        notifyObservers(uri, IContentObserver.Stub.asInterface(iBinder), observerWantsSelfNotifications, flags, userHandle, reserved);
    }

    @Override
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, IBinder iBinder, int userHandle, int reserved) {
        if (iBinder == null || uri == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        // Errors are swallowed here. For example, a URI with no authority makes
        // addObserverRecursive throw, yet the caller sees a normal return with nothing registered.
        try {
            registerObserver(uri, notifyForDescendants, IContentObserver.Stub.asInterface(iBinder), userHandle, reserved);
        } catch (Exception e) {
            // 注册失败时忽略
        }
    }

    public static ContentService obtain() {
        return (ContentService) POOL.get();
    }

    // 返回门控条件变量
    @Override
    public ConditionVariable getGate() {
        return gate;
    }

    public void waitForGate() {
        gate.block();
    }

    // 通知观察者
    public final void notifyObservers(Uri uri, IContentObserver target, boolean observerWantsSelfNotifications, int flags, int userHandle, int reserved) {
        if (uri != null) {
            // Identity is cleared so the onChange calls go out as this process; the finally block
            // restores it even if a delivery throws an unchecked exception.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                ArrayList arrayList = new ArrayList();
                // Matches are collected under the monitor and delivered after it is released, so
                // no remote call runs while the tree is locked.
                synchronized (observers) {
                    observers.collectObserversRecursive(uri, 0, target, observerWantsSelfNotifications, flags, userHandle, arrayList);
                }
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    ObserverCall observerCall = (ObserverCall) arrayList.get(index);
                    try {
                        IContentObserver iContentObserver = observerCall.observer;
                        boolean selfChange = observerCall.isSelf;
                        // Each observer receives the userHandle of the notify request, not the
                        // userId stored on its record.
                        iContentObserver.onChange(selfChange, uri, userHandle);
                    } catch (RemoteException e) {
                        // 观察者进程已死亡，移除其所有记录
                        synchronized (observers) {
                            Log.w(TAG, StringDecoder.decode("", ""));
                            IBinder asBinder = observerCall.observer.asBinder();
                            // Cleanup touches only the node that produced this call; records for
                            // the same binder at other nodes are left in place.
                            ArrayList records = ObserverNode.getRecords(observerCall.node);
                            int recordCount = records.size();
                            int recordIndex = 0;
                            while (recordIndex < recordCount) {
                                ObserverNode.ObserverRecord record = (ObserverNode.ObserverRecord) records.get(recordIndex);
                                if (record.observer.asBinder() == asBinder) {
                                    // Stepping the index and count back keeps the scan on the
                                    // element that slid into the removed slot. With records A, B,
                                    // A and A dead, both A entries go and B stays.
                                    records.remove(recordIndex);
                                    recordIndex--;
                                    recordCount--;
                                }
                                recordIndex++;
                            }
                        }
                    }
                }
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        } else {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
    }

    /**
     * One level of the tree. key is the authority or path segment this node matches, records are
     * observers registered at exactly this URI, and children hold deeper levels. Adding reuses an
     * existing child with the same key instead of creating a second one.
     */
    public static final class ObserverNode {

        public final ArrayList<ObserverNode> children = new ArrayList<>();
        public final String key;
        public final ArrayList<ObserverRecord> records = new ArrayList<>();

        /**
         * Registration entry that also watches the observer's process. When the binder dies, it
         * removes that observer from the enclosing node and its subtree while holding the shared
         * lock.
         */
        public class ObserverRecord implements IBinder.DeathRecipient {

            public final Object lock;
            public final IContentObserver observer;
            public final boolean notifyDescendants;
            public final int uid;
            public final int pid;
            public final int userId;

            public ObserverRecord(IContentObserver iContentObserver, boolean notifyDescendants, Object obj, int uid, int pid, int userId) {
                this.lock = obj;
                this.observer = iContentObserver;
                this.uid = uid;
                this.pid = pid;
                this.userId = userId;
                this.notifyDescendants = notifyDescendants;
                try {
                    iContentObserver.asBinder().linkToDeath(this, 0);
                } catch (RemoteException unused) {
                    // A binder that is already dead makes linkToDeath throw, and the death cleanup
                    // then runs at once from the constructor.
                    binderDied();
                }
            }

            @Override
            public void binderDied() {
                synchronized (lock) {
                    removeObserver(observer);
                }
            }
        }

        public ObserverNode(String str) {
            this.key = str;
        }

        // 返回节点的观察者记录列表
        public static ArrayList getRecords(ObserverNode observerNode) {
            return observerNode.records;
        }

        // 获取Uri深度
        public final int getUriDepth(Uri uri) {
            if (uri == null) {
                return 0;
            }
            return uri.getPathSegments().size() + 1;
        }

        // 获取Uri对应的Segment
        public final String getUriSegment(Uri uri, int depth) {
            if (uri != null) {
                // Depth 0 maps to the authority and depth d to path segment d-1, so in that
                // example depth 2 is images.
                if (depth == 0) {
                    return uri.getAuthority();
                }
                return (String) uri.getPathSegments().get(depth - 1);
            }
            return null;
        }

        // 递归添加观察者
        public final void addObserverRecursive(Uri uri, int depth, IContentObserver iContentObserver, boolean notifyDescendants, Object obj, int uid, int pid, int userId) {
            if (depth == getUriDepth(uri)) {
                this.records.add(new ObserverRecord(iContentObserver, notifyDescendants, obj, uid, pid, userId));
                return;
            }
            String uriSegment = getUriSegment(uri, depth);
            if (uriSegment != null) {
                int size = this.children.size();
                for (int index = 0; index < size; index++) {
                    ObserverNode observerNode = this.children.get(index);
                    if (observerNode.key.equals(uriSegment)) {
                        observerNode.addObserverRecursive(uri, depth + 1, iContentObserver, notifyDescendants, obj, uid, pid, userId);
                        return;
                    }
                }
                // No child matched, so a new node is created for this segment and the descent
                // continues through it.
                ObserverNode observerNode2 = new ObserverNode(uriSegment);
                this.children.add(observerNode2);
                observerNode2.addObserverRecursive(uri, depth + 1, iContentObserver, notifyDescendants, obj, uid, pid, userId);
                return;
            }
            // Reached only when the segment is null, which for a non-null URI means it has no
            // authority.
            throw new IllegalArgumentException(StringDecoder.decode("", "") + uri + StringDecoder.decode("", ""));
        }

        // 添加观察者
        public void addObserver(Uri uri, IContentObserver iContentObserver, boolean notifyDescendants, Object obj, int uid, int pid, int userId) {
            addObserverRecursive(uri, 0, iContentObserver, notifyDescendants, obj, uid, pid, userId);
        }

        // 收集观察者调用
        public final void collectObservers(boolean isLeaf, IContentObserver iContentObserver, boolean observerWantsSelfNotifications, int flags, int userHandle, ArrayList<ObserverCall> arrayList) {
            int size = this.records.size();
            IBinder asBinder = iContentObserver == null ? null : iContentObserver.asBinder();
            for (int index = 0; index < size; index++) {
                ObserverRecord observerRecord = this.records.get(index);
                boolean selfChange = observerRecord.observer.asBinder() == asBinder;
                // Self changes are skipped unless requested, and a userHandle of -1 on either side
                // matches any user.
                if (!selfChange || observerWantsSelfNotifications) {
                    if (userHandle == -1 || -1 == observerRecord.userId || userHandle == observerRecord.userId) {
                        // 叶节点按flags第1位过滤notifyDescendants观察者，中间节点只通知notifyDescendants观察者
                        if (isLeaf) {
                            if ((flags & 2) != 0 && observerRecord.notifyDescendants) {
                                continue;
                            }
                        } else if (!observerRecord.notifyDescendants) {
                            continue;
                        }
                        arrayList.add(new ObserverCall(this, observerRecord.observer, selfChange, observerRecord.userId));
                    }
                }
            }
        }

        // 递归收集观察者调用
        public void collectObserversRecursive(Uri uri, int depth, IContentObserver iContentObserver, boolean observerWantsSelfNotifications, int flags, int userHandle, ArrayList<ObserverCall> arrayList) {
            String uriSegment;
            if (depth >= getUriDepth(uri)) {
                uriSegment = null;
                collectObservers(true, iContentObserver, observerWantsSelfNotifications, flags, userHandle, arrayList);
            } else {
                uriSegment = getUriSegment(uri, depth);
                collectObservers(false, iContentObserver, observerWantsSelfNotifications, flags, userHandle, arrayList);
            }
            int size = this.children.size();
            for (int index = 0; index < size; index++) {
                ObserverNode observerNode = this.children.get(index);
                // Empty branch: a non-matching child is skipped.
                if (uriSegment != null && !observerNode.key.equals(uriSegment)) {
                } else {
                    observerNode.collectObserversRecursive(uri, depth + 1, iContentObserver, observerWantsSelfNotifications, flags, userHandle, arrayList);
                    if (uriSegment != null) {
                        return;
                    }
                }
            }
        }

        // 移除观察者，节点变空时返回true
        public boolean removeObserver(IContentObserver iContentObserver) {
            int size = this.children.size();
            int index = 0;
            boolean removed = false;
            while (index < size) {
                if (this.children.get(index).removeObserver(iContentObserver)) {
                    this.children.remove(index);
                    index--;
                    size--;
                }
                index++;
            }
            IBinder asBinder = iContentObserver.asBinder();
            int size2 = this.records.size();
            for (int recordIndex = 0; recordIndex < size2; recordIndex++) {
                ObserverRecord observerRecord = this.records.get(recordIndex);
                if (observerRecord.observer.asBinder() == asBinder) {
                    this.records.remove(recordIndex);
                    asBinder.unlinkToDeath(observerRecord, 0);
                    break;
                }
            }
            if (!this.children.isEmpty() || !this.records.isEmpty()) {
                return removed;
            }
            return true;
        }
    }

    /**
     * Snapshot of one pending delivery. node lets a failed delivery prune records there, and uid
     * receives the record's userId as passed in collectObservers.
     */
    public static final class ObserverCall {

        public final ObserverNode node;
        public final IContentObserver observer;
        public final boolean isSelf;
        public final int uid;

        public ObserverCall(ObserverNode observerNode, IContentObserver iContentObserver, boolean isSelf, int uid) {
            this.node = observerNode;
            this.observer = iContentObserver;
            this.isSelf = isSelf;
            this.uid = uid;
        }
    }

}
