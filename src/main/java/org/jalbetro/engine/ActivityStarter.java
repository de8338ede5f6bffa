package org.jalbetro.engine;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public class ActivityStarter {

    public final static String logTag = StringDecoder.decode("", "");

    public final ActivityStarter2.StarterPool builderFactory;
    public ActivityStarter2 currentRequest;
    public ActivityManagerService host;
    public ActivitySupervisor state;

    public ActivityStarter(ActivityManagerService host) {
        this.builderFactory = new ActivityStarter2.SimpleStarterPool(host, host.supervisor);
        this.builderFactory.setContext(this);
        this.host = host;
        this.state = host.supervisor;
    }

    public ActivityStarter2 buildRequest(Intent intent, String feature) {
        ActivityStarter2 request = this.builderFactory.obtain();
        return request.setIntent(intent).setCallingFeature(feature);
    }

    public void dispatch(ActivityStarter2 builder) {
        if (this.currentRequest == null) {
            this.currentRequest = this.builderFactory.obtain();
        }
        this.currentRequest.copyFrom(builder);
        this.builderFactory.recycle(builder);
    }

    public int startActivities(CallerProcess caller, int userId, String packageName, Intent[] intents, String[] mimeTypes, IBinder token, Bundle bundle, int userHandle, String callingFeature) {
        if (intents == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        } else if (mimeTypes == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        } else if (intents.length != mimeTypes.length) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else {
            int callingPid = Binder.getCallingPid();
            if (caller != null) {
                synchronized (this.host) {
                    ActivityState activityState = this.host.findStateByCaller(caller);
                    if (activityState != null) {
                        callingPid = activityState.pid;
                    }
                }
            }
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                synchronized (this.host) {
                    ActivityRecord[] activityRecordArr = new ActivityRecord[1];
                    IBinder asBinder = token;
                    int index = 0;
                    while (index < intents.length) {
                        Intent intent = intents[index];
                        if (intent != null) {
                            // Only the last intent receives the options bundle.
                            Bundle bundle2 = index == intents.length + -1 ? bundle : null;
                            ActivityStarter2 activityStarter2 = buildRequest(intent, callingFeature).setCallingPackage(packageName).setResolvedType(mimeTypes[index])
                                    .setResultTo(asBinder).setFlagsMask(-1).setUserId(userHandle).setCallingUid(userId).setCallingPid(callingPid).setOptions(bundle2)
                                    .setResults(activityRecordArr);
                            int checkAndStart = activityStarter2.checkAndStart(false);
                            if (checkAndStart < 0) {
                                return checkAndStart;
                            }
                            ActivityRecord record = activityRecordArr[0];
                            asBinder = record != null ? record.getToken() : null;
                        }
                        index++;
                    }
                    return 0;
                }
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }

    }

    public final int startActivitiesFor(int userId, String packageName, Intent[] intents, String[] mimeTypes, IBinder token, Bundle bundle, int userHandle) {
        StringDecoder.decode("", "");
        String callingFeature = StringDecoder.decode("", "");
        return startActivities(null, userId, packageName, intents, mimeTypes, token, bundle, userHandle, callingFeature);
    }

    public final int startActivityWithOptions(int userId, int uid, String callingApk, Intent intent, String type, IBinder resultTo, String resultWho,
                                       int flags, int requestCode, Bundle options, int userHandle, String packageName) {
        return this.buildRequest(intent, packageName).setCallingPackage(callingApk).setResolvedType(type).setResultTo(resultTo).setResultWho(resultWho)
                .setFlagsMask(flags).setRequestCode(requestCode).setUserId(userHandle).setCallingPid(userId).setCallingUid(uid).setOptions(options).checkAndStart(false);
    }
}
