/*
 * Runs one `JobRequest` against a remote job service. It binds to the request's component, calls
 * `startJob`, waits for acknowledgements, may call `stopJob`, and finally reports to `callback`.
 * Connection callbacks and binder calls only post messages, so every state change happens on
 * `ServiceHandler`'s looper. `state` runs 0 binding, 1 awaiting start acknowledgement, 2 running,
 * 3 stopping, and 4 finished or idle. A single timeout message guards each phase: 10 minutes while
 * running, 8 seconds otherwise. `request` is cleared under `lock`, so binder-thread work calls see
 * null once the job ends.
 */
package org.jalbetro.engine;

import android.app.Notification;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.format.DateUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class RemoteJobService extends RemoteServiceConnection {
    public static final String LOG_TAG = "";

    /**
     * Indexed by `state` in log messages; its five entries match states 0 through 4.
     */
    public static final String[] STATE_NAMES = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
    };

    private static final int MSG_TIMEOUT = 0;

    private static final int MSG_COMPLETED = 1;

    private static final int MSG_SHOULD_START = 2;

    private static final int MSG_SHOULD_STOP = 3;

    private static final int MSG_STOPPED = 4;

    private static final long BIND_TIMEOUT_MILLIS = 8 * DateUtils.SECOND_IN_MILLIS;

    private static final long EXECUTION_TIMEOUT_MILLIS = 10 * DateUtils.MINUTE_IN_MILLIS;

    /**
     * Bound to the looper passed in; only its `handleMessage` path changes `state`.
     */
    public final ServiceHandler handler;

    /**
     * Supplied by the caller; guards `request` between the handler and binder threads.
     */
    public final Object lock;

    public final JobCallback callback;

    public final JobCallbackStub callbackStub;

    public JobRequest request;

    public JobParameters jobParams;

    public IJobService jobService;

    /**
     * Records a stop request that arrived during binding or starting, so it can be acted on once
     * the start proceeds.
     */
    public AtomicBoolean pendingFlag = new AtomicBoolean();

    public int state;

    /**
     * False only between `bindAndStart` and `finishJob`.
     */
    public boolean detached;

    /**
     * Elapsed-realtime moment when the pending timeout fires; written only by `scheduleTimeout`.
     */
    public long timeoutDeadline;

    public long startTimeMillis;

    public RemoteJobService(Object lock, JobCallback callback, JobRequest request,
                            Looper mainLooper) {
        this.lock = lock;
        this.handler = new ServiceHandler(mainLooper);
        this.callback = callback;
        this.request = request;
        this.callbackStub = new JobCallbackStub();
        this.detached = true;
        // Starting in state 4 makes stop messages and `finishJob` no-ops until `bindAndStart`
        // runs.
        this.state = 4;
    }

    /**
     * Attaches `callbackStub` to the parameters so the remote service's replies reach this object.
     * It then enters state 0 and posts the bind to the main thread.
     */
    public void bindAndStart() {
        JobParameters params = request.createJobParameters();
        JobParamsBinder.attach(params, callbackStub);
        this.jobParams = params;
        startTimeMillis = SystemClock.elapsedRealtime();
        this.state = 0;
        MainThreadExecutor.post(this::bindService);
        detached = false;
    }

    /**
     * Posts a stop request; the handler reads only the message code, not `arg1`.
     */
    public void sendStopMessage(int arg1) {
        Message msg = handler.obtainMessage(MSG_SHOULD_STOP, arg1, 0);
        msg.sendToTarget();
    }

    /**
     * The timeout is scheduled before binding, so a bind that never connects ends through
     * `onTimeout` in state 0. Message code 1 announces the bind, and `finishJob` later sends code
     * 2 for the same `jobId`.
     */
    public final void bindService() {
        scheduleTimeout();
        Intent intent = new Intent();
        ComponentName componentName = request.getComponentName();
        intent.setComponent(componentName);
        ProcessManager.getInstance().bindService(intent, request.jobId, Context.BIND_AUTO_CREATE);
        ProcessManager.getInstance().sendMessage(1, intent, asBinder(), getInterfaceDescriptor(), request.jobId);
    }

    @Override
    public void binderDied() {
        // Every connection-loss path below posts `MSG_STOPPED`, which finishes the job with
        // `stopped` true.
        handler.obtainMessage(MSG_STOPPED).sendToTarget();
    }

    @Override
    public void onBindingDied(ComponentName name) {
        handler.obtainMessage(MSG_STOPPED).sendToTarget();
    }

    @Override
    public void onNullBinding(ComponentName name) {
        handler.obtainMessage(MSG_STOPPED).sendToTarget();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A connection for another component, or one arriving after the job ended (`request` is
        // null), is treated as a stop.
        if (request == null || !name.equals(request.getComponentName())) {
            handler.obtainMessage(MSG_STOPPED).sendToTarget();
            return;
        }
        // Stored before `MSG_SHOULD_START` is posted because `startJob2` calls into it.
        this.jobService = IJobService.Stub.asInterface(service);
        Message msg = handler.obtainMessage(MSG_SHOULD_START);
        msg.sendToTarget();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        handler.obtainMessage(MSG_STOPPED).sendToTarget();
    }

    public final void removeTimeoutMessages() {
        handler.removeMessages(MSG_TIMEOUT);
    }

    /**
     * Removes any earlier timeout so only one is pending. The duration depends on the current
     * `state`, so callers set the new state before calling.
     */
    public final void scheduleTimeout() {
        removeTimeoutMessages();
        long timeoutMillis = state == 2 ? EXECUTION_TIMEOUT_MILLIS : BIND_TIMEOUT_MILLIS;
        Message m = handler.obtainMessage(MSG_TIMEOUT);
        handler.sendMessageDelayed(m, timeoutMillis);
        timeoutDeadline = SystemClock.elapsedRealtime() + timeoutMillis;
    }

    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_TIMEOUT:
                    onTimeout();
                    break;
                // `arg2` carries the boolean from the callback: in state 1 it means the job is
                // still ongoing, in states 2 and 3 it means reschedule. Other states only drop the
                // timeout.
                case MSG_COMPLETED:
                    removeTimeoutMessages();
                    if (state == 1) {
                        onStartAcknowledged(message.arg2 == 1);
                    } else if (state == 2 || state == 3) {
                        finishIfRunning(message.arg2 == 1);
                    }
                    break;
                case MSG_SHOULD_START:
                    removeTimeoutMessages();
                    startJob2();
                    break;
                case MSG_SHOULD_STOP:
                    if (state == 4) {
                        return;
                    }
                    handlePendingState();
                    break;
                case MSG_STOPPED:
                    finishJob(true);
                    break;
                default:
                    Log2.warn(LOG_TAG, StringDecoder.decode("", "") + message);
            }
        }

        /**
         * Binding or starting too long ends the job without reschedule. Running too long asks the
         * service to stop, which starts an 8-second stop timeout. Stopping too long finishes with
         * `stopped` true.
         */
        public final void onTimeout() {
            switch (state) {
                case 0:
                    Log2.warn(LOG_TAG, StringDecoder.decode("", "") + request.describe() +
                            StringDecoder.decode("", ""));
                    finishJob(false);
                    break;
                case 1:
                    Log2.warn(LOG_TAG, StringDecoder.decode("", "") +
                            request.describe());
                    finishJob(false);
                    break;
                case 2:
                    Log2.debug(LOG_TAG, StringDecoder.decode("", "") +
                            request.describe());
                    stopJob2();
                    break;
                case 3:
                    Log2.warn(LOG_TAG, StringDecoder.decode("", "") +
                            request.describe());
                    finishJob(true);
                    break;
                default:
                    Log2.warn(LOG_TAG, StringDecoder.decode("", "") +
                            request.describe() + StringDecoder.decode("", ""));
                    finishJob(false);

            }
        }

        public final void finishIfRunning(boolean needsReschedule) {
            if (state == 2 || state == 3) {
                finishJob(needsReschedule);
            } else {
                Log2.warn(LOG_TAG, StringDecoder.decode("", "") + STATE_NAMES[state] + StringDecoder.decode("", ""));
            }
        }

        /**
         * Acts only from state 0. A stop already recorded during binding finishes the job with
         * reschedule before `startJob` is ever sent. State 1 and its timeout are set before the
         * remote call so a fast acknowledgement sees state 1. A `RemoteException` is only logged,
         * and the pending timeout then ends the job.
         */
        public final void startJob2() {
            if (state != 0) {
                Log2.warn(LOG_TAG, StringDecoder.decode("", "") + STATE_NAMES[state]);
                finishJob(false);
                return;
            }
            if (pendingFlag.get()) {
                finishJob(true);
                return;
            }
            try {
                state = 1;
                scheduleTimeout();
                jobService.startJob(jobParams);
            } catch (RemoteException e) {
                Log2.error(LOG_TAG, StringDecoder.decode("", "") +
                        request.getComponentName().getShortClassName() + StringDecoder.decode("", ""), new Object[]{e});
            }
        }

        /**
         * `started` false means the service reports no ongoing work, so the job finishes without
         * reschedule. Otherwise a stop deferred during states 0 or 1 is handled now, or else the
         * 10-minute execution timeout begins, since `state` is already 2.
         */
        public final void onStartAcknowledged(boolean started) {
            if (state != 1) {
                Log2.warn(LOG_TAG, StringDecoder.decode("", "") + STATE_NAMES[state] +
                        StringDecoder.decode("", ""));
            } else {
                state = 2;
                if (!started) {
                    finishIfRunning(false);
                } else {
                    if (pendingFlag.get()) {
                        handlePendingState();
                    } else {
                        scheduleTimeout();
                    }
                }
            }
        }

        public final void stopJob2() {
            removeTimeoutMessages();
            if (state == 2) {
                try {
                    // Set before `scheduleTimeout` so the 8-second limit applies to waiting for
                    // the stop acknowledgement.
                    state = 3;
                    scheduleTimeout();
                    jobService.stopJob(jobParams);
                } catch (RemoteException e) {
                    Log2.error(LOG_TAG, StringDecoder.decode("", ""), new Object[]{e});
                    finishJob(false);
                }
            } else {
                Log2.warn(LOG_TAG, StringDecoder.decode("", "") + request);
                finishJob(false);
            }
        }

        public final void handlePendingState() {
            switch (state) {
                case 0:
                case 1:
                    pendingFlag.set(true); // let startJob2 or onStartAcknowledged handle it
                    break;
                case 2:
                    // A queued completion will finish the job anyway, so no stop is sent to the
                    // service.
                    if (!hasMessages(MSG_COMPLETED)) {
                        stopJob2();
                    }
                    break;
                case 3:
                    // keeps waiting for the stop confirmation
                    break;
                default:
                    Log2.warn(LOG_TAG, StringDecoder.decode("", "") + state);
            }
        }

        /**
         * Returns at once in state 4, so repeated calls are harmless. The request is captured
         * before being cleared under `lock`, which makes `dequeueWork` and `completeWork` return
         * null or false from then on. All queued messages are removed so late callbacks cannot act
         * on this run, and `callback` is told last.
         */
        public final void finishJob(boolean stopped) {
            if (state == 4) {
                return;
            }
            JobRequest request = RemoteJobService.this.request;
            Intent intent = new Intent();
            intent.setComponent(RemoteJobService.this.request.getComponentName());
            ProcessManager.getInstance().sendMessage(2, intent, RemoteJobService.this.asBinder(), RemoteJobService.this.getInterfaceDescriptor(), request.jobId);
            synchronized (lock) {
                RemoteJobService.this.request = null;
            }
            jobParams = null;
            state = 4;
            pendingFlag.set(false);
            detached = true;
            removeTimeoutMessages();
            removeMessages(MSG_COMPLETED);
            removeMessages(MSG_SHOULD_START);
            removeMessages(MSG_SHOULD_STOP);
            removeMessages(MSG_STOPPED);
            callback.onJobFinished(request, stopped);
        }
    }

    /**
     * Runs on binder threads. Acknowledgements are posted as `MSG_COMPLETED` with `jobId` in
     * `arg1` and the boolean in `arg2`, so they are handled in order on the looper.
     */
    public final class JobCallbackStub extends IJobCallback.Stub {
        @Override
        public void acknowledgeStartMessage(int jobId, boolean ongoing) {
            Message msg = handler.obtainMessage(MSG_COMPLETED, jobId, ongoing ? 1 : 0);
            msg.sendToTarget();
        }

        @Override
        public void acknowledgeStopMessage(int jobId, boolean reschedule) {
            Message msg = handler.obtainMessage(MSG_COMPLETED, jobId, reschedule ? 1 : 0);
            msg.sendToTarget();
        }

        @Override
        public JobWorkItem dequeueWork(int jobId) {
            // Work items exist only on Android O and later; older versions always get null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                synchronized (lock) {
                    // A finished job has no work left
                    return request != null ? request.dequeueWork() : null;
                }
            }
            return null;
        }

        @Override
        public boolean completeWork(int jobId, int workId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                synchronized (lock) {
                    return request != null && request.completeWork(workId);
                }
            }

            // Below O, completing work is handled like finishing without reschedule (`arg2` is 0).
            Message msg = handler.obtainMessage(MSG_COMPLETED, jobId, 0);
            msg.sendToTarget();
            return true;
        }

        @Override
        public void jobFinished(int jobId, boolean reschedule) {
            Message msg = handler.obtainMessage(MSG_COMPLETED, jobId, reschedule ? 1 : 0);
            msg.sendToTarget();
        }

        @Override
        public void setNotification(int jobId, int notificationId, Notification notification, int jobEndNotificationPolicy) {

        }

        @Override
        public void handleAbandonedJob(int jobId) {
            // Calls `callback` directly on the binder thread, not through the handler.
            callback.onJobAbandoned(request);
        }

        @Override
        public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int jobWorkId, long transferredBytes) {

        }

        @Override
        public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int jobWorkId, long transferredBytes) {

        }

        @Override
        public void updateEstimatedNetworkBytes(int jobId, JobWorkItem jobWorkItem, long downloadBytes, long uploadBytes) {

        }

        @Override
        public void updateTransferredNetworkBytes(int jobId, JobWorkItem jobWorkItem, long transferredDownloadBytes, long transferredUploadBytes) {

        }
    }
}
