/*
 * Reads and writes hidden members of Notification and Notification.Builder through reflection
 * handles declared as annotated static fields. The annotations name the platform member each
 * handle targets. Every accessor checks its handle for null first, so a missing handle makes
 * getters return null and setters do nothing.
 */
package org.jalbetro.engine;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.util.ArraySet;

public class NotificationCompatHelper {

    /**
     * Binds this mirror class to Notification when the class is initialised.
     */
    public static Class notificationClass = ClassLoaderAccess.bindMirror(NotificationCompatHelper.class, Notification.class);
    @ReflectField(name = "allPendingIntents")
    private static BooleanInvoker allPendingIntents;
    @TargetApi(value = 26)
    @ReflectField(name = "mChannelId")
    private static BooleanInvoker channelId;
    @ReflectField(name = "mGroupKey")
    private static BooleanInvoker groupKey;

    public static ArraySet getAllPendingIntents(Notification notification) {
        return allPendingIntents != null ? (ArraySet) allPendingIntents.get(notification) : null;
    }

    public static void setAllPendingIntents(Notification notification, ArraySet set) {
        if (allPendingIntents != null) {
            allPendingIntents.set(notification, set);
        }
    }

    public static void setChannelId(Notification notification, String str) {
        if (channelId != null) {
            channelId.set(notification, str);
        }
    }

    public static void setGroupKey(Notification notification, String str) {
        if (groupKey != null) {
            groupKey.set(notification, str);
        }
    }

    public static class NotificationBuilderHelper {

        /**
         * Binds the nested mirror to Notification.Builder, separately from the outer class.
         */
        public static Class builderClass = ClassLoaderAccess.bindMirror(NotificationBuilderHelper.class, Notification.Builder.class);
        @ReflectMethod(name = "recoverBuilder", value = {Context.class, Notification.class})
        private static InstanceFetcher recoverBuilder;
        @ReflectMethod(name = "rebuild", value = {Context.class, Notification.class})
        private static InstanceFetcher rebuild;

        // Only recoverBuilder yields a builder; rebuild is invoked for its side effect
        public static Notification.Builder rebuildBuilder(Context context, Notification notification) {
            // Returns null whenever recoverBuilder is absent, so callers must handle a null
            // builder.
            if (recoverBuilder != null) {
                return (Notification.Builder) recoverBuilder.call(new Object[]{context, notification});
            }
            if (rebuild != null) {
                rebuild.call(new Object[]{context, notification});
            }
            return null;
        }
    }
}
