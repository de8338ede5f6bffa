/*
 * Rewrites a Notification posted for a package running inside the engine so that it can be shown
 * under the host package. rewriteNotification is the entry point: it prefixes channel and group
 * keys with package and user, repoints or rasterises icons, rewrites URIs in extras and swaps
 * pending intents through PendingIntentRegistry. It then either patches the RemoteViews or stamps
 * an ApplicationInfo onto them, depending on whether the installed version code matches the
 * engine's record. layoutIds, filled in the constructor from the static fields of
 * InternalResources.layoutClass, decides which RemoteViews are patched in place and which go to
 * viewTransformer. Instances come from getInstance through FACTORY.
 */
package org.jalbetro.engine;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArraySet;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.hip.play.engine.entry.EngineApplication;

public class NotificationProxy {
    /**
     * Bundle keys for the extras: applyTargetSdk stores the ApplicationInfo under APP_INFO_KEY,
     * and rewriteUriParcels requires the next three keys, reading and replacing the URI under
     * URI_KEY.
     */
    public static final String APP_INFO_KEY = StringCodec.decode("", "");
    public static final String SMALL_ICON_KEY = StringCodec.decode("", "");
    public static final String PROCESSED_FLAG_KEY = StringCodec.decode("", "");
    public static final String PROCESSED_MARKER_KEY = StringCodec.decode("", "");
    public static final String URI_KEY = StringCodec.decode("", "");
    public static final String DEFAULT_CHANNEL_ID = StringCodec.decode("", "");
    public final RemoteViewsConverter viewTransformer;
    /**
     * Integer layout ids read from static final fields; isKnownLayout checks RemoteViews layout
     * ids against this list.
     */
    public final List layoutIds = new ArrayList(10);
    public static final String TAG = NotificationProxy.class.getSimpleName();
    public static final ObjectFactory FACTORY = new ObjectFactory<NotificationProxy>() {
        @Override
        public NotificationProxy create() {
            return new NotificationProxy();
        }
    };

    /**
     * A bitmap setter gathered during replaceCustomActions' backward walk over the action list and
     * applied to the RemoteViews only after that walk ends.
     */
    public static class ViewBitmapAction {
        public Bitmap bitmap;
        public String methodName;
        public int viewId;

        public ViewBitmapAction(int viewId, String methodName, Bitmap bitmap) {
            this.viewId = viewId;
            this.methodName = methodName;
            this.bitmap = bitmap;
        }
    }

    /**
     * Does nothing when the policy is off or the array is empty. Only Bundle entries that contain
     * all three keys are touched, and a null result from UriResolver leaves the stored URI
     * unchanged.
     */
    public static void rewriteUriParcels(Parcelable[] parcelables) {
        Uri rewritten;
        if (!UriRewritePolicy.isEnabled() || EngineUtils.isEmptyArray(parcelables)) {
            return;
        }
        for (Parcelable parcelable : parcelables) {
            if ((parcelable instanceof Bundle) && ((Bundle) parcelable).containsKey(PROCESSED_FLAG_KEY) && ((Bundle) parcelable).containsKey(PROCESSED_MARKER_KEY) && ((Bundle) parcelable).containsKey(URI_KEY) && (rewritten = UriResolver.rewrite(HookUtils.instance.getUserId(), (Uri) ((Bundle) parcelable).getParcelable(URI_KEY), AppContext.hostPackage.packageName)) != null) {
                ((Bundle) parcelable).putParcelable(URI_KEY, rewritten);
            }
        }
    }

    /**
     * A Uri value is stored back as a Parcelable and a String value is parsed and stored back as a
     * String; other types, a null result or a null bundle change nothing.
     */
    public static void putRewrittenUri(Bundle bundle, Object value, String key) {
        Uri rewrittenUri;
        Uri rewrittenString;
        if (!UriRewritePolicy.isEnabled() || bundle == null) {
            return;
        }
        int userId = HookUtils.instance.getUserId();
        String packageName = AppContext.hostPackage.packageName;
        if (value instanceof Uri) {
            rewrittenUri = UriResolver.rewrite(userId, (Uri) value, packageName);
            if (rewrittenUri != null) {
                bundle.putParcelable(key, rewrittenUri);
            }
            return;
        }
        if (!(value instanceof String) || (rewrittenString = UriResolver.rewrite(userId, Uri.parse((String) value), packageName)) == null) {
            return;
        }
        bundle.putString(key, rewrittenString.toString());
    }

    /**
     * For each of two fixed keys, the value is read as a Parcelable first and as a String if that
     * is null, then handed to putRewrittenUri. The two parcel arrays are rewritten only when the
     * template extra names MessagingStyle.
     */
    public final void rewriteMessagingExtras(Notification notification) {
        if (!UriRewritePolicy.isEnabled()) {
            return;
        }
        Bundle bundle = notification.extras;
        if (bundle != null) {
            for (String key : new String[]{StringCodec.decode("", ""), StringCodec.decode("", "")}) {
                if (bundle.containsKey(key)) {
                    Object parcelable = bundle.getParcelable(key);
                    if (parcelable == null) {
                        parcelable = bundle.getString(key);
                    }
                    putRewrittenUri(bundle, parcelable, key);
                }
            }
            if (TextUtils.equals(bundle.getString(StringCodec.decode("", "")), Notification.MessagingStyle.class.getName())) {
                rewriteUriParcels(bundle.getParcelableArray(StringCodec.decode("", "")));
                rewriteUriParcels(bundle.getParcelableArray(StringCodec.decode("", "")));
            }
        }
    }

    /**
     * The host package keeps its channel id. Otherwise prefix = packageName + separator + userId:
     * a null id becomes the bare prefix, and an id that already starts with the prefix is kept, so
     * running this twice gives the same result as once.
     */
    public String prefixChannelId(String channelId, String packageName, int userId) {
        String result;
        if (TextUtils.equals(AppContext.hostPackage.packageName, packageName)) {
            return channelId;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        StringBuilder withSeparator = sb.append(StringCodec.decode("", ""));
        withSeparator.append(userId);
        String prefix = withSeparator.toString();
        if (channelId == null) {
            return prefix;
        }
        if (channelId.startsWith(prefix)) {
            result = channelId;
        } else {
            result = prefix + StringCodec.decode("", "") + channelId;
        }
        return result;
    }

    /**
     * Same prefixing as prefixChannelId, except that a null group key stays null instead of
     * becoming the bare prefix.
     */
    public String prefixGroupKey(String groupKey, String packageName, int userId) {
        String result;
        if (groupKey == null) {
            return null;
        }
        if (TextUtils.equals(AppContext.hostPackage.packageName, packageName)) {
            return groupKey;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        StringBuilder withSeparator = sb.append(StringCodec.decode("", ""));
        withSeparator.append(userId);
        String prefix = withSeparator.toString();
        if (groupKey.startsWith(prefix)) {
            result = groupKey;
        } else {
            result = prefix + StringCodec.decode("", "") + groupKey;
        }
        return result;
    }

    /**
     * Returns id unchanged; the other arguments are not read.
     */
    public int passThroughId(int id, String packageName, String tag, int userId) {
        return id;
    }

    /**
     * The host package keeps its tag. Otherwise the name is packageName + separator + userId when
     * the tag is null, or packageName + separator + tag + separator + userId; id is not read.
     */
    public String buildPrefixedName(int id, String packageName, String tag, int userId) {
        if (TextUtils.equals(AppContext.hostPackage.packageName, packageName)) {
            return tag;
        }
        if (tag == null) {
            return packageName + StringCodec.decode("", "") + userId;
        }
        return packageName + StringCodec.decode("", "") + tag + StringCodec.decode("", "") + userId;
    }

    public final void applyAppInfo(RemoteViews remoteViews, ApplicationInfo applicationInfo) {
        if (remoteViews != null) {
            RemoteViewsMirror.setApplicationInfo(remoteViews, applicationInfo);
        }
    }

    /**
     * Icons of other types, and resource icons that already name the host package, are left as
     * they are. With matching versions, only the resources and package are swapped for the
     * context's. Otherwise the drawable is loaded through the context, and the icon becomes a
     * bitmap icon with no resource package.
     */
    public void fixIcon(Icon icon, Context context, boolean sameVersion) {
        if (icon == null) {
            return;
        }
        // Resource icons (type 2) are pointed at the given context or turned into bitmap icons (type 1).
        if (IconMirror.getType(icon) == 2) {
            String resPackage = IconMirror.getResPackage(icon);
            if (AppContext.hostPackage.packageName.equals(resPackage)) {
                return;
            }
            if (sameVersion) {
                IconMirror.setResources(icon, context.getResources());
                IconMirror.setResPackage(icon, context.getPackageName());
            } else {
                Bitmap bitmap = BitmapUtils.toBitmap(icon.loadDrawable(context));
                IconMirror.setBitmap(icon, bitmap);
                IconMirror.setResPackage(icon, null);
                IconMirror.setType(icon, 1);
            }
        }
    }

    /**
     * Acts only on a known layout with a non-zero small icon, and stops when an icon action was
     * already seen or a large icon exists. If the drawable fails to load, bitmap stays null and is
     * still passed to setImageViewBitmap. Any other failure, including reading iconId, is printed
     * and swallowed.
     */
    public void setLargeIconBitmap(Resources resources, RemoteViews remoteViews, boolean iconSet, Notification notification) {
        if (remoteViews == null || notification.icon == 0 || !isKnownLayout(remoteViews)) {
            return;
        }
        try {
            int iconId = ((Integer) InternalIds.iconId.get()).intValue();
            if (iconSet || notification.largeIcon != null) {
                return;
            }
            Bitmap bitmap = null;
            try {
                Drawable drawable = resources.getDrawable(notification.icon);
                drawable.setLevel(notification.iconLevel);
                bitmap = BitmapUtils.toBitmap(drawable);
            } catch (Throwable th) {
            }
            remoteViews.setImageViewBitmap(iconId, bitmap);
            if (notification.largeIcon == null) {
                notification.largeIcon = bitmap;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns null when no safe context is available; otherwise it mutates the given notification
     * and returns that same object.
     */
    public Notification rewriteNotification(int id, Notification notification, String packageName, int userId) {
        Context safeContext = EngineHost.getInstance().getSafeContext();
        if (safeContext == null) {
            return null;
        }
        // Channel and group keys are rewritten only on API 26 and later, and only when the engine
        // application's targetSdkVersion is 26 or higher; an empty channel falls back to
        // DEFAULT_CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= 26 && EngineHost.getInstance().getAppInfo().targetSdkVersion >= 26) {
            if (TextUtils.isEmpty(notification.getChannelId())) {
                NotificationCompatHelper.setChannelId(notification, DEFAULT_CHANNEL_ID);
            } else {
                NotificationCompatHelper.setChannelId(notification, prefixChannelId(notification.getChannelId(), packageName, userId));
            }
            String group = notification.getGroup();
            if (group != null) {
                NotificationCompatHelper.setGroupKey(notification, prefixGroupKey(group, packageName, userId));
            }
        }
        ApplicationInfo applicationInfo = AppContext.hostPackage.applicationInfo;
        PackageInfo packageInfo = null;
        try {
            // packageInfo is the package as installed on the device; a lookup failure leaves it
            // null.
            packageInfo = AppContext.packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        PackageInfo enginePackageInfo = RemotePackageManager.getInstance().getPackageInfo(packageName, 0, HookUtils.instance.getUserId());
        // sameVersion is true only when the device copy exists and its versionCode equals the
        // engine's record for the current user.
        boolean sameVersion = packageInfo != null ? packageInfo.versionCode == enginePackageInfo.versionCode : false;
        int sdkInt = Build.VERSION.SDK_INT;
        // The large icon is fixed before the extras are touched, so the copy stored in extras
        // below is the fixed one.
        fixIcon(notification.getSmallIcon(), safeContext, sameVersion);
        Icon largeIcon = notification.getLargeIcon();
        fixIcon(largeIcon, safeContext, sameVersion);
        if (notification.extras != null) {
            // The fixed large icon replaces the extras entry only when one is already present.
            if (notification.extras.getParcelable(StringCodec.decode("", "")) != null) {
                notification.extras.putParcelable(StringCodec.decode("", ""), largeIcon);
            }
            // This extras icon is read and fixed only on API 31 and later.
            Icon icon = sdkInt >= 31 ? (Icon) notification.extras.getParcelable(StringCodec.decode("", "")) : null;
            if (icon != null) {
                fixIcon(icon, safeContext, sameVersion);
                if (sdkInt >= 31) {
                    notification.extras.putParcelable(StringCodec.decode("", ""), icon);
                }
            }
            if (sdkInt >= 28) {
                notification.extras.remove(StringCodec.decode("", ""));
                notification.extras.remove(StringCodec.decode("", ""));
            }
            if (Objects.equals(notification.extras.getString(StringCodec.decode("", "")), StringCodec.decode("", ""))) {
                notification.extras.remove(StringCodec.decode("", ""));
            }
            if (sdkInt >= 29) {
                Notification.BubbleMetadata bubbleMetadata = notification.getBubbleMetadata();
                if (bubbleMetadata != null) {
                    fixIcon(bubbleMetadata.getIcon(), safeContext, sameVersion);
                }
            }
            rewriteMessagingExtras(notification);
        }
        // The small icon resource id is replaced by the host application's icon.
        notification.icon = applicationInfo.icon;
        fillMissingViews(EngineApplication.instance.getContext(), notification);
        fixPendingIntents(notification, safeContext, sameVersion);
        // Any custom sound is replaced by the system default notification sound; a null sound
        // stays null.
        if (notification.sound != null) {
            notification.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        // With differing versions, every content view and the public version are rewritten against
        // the safe context's resources. With matching versions, view icons are rescanned and the
        // device copy's ApplicationInfo is stamped onto the views.
        if (!sameVersion) {
            rewriteRemoteViews(id, notification, safeContext);
            if (notification.publicVersion != null) {
                rewriteRemoteViews(id, notification.publicVersion, safeContext);
            }
            if (notification.icon != 0) {
                notification.icon = applicationInfo.icon;
            }
        } else {
            if (sameVersion) {
                rewriteViewIcons(safeContext, sameVersion, notification.tickerView);
                rewriteViewIcons(safeContext, sameVersion, notification.contentView);
                rewriteViewIcons(safeContext, sameVersion, notification.bigContentView);
                rewriteViewIcons(safeContext, sameVersion, notification.headsUpContentView);
            }
            ApplicationInfo targetInfo = sameVersion ? packageInfo.applicationInfo : enginePackageInfo.applicationInfo;
            applyTargetSdk(notification, targetInfo);
            applyTargetSdk(notification.publicVersion, targetInfo);
        }
        return notification;
    }

    /**
     * Fills only the views that are null from a rebuilt notification; any exception is swallowed,
     * leaving the notification as it was.
     */
    public void fillMissingViews(Context context, Notification notification) {
        try {
            Notification.Builder rebuiltBuilder = ((NotificationCompatHelper.BuilderFactory) null).rebuildBuilder(context, notification);
            if (rebuiltBuilder != null) {
                Notification rebuilt = rebuiltBuilder.build();
                if (notification.tickerView == null) {
                    notification.tickerView = rebuilt.tickerView;
                }
                if (notification.contentView == null) {
                    notification.contentView = rebuilt.contentView;
                }
                if (notification.bigContentView == null) {
                    notification.bigContentView = rebuilt.bigContentView;
                }
                if (notification.headsUpContentView == null) {
                    notification.headsUpContentView = rebuilt.headsUpContentView;
                }
            }
        } catch (Exception e) {
        }
    }

    public void fixPendingIntents(Notification notification, Context context, boolean sameVersion) {
        PendingIntent replacedContentIntent;
        PendingIntent replacedActionIntent;
        PendingIntent pendingIntent = notification.contentIntent;
        // PendingIntentRegistry.replace returning null means the original intent is kept.
        if (pendingIntent != null && (replacedContentIntent = PendingIntentRegistry.replace(pendingIntent)) != null) {
            notification.contentIntent = replacedContentIntent;
        }
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                if ((replacedActionIntent = PendingIntentRegistry.replace(action.actionIntent)) != null) {
                    action.actionIntent = replacedActionIntent;
                }
                // Action icons go through the same fixIcon rules as the notification's own icons.
                fixIcon(action.getIcon(), context, sameVersion);
            }
        }
        // Only the replaced intents are gathered, and the set is written back only when at least
        // one was replaced.
        ArraySet<PendingIntent> allPendingIntents = NotificationCompatHelper.getAllPendingIntents(notification);
        if (!EngineUtils.isEmptyCollection(allPendingIntents)) {
            ArraySet<PendingIntent> arraySet = null;
            for (PendingIntent intent : allPendingIntents) {
                PendingIntent replacedIntent = PendingIntentRegistry.replace(intent);
                if (replacedIntent != null) {
                    if (arraySet == null) {
                        arraySet = new ArraySet<>();
                    }
                    arraySet.add(replacedIntent);
                }
            }
            if (!EngineUtils.isEmptyCollection(arraySet)) {
                NotificationCompatHelper.setAllPendingIntents(notification, arraySet);
            }
        }
    }

    /**
     * Each of the four views is either patched in place, when its layout is known, or replaced by
     * viewTransformer's conversion. The conversion is keyed by id plus a per-view suffix and given
     * two per-view flags.
     */
    public void rewriteRemoteViews(int id, Notification notification, Context context) {
        if (notification.tickerView != null) {
            if (isKnownLayout(notification.tickerView)) {
                replaceCustomActions(context, false, notification.tickerView);
            } else {
                notification.tickerView = viewTransformer.convert(id + StringCodec.decode("", ""), context, notification.tickerView, false, false);
            }
        }
        if (notification.contentView != null) {
            if (isKnownLayout(notification.contentView)) {
                // replaceCustomActions reports whether an icon action was already present, so
                // setLargeIconBitmap does not overwrite it.
                setLargeIconBitmap(context.getResources(), notification.contentView, replaceCustomActions(context, false, notification.contentView), notification);
            } else {
                notification.contentView = viewTransformer.convert(id + StringCodec.decode("", ""), context, notification.contentView, false, true);
            }
        }
        if (notification.bigContentView != null) {
            if (isKnownLayout(notification.bigContentView)) {
                replaceCustomActions(context, false, notification.bigContentView);
            } else {
                notification.bigContentView = viewTransformer.convert(id + StringCodec.decode("", ""), context, notification.bigContentView, true, true);
            }
        }
        if (notification.headsUpContentView == null) {
            return;
        }
        if (isKnownLayout(notification.headsUpContentView)) {
            setLargeIconBitmap(context.getResources(), notification.contentView, replaceCustomActions(context, false, notification.headsUpContentView), notification);
        } else {
            notification.headsUpContentView = viewTransformer.convert(id + StringCodec.decode("", ""), context, notification.headsUpContentView, false, false);
        }
    }

    /**
     * Changes the RemoteViews' action list directly and returns whether a non-zero action targets
     * the icon view. Filtered actions are dropped, and reflection actions are removed, converted
     * or fixed according to their method name. Bitmaps built from drawable resource ids are
     * applied after the walk.
     */
    public boolean replaceCustomActions(Context context, boolean sameVersion, RemoteViews remoteViews) {
        boolean iconSet = false;
        if (remoteViews != null) {
            int iconId = ((Integer) InternalIds.iconId.get()).intValue();
            ArrayList pendingBitmaps = new ArrayList();
            ArrayList actions = RemoteViewsMirror.getActions(remoteViews);
            if (actions != null) {
                // Walk backwards so removals do not shift the entries still to visit.
                for (int index = actions.size() - 1; index >= 0; index--) {
                    Object action = actions.get(index);
                    if (action != null) {
                        if (RemoteViewsMirror.FilteredAction.isInstance(action)) {
                            actions.remove(action);
                        } else if (RemoteViewsMirror.ReflectionAction.isInstance(action)) {
                            int viewId = RemoteViewsMirror.ReflectionAction.getViewId(action);
                            String methodName = RemoteViewsMirror.ReflectionAction.getMethodName(action);
                            int valueType = RemoteViewsMirror.ReflectionAction.getType(action);
                            Object value = RemoteViewsMirror.ReflectionAction.getValue(action);
                            if (!iconSet) {
                                iconSet = viewId == iconId;
                                // An action on iconId whose type is 4 with value 0 does not count;
                                // for example, viewId == iconId with value 0 leaves iconSet false.
                                if (iconSet && valueType == 4 && ((Integer) value).intValue() == 0) {
                                    iconSet = false;
                                }
                            }
                            if (methodName.equals(StringCodec.decode("", ""))) {
                                // The drawable resource id is turned into a Bitmap now, using the
                                // given context's resources, and the original action is removed.
                                pendingBitmaps.add(new ViewBitmapAction(viewId, StringCodec.decode("", ""), BitmapUtils.toBitmap(context.getResources().getDrawable(((Integer) value).intValue()))));
                                actions.remove(action);
                            } else if (methodName.equals(StringCodec.decode("", "")) && valueType == 4) {
                                // The type code changes from 4 to 9 as the integer value is
                                // replaced by the String looked up from that resource id.
                                RemoteViewsMirror.ReflectionAction.setType(action, 9);
                                RemoteViewsMirror.ReflectionAction.setValue(action, context.getResources().getString(((Integer) value).intValue()));
                            } else if (methodName.equals(StringCodec.decode("", ""))) {
                                actions.remove(action);
                            } else if (methodName.equals(StringCodec.decode("", ""))) {
                                actions.remove(action);
                            } else if (methodName.equals(StringCodec.decode("", ""))) {
                                Uri uri = (Uri) value;
                                // A URI action is removed only when its scheme does not start with
                                // the given prefix; null URIs and URIs with no scheme are kept.
                                if (uri != null && uri.getScheme() != null && !uri.getScheme().startsWith(StringCodec.decode("", ""))) {
                                    actions.remove(action);
                                }
                            } else if (value instanceof Icon) {
                                fixIcon((Icon) value, context, sameVersion);
                            }
                        }
                    }
                }
                // Runs only when the action list was readable; the bitmaps are added in reverse
                // order of their actions because the walk went backwards.
                Iterator it = pendingBitmaps.iterator();
                while (it.hasNext()) {
                    ViewBitmapAction viewBitmapAction = (ViewBitmapAction) it.next();
                    remoteViews.setBitmap(viewBitmapAction.viewId, viewBitmapAction.methodName, viewBitmapAction.bitmap);
                }
            }
        }
        return iconSet;
    }

    /**
     * context and sameVersion are not read; the scanner's changes are applied only when scan
     * reports more than zero hits.
     */
    public void rewriteViewIcons(Context context, boolean sameVersion, RemoteViews remoteViews) {
        if (remoteViews == null) {
            return;
        }
        RemoteViewsScanner scanner = new RemoteViewsScanner(remoteViews);
        if (scanner.scan() > 0) {
            scanner.apply();
        }
    }

    /**
     * The key must contain the separator and split into exactly three parts, matching the given
     * package and user, for the third part to be returned. String.split treats the separator as a
     * regular expression, and a non-numeric middle part throws NumberFormatException.
     */
    public String extractName(String key, String packageName, int userId) {
        if (key == null || !key.contains(StringCodec.decode("", ""))) {
            return null;
        }
        String[] parts = key.split(StringCodec.decode("", ""));
        if (parts.length != 3) {
            return null;
        }
        if (TextUtils.equals(parts[0], packageName) && userId == Integer.parseInt(parts[1])) {
            return parts[2];
        }
        return null;
    }

    public boolean isKnownLayout(RemoteViews remoteViews) {
        return remoteViews != null && this.layoutIds.contains(Integer.valueOf(remoteViews.getLayoutId()));
    }

    /**
     * Every public static final field of the layout class is read as an int; fields that cannot be
     * read that way are skipped silently.
     */
    public final void collectLayoutIds() {
        for (Field field : InternalResources.layoutClass.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                try {
                    this.layoutIds.add(Integer.valueOf(field.getInt(null)));
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * The targetSdkVersion of the passed ApplicationInfo object itself is set to 22, even when
     * notification is null. The same object is then attached to every non-null view and to the
     * extras.
     */
    public final void applyTargetSdk(Notification notification, ApplicationInfo applicationInfo) {
        applicationInfo.targetSdkVersion = 22;
        if (notification != null) {
            applyAppInfo(notification.tickerView, applicationInfo);
            applyAppInfo(notification.contentView, applicationInfo);
            applyAppInfo(notification.bigContentView, applicationInfo);
            applyAppInfo(notification.headsUpContentView, applicationInfo);
            if (notification.extras != null) {
                notification.extras.putParcelable(APP_INFO_KEY, applicationInfo);
            }
        }
    }

    public static NotificationProxy getInstance() {
        return (NotificationProxy) FACTORY.get();
    }

    /**
     * Applies the same checks as extractName and returns all three parts, or null.
     */
    public String[] splitKey(String key) {
        if (key == null || !key.contains(StringCodec.decode("", ""))) {
            return null;
        }
        String[] parts = key.split(StringCodec.decode("", ""));
        if (parts.length != 3) {
            return null;
        }
        return parts;
    }

    /**
     * Layout ids are collected first, so isKnownLayout is ready before any rewrite runs.
     */
    public NotificationProxy() {
        collectLayoutIds();
        viewTransformer = new RemoteViewsConverter();
    }
}
