/*
 * Models one package run inside the engine. The constructor finds a parser for the APK's path and
 * parses it, then copies package-level values. It builds a base ApplicationInfo, reads the label,
 * wraps each parsed activity, service, receiver, provider, permission and permission group in a
 * Component subclass owned by one PackageComponents, and gathers shared-library paths. The
 * generate and update methods later turn that parsed state into fresh PackageInfo, ApplicationInfo
 * and component info objects, rewriting source, data, native-library and split paths from the
 * ApkInfo user state and the construction paths. Shared-library state is guarded by libraryLock,
 * and a failed static-library lookup clears librariesResolved so that the next
 * updateApplicationInfo call of a non-installed package retries it.
 */
package org.jalbetro.engine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.security.FileIntegrityManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VPackage {

    /**
     * Name passed in by the caller. The name read from the parsed APK is kept separately in
     * processName, and that parsed name is what PackageComponents and the data directory paths
     * use.
     */
    private final String packageName;
    /**
     * Package name looked up in the host package manager. When it is non-empty, the constructor
     * fetches its PackageInfo with GET_GIDS (256), and that record's gids are copied into every
     * PackageInfo this class generates.
     */
    private final String installedPackageName;
    /**
     * Path of the APK on disk. It must exist or the constructor throws, and it is the starting
     * value of basePath and the source of parentDirectory.
     */
    private final String codePath;
    private final String resourcePath;
    private final String obbPath;
    private final String nativeLibraryDir;
    /**
     * When true, the parser handle is keyed and run on the parent directory of codePath instead of
     * on the APK file itself.
     */
    public final boolean useParentDir;
    /**
     * Starts as the parent directory of codePath and can be replaced by setParentDirectory;
     * nothing else in this class reads it.
     */
    public String parentDirectory;
    public final int userId;
    public final int uid;
    public final boolean isInstalled;
    /**
     * Source path written into ApplicationInfo.sourceDir and used for code paths whenever the user
     * state gives no APK path. It starts equal to codePath and can be changed with setBasePath.
     */
    private String basePath;
    /**
     * Default label, kept whenever label loading in the constructor throws.
     */
    private String appLabel = StringDecoder.decode("", "");
    private PackageComponents components;
    /**
     * Set from the package name the parser reports. Used as the last segment of the data and
     * device-protected directories and as the package whose remote shared libraries are queried.
     */
    private String processName;
    private String appName;
    private String[] splitNames;
    private String sharedUserId;
    public long lastUpdateTime;
    private Bundle metaData;
    private PackageInfo packageInfo;
    private String[] splitCodePaths;
    private String[] sharedLibraryFiles;
    /**
     * Opaque object created by PackageStateFactory and handed unchanged to the parser bridge in
     * buildApplicationInfo and generatePackageInfo.
     */
    private Object classLoaderToken;
    /**
     * Per-user install record. When it is null, source paths fall back to basePath, data paths use
     * this.userId under the engine root, and component enabled states keep their parsed values.
     */
    private final ApkInfo userState;
    /**
     * Result of parsePackage. It is non-null once the constructor returns, and every field read
     * through PackageParserBridge goes through it.
     */
    private Object parsedPackage;
    /**
     * User id taken from UserIdProvider at construction and passed to the parser bridge when
     * application and package info are generated.
     */
    public int targetUserId;
    private Object parserHandle;
    /**
     * Receiver intent filters keyed by ComponentName, filled only by addReceivers and read by
     * getIntentFilters. Registering a receiver name a second time replaces the earlier list.
     */
    private final Map<ComponentName, ArrayList<ActivityIntent>> componentIntents = new LinkedHashMap<>();
    /**
     * Library names the parsed package declares, copied once in the constructor; they feed
     * hasUsesLibrary and generatePackageInfo.
     */
    private final ArrayList<String> usesLibraries = new ArrayList<>();
    /**
     * Cleared by collectSharedLibraries when a static library can be neither matched nor found as
     * a package. For a non-installed package, updateApplicationInfo then calls
     * refreshSharedLibraries. It is volatile because it is read outside libraryLock.
     */
    public volatile boolean librariesResolved = true;
    /**
     * SharedLibraryInfo records matched to this package. updateApplicationInfo copies them into
     * ApplicationInfo objects that have none.
     */
    private final ArrayList<SharedLibraryInfo> sharedLibraryInfos = new ArrayList<>();
    /**
     * Lock shared by applySharedLibraries, refreshSharedLibraries and updateApplicationInfo around
     * sharedLibraryFiles and sharedLibraryInfos.
     */
    private final Object libraryLock = new Object();
    public static final String TAG = VPackage.class.getSimpleName();
    public static final Companion INSTANCE_FACTORY = new Companion(null);

    /**
     * Holds no state. The constructor taking a marker only delegates to the empty one.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Intent filter of a content provider, keeping a link back to the ProviderComponent that
     * declared it.
     */
    public static final class ProviderIntent extends IntentInfo {
        private ProviderComponent provider;

        public ProviderIntent(ProviderComponent provider, Object obj) {
            super(obj);
            Preconditions.checkParameterNotNull(provider, StringDecoder.decode("", ""));
            this.provider = provider;
        }

        public final ProviderComponent getProvider() {
            return this.provider;
        }

        public final void setProvider(ProviderComponent providerComponent) {
            Preconditions.checkParameterNotNull(providerComponent, StringDecoder.decode("", ""));
            this.provider = providerComponent;
        }

        @Override
        public String toString() {
            // The text is a decoded prefix, then the identity hash in hex, a space, the provider's
            // short name and a closing brace. For class com.a.Prov in package com.a the tail reads
            // "com.a/.Prov}".
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode("", ""));
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(' ');
            this.provider.appendShortName(sb);
            sb.append('}');
            String text = sb.toString();
            Preconditions.checkExpressionNotNull(text, StringDecoder.decode("", ""));
            return text;
        }
    }

    /**
     * Base of every parsed component. It holds the owning PackageComponents, plus the class name
     * and metadata read from the parsed object through PackageFields, and the intent filters that
     * subclasses add.
     */
    public static class Component {
        private PackageComponents owner;
        private ArrayList<IntentInfo> intents;
        private String className;
        private Bundle metaData;
        private ComponentName componentName;

        public Component(PackageComponents packageComponents, Object obj) {
            Preconditions.checkParameterNotNull(packageComponents, StringDecoder.decode("", ""));
            // Starts with an empty list, so getIntents returns a list even when a subclass adds no
            // filters.
            this.intents = new ArrayList<>(0);
            this.owner = packageComponents;
            this.className = PackageFields.Component.getClassName(obj);
            this.metaData = PackageFields.Component.getMetaData(obj);
        }

        /**
         * Writes "package/class" into sb. The class is shortened to the part starting at its dot
         * when it sits inside the owner package. For example, package com.a with class com.a.Recv
         * gives "com.a/.Recv", while class org.x.Y gives "com.a/org.x.Y".
         */
        public final void appendShortName(StringBuilder sb) {
            Preconditions.checkParameterNotNull(sb, StringDecoder.decode("", ""));
            String ownerPackage = this.owner.getPackageName();
            sb.append(ownerPackage);
            sb.append('/');
            String name = this.className;
            Preconditions.checkNotNull(name);
            if (StringMatching.startsWith(name, ownerPackage, false, 2, null)) {
                int length = ownerPackage.length();
                String name2 = this.className;
                Preconditions.checkNotNull(name2);
                int nameLength = name2.length();
                // Shortening needs both a prefix match and a '.' right after it. With package
                // com.a and class com.ab.X the character at index 5 is 'b', so the full name is
                // written. A class equal to the package name is also written in full.
                if (nameLength > length) {
                    String name3 = this.className;
                    Preconditions.checkNotNull(name3);
                    if (name3.charAt(length) == '.') {
                        sb.append(this.className, length, nameLength);
                        return;
                    }
                }
            }
            sb.append(this.className);
        }

        public final String getClassName() {
            return this.className;
        }

        /**
         * Builds the ComponentName on first use and caches it. A null class name returns null and
         * caches nothing. Once a name is cached, later setClassName calls do not change what this
         * returns.
         */
        public final ComponentName getComponentName() {
            ComponentName componentName = this.componentName;
            if (componentName != null) {
                return componentName;
            }
            String name = this.className;
            if (name != null) {
                this.componentName = new ComponentName(this.owner.getPackageName(), name);
            }
            return this.componentName;
        }

        public final ArrayList<IntentInfo> getIntents() {
            return this.intents;
        }

        public final Bundle getMetaData() {
            return this.metaData;
        }

        public final PackageComponents getOwner() {
            return this.owner;
        }

        public final void setClassName(String name) {
            this.className = name;
        }

        public final void setIntents(ArrayList<IntentInfo> arrayList) {
            Preconditions.checkParameterNotNull(arrayList, StringDecoder.decode("", ""));
            this.intents = arrayList;
        }

        public final void setMetaData(Bundle bundle) {
            this.metaData = bundle;
        }

        public final void setOwner(PackageComponents packageComponents) {
            Preconditions.checkParameterNotNull(packageComponents, StringDecoder.decode("", ""));
            this.owner = packageComponents;
        }

        /**
         * Copy constructor that shares the intents list, metadata Bundle and cached ComponentName
         * with the source instead of duplicating them.
         */
        public Component(Component component) {
            Preconditions.checkParameterNotNull(component, StringDecoder.decode("", ""));
            this.owner = component.owner;
            this.intents = component.intents;
            this.className = component.className;
            this.metaData = component.metaData;
            this.componentName = component.componentName;
        }
    }

    /**
     * Content provider parsed from the APK, holding its ProviderInfo and the multiprocess flag
     * read from the parsed object.
     */
    public static final class ProviderComponent extends Component {
        private ProviderInfo providerInfo;
        public boolean multiprocess;

        public ProviderComponent(PackageComponents packageComponents, Object obj) {
            super(packageComponents, obj);
            Preconditions.checkParameterNotNull(packageComponents, StringDecoder.decode("", ""));
            // The parsed info must be a non-null ProviderInfo, otherwise the cast check fails.
            Object info = PackageFields.Provider.getInfo(obj);
            Preconditions.checkCastNotNull(info, StringDecoder.decode("", ""));
            this.providerInfo = (ProviderInfo) info;
            this.multiprocess = PackageFields.Provider.isMultiprocess(obj);
            // Each parsed intent becomes a ProviderIntent that points back to this component. With
            // no intents, the empty list set up by Component stays in place.
            List intentList = PackageFields.Component.getIntents(obj);
            if (!EngineUtils.isNullOrEmpty(intentList)) {
                setIntents(new ArrayList<>(intentList.size()));
                for (Object intent : intentList) {
                    getIntents().add(new ProviderIntent(this, intent));
                }
            }
        }

        public final ProviderInfo getProviderInfo() {
            return this.providerInfo;
        }

        public final boolean isMultiprocess() {
            return this.multiprocess;
        }

        public final void setProviderInfo(ProviderInfo providerInfo) {
            Preconditions.checkParameterNotNull(providerInfo, StringDecoder.decode("", ""));
            this.providerInfo = providerInfo;
        }

        public final void setMultiprocess(boolean multiprocess) {
            this.multiprocess = multiprocess;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Copy keeps the same ProviderInfo reference and multiprocess value. The base copy
         * constructor shares the intents list.
         */
        public ProviderComponent(ProviderComponent providerComponent) {
            super(providerComponent);
            Preconditions.checkParameterNotNull(providerComponent, StringDecoder.decode("", ""));
            this.providerInfo = providerComponent.providerInfo;
            this.multiprocess = providerComponent.multiprocess;
        }
    }

    /**
     * Permission declared by the APK, with an optional group and a tree flag.
     */
    public static final class PermissionComponent extends Component {
        private PermissionInfo permissionInfo;
        private PermissionGroupComponent group;
        private Boolean tree;

        public PermissionComponent(PackageComponents packageComponents, Object obj) {
            super(packageComponents, obj);
            Preconditions.checkParameterNotNull(packageComponents, StringDecoder.decode("", ""));
            this.permissionInfo = PackageFields.Permission.getInfo(obj);
            // A group object on the parsed permission is wrapped in its own
            // PermissionGroupComponent owned by the same PackageComponents; without one, group
            // stays null. The constructor never sets tree; only setTree does.
            Object groupObject = PackageFields.Permission.getGroup(obj);
            if (groupObject != null) {
                this.group = new PermissionGroupComponent(packageComponents, groupObject);
            }
        }

        public final PermissionGroupComponent getGroup() {
            return this.group;
        }

        public final PermissionInfo getPermissionInfo() {
            return this.permissionInfo;
        }

        public final Boolean getTree() {
            return this.tree;
        }

        public final void setGroup(PermissionGroupComponent permissionGroupComponent) {
            this.group = permissionGroupComponent;
        }

        public final void setPermissionInfo(PermissionInfo permissionInfo) {
            Preconditions.checkParameterNotNull(permissionInfo, StringDecoder.decode("", ""));
            this.permissionInfo = permissionInfo;
        }

        public final void setTree(Boolean bool) {
            this.tree = bool;
        }

        @Override
        public String toString() {
            PermissionInfo permissionInfo = this.permissionInfo;
            Boolean bool = this.tree;
            PermissionGroupComponent permissionGroupComponent = this.group;
            return "Permission{info=" + permissionInfo + ", tree=" + bool + ", group=" + permissionGroupComponent + "}";
        }
    }

    /**
     * Used for both activities and broadcast receivers; addReceivers builds receivers with this
     * same type.
     */
    public static final class ActivityComponent extends Component {
        private ActivityInfo activityInfo;

        public ActivityComponent(PackageComponents packageComponents, Object obj) {
            super(packageComponents, obj);
            Preconditions.checkParameterNotNull(packageComponents, StringDecoder.decode("", ""));
            // The ActivityInfo comes through PackageFields.Activity and must be non-null to pass
            // the cast check.
            Object info = ((PackageFields.Activity) null).getInfo(obj);
            Preconditions.checkCastNotNull(info, StringDecoder.decode("", ""));
            this.activityInfo = (ActivityInfo) info;
            // Each parsed intent becomes an ActivityIntent owned by this component. These are the
            // lists addReceivers later registers by ComponentName.
            List intentList = PackageFields.Component.getIntents(obj);
            if (!EngineUtils.isNullOrEmpty(intentList)) {
                setIntents(new ArrayList<>(intentList.size()));
                for (Object intent : intentList) {
                    getIntents().add(new ActivityIntent(this, intent));
                }
            }
        }

        public final ActivityInfo getActivityInfo() {
            return this.activityInfo;
        }

        public final void setActivityInfo(ActivityInfo activityInfo) {
            Preconditions.checkParameterNotNull(activityInfo, StringDecoder.decode("", ""));
            this.activityInfo = activityInfo;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Intent filter of a service, keeping a link back to the ServiceComponent that declared it.
     */
    public static final class ServiceIntent extends IntentInfo {
        private ServiceComponent service;

        public ServiceIntent(ServiceComponent serviceComponent, Object obj) {
            super(obj);
            Preconditions.checkParameterNotNull(serviceComponent, StringDecoder.decode("", ""));
            this.service = serviceComponent;
        }

        public final ServiceComponent getService() {
            return this.service;
        }

        public final void setService(ServiceComponent serviceComponent) {
            Preconditions.checkParameterNotNull(serviceComponent, StringDecoder.decode("", ""));
            this.service = serviceComponent;
        }

        @Override
        public String toString() {
            // Same layout as the provider intent text, using the service's short name.
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode("", ""));
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(' ');
            this.service.appendShortName(sb);
            sb.append('}');
            String text = sb.toString();
            Preconditions.checkExpressionNotNull(text, StringDecoder.decode("", ""));
            return text;
        }
    }

    /**
     * Intent filter of an activity or receiver, keeping a link back to its ActivityComponent.
     */
    public static final class ActivityIntent extends IntentInfo {
        private ActivityComponent activity;

        public ActivityIntent(ActivityComponent activityComponent, Object obj) {
            super(obj);
            Preconditions.checkParameterNotNull(activityComponent, StringDecoder.decode("", ""));
            this.activity = activityComponent;
        }

        public final ActivityComponent getActivity() {
            return this.activity;
        }

        public final void setActivity(ActivityComponent activityComponent) {
            Preconditions.checkParameterNotNull(activityComponent, StringDecoder.decode("", ""));
            this.activity = activityComponent;
        }

        @Override
        public String toString() {
            // Same layout as the other intent texts, with a comma and the filter's first action
            // added before the closing brace.
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode("", ""));
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(' ');
            this.activity.appendShortName(sb);
            sb.append(',');
            sb.append(getAction(0));
            sb.append('}');
            String text = sb.toString();
            Preconditions.checkExpressionNotNull(text, StringDecoder.decode("", ""));
            return text;
        }
    }

    /**
     * Permission group parsed from the APK. It is created either from the package's group list or
     * from a permission that names a group.
     */
    public static final class PermissionGroupComponent extends Component {
        private PermissionGroupInfo groupInfo;

        public PermissionGroupComponent(PackageComponents packageComponents, Object obj) {
            super(packageComponents, obj);
            Preconditions.checkParameterNotNull(packageComponents, StringDecoder.decode("", ""));
            this.groupInfo = PackageFields.PermissionGroup.getInfo(obj);
        }

        public final PermissionGroupInfo getGroupInfo() {
            return this.groupInfo;
        }

        public final void setGroupInfo(PermissionGroupInfo permissionGroupInfo) {
            Preconditions.checkParameterNotNull(permissionGroupInfo, StringDecoder.decode("", ""));
            this.groupInfo = permissionGroupInfo;
        }

        @Override
        public String toString() {
            return "PermissionGroup{info=" + this.groupInfo + "}";
        }
    }

    /**
     * Component registry of one package. All six lists start empty and are filled by VPackage's
     * add methods during construction. userId is the value read from the parsed package, which
     * falls back to 0, and not VPackage.userId.
     */
    public static final class PackageComponents {
        private final VPackage owner;
        private final ArrayList<ActivityComponent> activityList;
        private final ArrayList<ActivityComponent> receiverList;
        private final ArrayList<ProviderComponent> providerList;
        private final ArrayList<ServiceComponent> serviceList;
        private final ArrayList<PermissionComponent> permissionList;
        private final ArrayList<PermissionGroupComponent> permissionGroupList;
        private final ApplicationInfo applicationInfo;
        private final String packageName;
        public final int userId;

        /**
         * The ApplicationInfo stored here is the copy built in the VPackage constructor with flags
         * 0. packageName is the name the parser reported.
         */
        public PackageComponents(VPackage vPackage, ApplicationInfo applicationInfo, String packageName, int userId) {
            Preconditions.checkParameterNotNull(vPackage, StringDecoder.decode("", ""));
            Preconditions.checkParameterNotNull(applicationInfo, StringDecoder.decode("", ""));
            Preconditions.checkParameterNotNull(packageName, StringDecoder.decode("", ""));
            this.owner = vPackage;
            this.applicationInfo = applicationInfo;
            this.packageName = packageName;
            this.userId = userId;
            this.activityList = new ArrayList<>(0);
            this.receiverList = new ArrayList<>(0);
            this.providerList = new ArrayList<>(0);
            this.serviceList = new ArrayList<>(0);
            this.permissionList = new ArrayList<>(0);
            this.permissionGroupList = new ArrayList<>(0);
        }

        public final ArrayList<ActivityComponent> getActivities() {
            return this.activityList;
        }

        public final ApplicationInfo getApplicationInfo() {
            return this.applicationInfo;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public final VPackage getOwner() {
            return this.owner;
        }

        public final ArrayList<PermissionGroupComponent> getPermissionGroups() {
            return this.permissionGroupList;
        }

        public final ArrayList<PermissionComponent> getPermissions() {
            return this.permissionList;
        }

        public final int getUserId() {
            return this.userId;
        }

        public final ArrayList<ProviderComponent> getProviders() {
            return this.providerList;
        }

        public final ArrayList<ActivityComponent> getReceivers() {
            return this.receiverList;
        }

        public final ArrayList<ServiceComponent> getServices() {
            return this.serviceList;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * IntentFilter copy of a parsed intent, carrying extra fields read through PackageFields:
     * partial-types flag, priority, label, icon, logo, rank and banner.
     */
    public static class IntentInfo extends IntentFilter {
        public boolean partialTypes;
        public int priority;
        private CharSequence nonLocalizedLabel;
        public int icon;
        public int logo;
        public int rank;
        public int banner;

        public IntentInfo(Object obj) {
            // The parsed object must be an IntentFilter for this cast to succeed. The IntentFilter
            // copy constructor takes over actions, categories and data, and the remaining fields
            // are filled from the parsed object below.
            super((IntentFilter) obj);
            Preconditions.checkCastNotNull(obj, StringDecoder.decode("", ""));
            this.partialTypes = PackageFields.IntentInfo.hasPartialTypes(obj);
            this.priority = PackageFields.IntentInfo.getPriority(obj);
            this.nonLocalizedLabel = PackageFields.IntentInfo.getNonLocalizedLabel(obj);
            this.icon = PackageFields.IntentInfo.getIcon(obj);
            this.logo = PackageFields.IntentInfo.getLogo(obj);
            this.rank = PackageFields.IntentInfo.getRank(obj);
            this.banner = PackageFields.IntentInfo.getBanner(obj);
        }

        public final int getRank() {
            return this.rank;
        }

        public final boolean isPartialTypes() {
            return this.partialTypes;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final int getIntentPriority() {
            return this.priority;
        }

        public final int getLogo() {
            return this.logo;
        }

        public final CharSequence getNonLocalizedLabel() {
            return this.nonLocalizedLabel;
        }

        public final int getBanner() {
            return this.banner;
        }

        public final void setRank(int rank) {
            this.rank = rank;
        }

        public final void setPartialTypes(boolean partialTypes) {
            this.partialTypes = partialTypes;
        }

        public final void setIcon(int icon) {
            this.icon = icon;
        }

        public final void setIntentPriority(int priority) {
            this.priority = priority;
        }

        public final void setLogo(int logo) {
            this.logo = logo;
        }

        public final void setNonLocalizedLabel(CharSequence charSequence) {
            this.nonLocalizedLabel = charSequence;
        }

        public final void setBanner(int banner) {
            this.banner = banner;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Service parsed from the APK, holding its ServiceInfo and its ServiceIntent list.
     */
    public static final class ServiceComponent extends Component {
        private ServiceInfo serviceInfo;

        public ServiceComponent(PackageComponents packageComponents, Object obj) {
            super(packageComponents, obj);
            Preconditions.checkParameterNotNull(packageComponents, StringDecoder.decode("", ""));
            Object info = PackageFields.Service.getInfo(obj);
            Preconditions.checkCastNotNull(info, StringDecoder.decode("", ""));
            this.serviceInfo = (ServiceInfo) info;
            // Each parsed intent becomes a ServiceIntent pointing back to this component; an empty
            // or null list leaves the default empty list.
            List intentList = PackageFields.Component.getIntents(obj);
            if (!EngineUtils.isNullOrEmpty(intentList)) {
                setIntents(new ArrayList<>(intentList.size()));
                for (Object intent : intentList) {
                    getIntents().add(new ServiceIntent(this, intent));
                }
            }
        }

        public final ServiceInfo getServiceInfo() {
            return this.serviceInfo;
        }

        public final void setServiceInfo(ServiceInfo serviceInfo) {
            Preconditions.checkParameterNotNull(serviceInfo, StringDecoder.decode("", ""));
            this.serviceInfo = serviceInfo;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Parses the APK at codePath and derives all package state in a fixed order: parser lookup,
     * parse, name check, field copy, base ApplicationInfo, label, components, then libraries. It
     * throws AndroidRuntimeException when the path is missing, no parser or parse result is
     * obtained, the parsed name is null or the base ApplicationInfo cannot be built. Resolving a
     * canonical path can throw IOException.
     */
    public VPackage(int userId, String packageName, String installedPackageName, int uid, boolean isInstalled,
                    boolean useParentDir, String codePath, String resourcePath, String obbPath, String nativeLibraryDir,
                    ApkInfo userState) throws IOException {
        Preconditions.checkParameterNotNull(packageName, StringDecoder.decode("", ""));
        Preconditions.checkParameterNotNull(codePath, StringDecoder.decode("", ""));
        this.userId = userId;
        this.packageName = packageName;
        this.installedPackageName = installedPackageName;
        this.uid = uid;
        this.isInstalled = isInstalled;
        this.useParentDir = useParentDir;
        this.codePath = codePath;
        this.resourcePath = resourcePath;
        this.obbPath = obbPath;
        this.nativeLibraryDir = nativeLibraryDir;
        this.userState = userState;
        this.basePath = codePath;
        // new File(codePath).getParent() is null when codePath has no parent segment.
        this.parentDirectory = new File(codePath).getParent();
        boolean verifyApk = true;
        // Host PackageInfo is fetched only for a non-empty installed name; otherwise packageInfo
        // stays null and generated package records get null gids.
        if (installedPackageName != null && installedPackageName.length() != 0) {
            this.packageInfo = PackageInfoHelper.getPackageInfo(HostEnvironment.INSTANCE.getPackageManager(),
                    installedPackageName, 256);
        }
        // The existence check runs before any parser work, so a missing APK fails with a clear
        // message instead of a parse failure.
        if (!new File(codePath).exists()) {
            Log2.error(TAG, "baseSourcePath " + codePath + " doesn't exist");
            throw new AndroidRuntimeException("Not found code path: " + codePath);
        }
        // Parser handles are keyed by the canonical path of this file: the APK's directory when
        // useParentDir is set, else the APK itself.
        File parentFile = useParentDir ? new File(codePath).getParentFile() : new File(codePath);
        this.classLoaderToken = PackageStateFactory.create();
        this.targetUserId = UserIdProvider.getCurrentUserId();
        PackageParserBridge parserBridge = PackageParserBridge.INSTANCE;
        String parentPath = parentFile.getCanonicalPath();
        Preconditions.checkExpressionNotNull(parentPath, StringDecoder.decode("", ""));
        // The bridge is asked again with the same canonical key before each later step (callback,
        // parse, verify) rather than keeping this handle.
        PackageParserHandle parserHandle = parserBridge.getParserHandle(parentPath);
        Object parser;
        if (parserHandle != null) {
            parser = parserHandle.getParser();
        } else {
            parser = null;
        }
        this.parserHandle = parser;
        if (parser == null) {
            throw new AndroidRuntimeException("create package parser for " + codePath + " failed!");
        }
        // On API 26 and above, the parser's callback is cleared before parsing.
        if (Build.VERSION.SDK_INT >= 26) {
            String callbackPath = parentFile.getCanonicalPath();
            Preconditions.checkExpressionNotNull(callbackPath, StringDecoder.decode("", ""));
            PackageParserHandle callbackHandle = parserBridge.getParserHandle(callbackPath);
            if (callbackHandle != null) {
                callbackHandle.setCallback(null);
            }
        }
        String parsePath = parentFile.getCanonicalPath();
        Preconditions.checkExpressionNotNull(parsePath, StringDecoder.decode("", ""));
        PackageParserHandle parseHandle = parserBridge.getParserHandle(parsePath);
        Object parsed;
        if (parseHandle != null) {
            Preconditions.checkNotNull(parentFile);
            // Parses with flags 0. A null handle or null result ends the constructor with an
            // exception just below.
            parsed = parseHandle.parsePackage(parentFile, 0);
        } else {
            parsed = null;
        }
        this.parsedPackage = parsed;
        if (parsed == null) {
            throw new AndroidRuntimeException("parsePackage " + codePath + " failed!");
        }
        // Only packages not installed on the host are patched after parsing, and only on API 26
        // and above. ParsedPackageFixer works on the parsed object when it has a handler;
        // otherwise LegacyPackageFixer receives this whole VPackage.
        if (!isInstalled && Build.VERSION.SDK_INT >= 26) {
            if (ParsedPackageFixer.handler != null) {
                ParsedPackageFixer.fix(parsed);
            } else {
                LegacyPackageFixer.fix(this);
            }
        }
        Object parsedForName = this.parsedPackage;
        Preconditions.checkNotNull(parsedForName);
        // The name reported by the parser becomes processName and the PackageComponents name, so a
        // null here stops construction.
        String name = parserBridge.getPackageName(parsedForName);
        if (name == null) {
            throw new AndroidRuntimeException("parsePackage " + codePath + " failed2");
        }
        // An installed APK with an fs-verity signature file next to it turns the flag off
        if (isInstalled && Build.VERSION.SDK_INT >= 30) {
            // Any exception from the integrity manager query is swallowed and leaves verifyApk
            // true.
            try {
                FileIntegrityManager fileIntegrityManager = HostEnvironment.INSTANCE.getContext()
                        .getSystemService(FileIntegrityManager.class);
                if (fileIntegrityManager != null && fileIntegrityManager.isApkVeritySupported()
                        && new File(codePath + ".idsig").exists()) {
                    verifyApk = false;
                }
            } catch (Exception ignored) {
            }
        }
        // The verify setting is handed to the parser handle only after parsePackage has already
        // run.
        PackageParserBridge verifyBridge = PackageParserBridge.INSTANCE;
        String verifyPath = parentFile.getCanonicalPath();
        Preconditions.checkExpressionNotNull(verifyPath, StringDecoder.decode("", ""));
        PackageParserHandle verifyHandle = verifyBridge.getParserHandle(verifyPath);
        if (verifyHandle != null) {
            verifyHandle.setVerify(verifyApk);
        }
        int componentsUserId;
        // Falls back to user id 0 when the parsed package has none or reading it throws.
        try {
            Integer value = PackageFields.Package.getUserId(this.parsedPackage);
            if (value != null) {
                componentsUserId = value;
            } else {
                componentsUserId = 0;
            }
        } catch (Exception e) {
            componentsUserId = 0;
        }
        this.processName = name;
        PackageParserBridge fieldBridge = PackageParserBridge.INSTANCE;
        Object parsedForAppName = this.parsedPackage;
        Preconditions.checkNotNull(parsedForAppName);
        // Each field read below is copied once. The setters can replace these values later, and
        // updateApplicationInfo reads the current values.
        this.appName = fieldBridge.getAppName(parsedForAppName);
        Object parsedForSplitPaths = this.parsedPackage;
        Preconditions.checkNotNull(parsedForSplitPaths);
        this.splitCodePaths = fieldBridge.getSplitCodePaths(parsedForSplitPaths);
        Object parsedForSplitNames = this.parsedPackage;
        Preconditions.checkNotNull(parsedForSplitNames);
        this.splitNames = fieldBridge.getSplitNames(parsedForSplitNames);
        Object parsedForMetaData = this.parsedPackage;
        Preconditions.checkNotNull(parsedForMetaData);
        this.metaData = fieldBridge.getMetaData(parsedForMetaData);
        Object parsedForSharedUserId = this.parsedPackage;
        Preconditions.checkNotNull(parsedForSharedUserId);
        this.sharedUserId = fieldBridge.getSharedUserId(parsedForSharedUserId);
        Object parsedForUpdateTime = this.parsedPackage;
        Preconditions.checkNotNull(parsedForUpdateTime);
        this.lastUpdateTime = fieldBridge.getLastUpdateTime(parsedForUpdateTime);
        // With bit 2 set in the mask, update is forced to true, so build is a copy already run
        // through updateApplicationInfo with flags 0. At this point sharedLibraryFiles is still
        // null and the components are not built yet, so that copy carries no library files.
        ApplicationInfo build = buildApplicationInfoWithDefaults(this, 0, false, 2, null);
        if (build == null) {
            throw new AndroidRuntimeException("parsePackage " + this.codePath + " failed3");
        }
        // An installed package's label comes from the host package manager. Otherwise the label is
        // read through Resources loaded from codePath with labelRes, and loadLabel is the fallback
        // when no Resources are returned. Any exception is printed and appLabel keeps its default.
        if (this.isInstalled) {
            try {
                this.appLabel = build.loadLabel(HostEnvironment.INSTANCE.getPackageManager()).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Resources resources = ResourcesLoader.load(this.codePath);
                if (resources != null) {
                    this.appLabel = resources.getString(build.labelRes);
                } else {
                    this.appLabel = build.loadLabel(HostEnvironment.INSTANCE.getPackageManager()).toString();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // components must be assigned before the add calls, because each of them checks it is
        // non-null for every item.
        this.components = new PackageComponents(this, build, name, componentsUserId);
        PackageParserBridge componentBridge = PackageParserBridge.INSTANCE;
        Object parsedForActivities = this.parsedPackage;
        Preconditions.checkNotNull(parsedForActivities);
        addActivities(componentBridge.getActivities(parsedForActivities));
        Object parsedForServices = this.parsedPackage;
        Preconditions.checkNotNull(parsedForServices);
        addServices(componentBridge.getServices(parsedForServices));
        Object parsedForReceivers = this.parsedPackage;
        Preconditions.checkNotNull(parsedForReceivers);
        addReceivers(componentBridge.getReceivers(parsedForReceivers));
        Object parsedForProviders = this.parsedPackage;
        Preconditions.checkNotNull(parsedForProviders);
        addProviders(componentBridge.getProviders(parsedForProviders));
        Object parsedForLibraries = this.parsedPackage;
        Preconditions.checkNotNull(parsedForLibraries);
        // A null library list from the parser leaves usesLibraries empty.
        List<String> libraries = componentBridge.getUsesLibraries(parsedForLibraries);
        if (libraries != null) {
            this.usesLibraries.addAll(libraries);
        }
        Object parsedForPermissions = this.parsedPackage;
        Preconditions.checkNotNull(parsedForPermissions);
        addPermissions(componentBridge.getPermissions(parsedForPermissions));
        Object parsedForPermissionGroups = this.parsedPackage;
        Preconditions.checkNotNull(parsedForPermissionGroups);
        addPermissionGroups(componentBridge.getPermissionGroups(parsedForPermissionGroups));
        // An installed package takes its shared-library files and infos from the host's own
        // record, fetched with GET_SHARED_LIBRARY_FILES (1024). A missing record leaves the files
        // null and adds no infos. Other packages resolve libraries through loadSharedLibraries.
        if (this.isInstalled) {
            PackageInfo installedInfo = PackageInfoHelper.getPackageInfo(HostEnvironment.INSTANCE.getPackageManager(),
                    name, 1024);
            ApplicationInfo installedAppInfo;
            String[] libraryFiles;
            if (installedInfo != null && (installedAppInfo = installedInfo.applicationInfo) != null) {
                libraryFiles = installedAppInfo.sharedLibraryFiles;
            } else {
                libraryFiles = null;
            }
            this.sharedLibraryFiles = libraryFiles;
            List libraryInfos = ApplicationInfoAccessor.getSharedLibraryInfos(
                    installedInfo != null ? installedInfo.applicationInfo : null);
            if (libraryInfos != null) {
                this.sharedLibraryInfos.addAll(libraryInfos);
            }
        } else {
            loadSharedLibraries();
        }
    }

    /**
     * Only bit 2 of mask is tested. When it is set, update becomes true whatever was passed; flags
     * pass through unchanged. For example, (0, false, 2) calls buildApplicationInfo(0, true).
     */
    public static ApplicationInfo buildApplicationInfoWithDefaults(VPackage vPackage, int flags, boolean update,
                                                                   int mask, Object marker) {
        return vPackage.buildApplicationInfo(flags, (mask & 2) != 0 ? true : update);
    }

    public final String getParentDirectory() {
        return this.parentDirectory;
    }

    public final String getObbPath() {
        return this.obbPath;
    }

    /**
     * Returns a new ServiceInfo for callers, leaving the parsed one untouched apart from the
     * metadata Bundle it may share.
     */
    public final ServiceInfo generateServiceInfo(ServiceComponent serviceComponent, int flags) {
        Preconditions.checkParameterNotNull(serviceComponent, StringDecoder.decode("", ""));
        ServiceInfo serviceInfo = new ServiceInfo(serviceComponent.getServiceInfo());
        // 128 is GET_META_DATA. Only then is the component's metadata Bundle attached, by
        // reference.
        if ((flags & 128) != 0 && serviceComponent.getMetaData() != null) {
            serviceInfo.metaData = serviceComponent.getMetaData();
        }
        // The application info is copied first, so updateApplicationInfo rewrites the copy and not
        // the one the parsed ServiceInfo points to.
        serviceInfo.applicationInfo = updateApplicationInfo(new ApplicationInfo(serviceInfo.applicationInfo), flags);
        ApkInfo apkInfo = this.userState;
        if (apkInfo != null) {
            // Enabled state is overridden only when the user state has component settings;
            // otherwise the parsed value stays.
            ComponentSettings settings = apkInfo.getComponentSettings();
            if (settings != null) {
                serviceInfo.enabled = settings.isComponentEnabled(serviceInfo, 0);
            }
        }
        return serviceInfo;
    }

    /**
     * Looks for "<libraryName>.jar" in a fixed decoded directory and returns its absolute path
     * only if the file exists; a null name or missing file gives null.
     */
    public final String findLibraryJar(String libraryName) {
        if (libraryName == null) {
            return null;
        }
        File file = new File(StringDecoder.decode("", ""), libraryName + ".jar");
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getInstalledPackageName() {
        return this.installedPackageName;
    }

    public final String getBasePath() {
        return this.basePath;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final boolean usesParentDir() {
        return this.useParentDir;
    }

    public final String[] getSplitCodePaths() {
        return this.splitCodePaths;
    }

    public final String[] getSplitNames() {
        return this.splitNames;
    }

    public final String getSharedUserId() {
        return this.sharedUserId;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final int getTargetUserId() {
        return this.targetUserId;
    }

    public final PackageComponents getComponents() {
        return this.components;
    }

    /**
     * Checks the declared names directly, then checks the name after StringAliasTable.resolve, so
     * an aliased spelling also matches.
     */
    public final boolean hasUsesLibrary(String name) {
        if (ListUtils.containsElement(this.usesLibraries, name)) {
            return true;
        }
        if (this.usesLibraries.contains(StringAliasTable.resolve(name))) {
            return true;
        }
        return false;
    }

    /**
     * Builds the path set for packages not installed on the host. It combines required and
     * optional library names, maps each to a jar path when one exists, and adds the special
     * library path for one particular name. applySharedLibraries then adds static-library matches
     * and stores the result.
     */
    public final void loadSharedLibraries() {
        ArrayList arrayList = new ArrayList();
        List<String> libraryNames = PackageFields.Package.getUsesLibraries(this.parsedPackage);
        List<String> optionalLibraryNames = PackageFields.Package.getUsesOptionalLibraries(this.parsedPackage);
        if (!EngineUtils.isNullOrEmpty(libraryNames)) {
            Preconditions.checkNotNull(libraryNames);
            arrayList.addAll(libraryNames);
        }
        if (!EngineUtils.isNullOrEmpty(optionalLibraryNames)) {
            Preconditions.checkNotNull(optionalLibraryNames);
            arrayList.addAll(optionalLibraryNames);
        }
        // A HashSet, so a library named twice, or listed as both required and optional, adds one
        // path.
        HashSet hashSet = new HashSet();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            String jarPath = findLibraryJar((String) arrayList.get(i));
            if (jarPath != null) {
                hashSet.add(jarPath);
            }
            // This check is separate from the jar lookup, so that name can add both its jar path
            // and LibraryPaths.specialLibraryPath.
            if (TextUtils.equals((CharSequence) arrayList.get(i), StringDecoder.decode("", ""))) {
                hashSet.add(LibraryPaths.specialLibraryPath);
            }
        }
        applySharedLibraries(hashSet);
    }

    /**
     * Retry path used by updateApplicationInfo. It starts from an empty set, so only
     * static-library resolution can add paths. Files are merged with the existing
     * sharedLibraryFiles and the flag is set to true only when that resolution yields at least one
     * path; an empty result leaves both unchanged.
     */
    public final void refreshSharedLibraries() {
        HashSet hashSet = new HashSet();
        synchronized (this.libraryLock) {
            collectSharedLibraries(hashSet);
            if (!hashSet.isEmpty()) {
                String[] libraryFiles = this.sharedLibraryFiles;
                if (libraryFiles != null) {
                    CollectionHelpers.addAll(hashSet, libraryFiles);
                }
                // The HashSet merge drops duplicates between newly found paths and existing files.
                // Element order in the array follows the set, not the order paths were found.
                this.sharedLibraryFiles = (String[]) hashSet.toArray(new String[0]);
                this.librariesResolved = true;
            }
            NoResult unit = NoResult.INSTANCE;
        }
    }

    public final void setMetaData(Bundle bundle) {
        this.metaData = bundle;
    }

    public final void setClassLoaderToken(Object obj) {
        this.classLoaderToken = obj;
    }

    public final void setAppLabel(String label) {
        Preconditions.checkParameterNotNull(label, StringDecoder.decode("", ""));
        this.appLabel = label;
    }

    public final void setProcessName(String name) {
        this.processName = name;
    }

    public final void setParserHandle(Object obj) {
        this.parserHandle = obj;
    }

    public final void setParsedPackage(Object obj) {
        this.parsedPackage = obj;
    }

    public final void setParentDirectory(String directory) {
        this.parentDirectory = directory;
    }

    public final void setAppName(String name) {
        this.appName = name;
    }

    /**
     * Wraps each parsed activity object in an ActivityComponent owned by components. A null list
     * adds nothing.
     */
    public final void addActivities(List list) {
        if (list == null) {
            return;
        }
        for (Object obj : list) {
            PackageComponents packageComponents = this.components;
            Preconditions.checkNotNull(packageComponents);
            ArrayList<ActivityComponent> activities = packageComponents.getActivities();
            PackageComponents packageComponents2 = this.components;
            Preconditions.checkNotNull(packageComponents2);
            activities.add(new ActivityComponent(packageComponents2, obj));
        }
    }

    public final void setBasePath(String path) {
        Preconditions.checkParameterNotNull(path, StringDecoder.decode("", ""));
        this.basePath = path;
    }

    /**
     * Wraps each parsed permission group in a PermissionGroupComponent; a null list adds nothing.
     */
    public final void addPermissionGroups(List list) {
        if (list == null) {
            return;
        }
        for (Object obj : list) {
            PackageComponents packageComponents = this.components;
            Preconditions.checkNotNull(packageComponents);
            ArrayList<PermissionGroupComponent> permissionGroups = packageComponents.getPermissionGroups();
            PackageComponents packageComponents2 = this.components;
            Preconditions.checkNotNull(packageComponents2);
            permissionGroups.add(new PermissionGroupComponent(packageComponents2, obj));
        }
    }

    public final void setSplitCodePaths(String[] paths) {
        this.splitCodePaths = paths;
    }

    /**
     * Wraps each parsed permission in a PermissionComponent, which may in turn wrap its own group;
     * a null list adds nothing.
     */
    public final void addPermissions(List list) {
        if (list != null) {
            for (Object obj : list) {
                PackageComponents packageComponents = this.components;
                Preconditions.checkNotNull(packageComponents);
                ArrayList<PermissionComponent> permissions = packageComponents.getPermissions();
                PackageComponents packageComponents2 = this.components;
                Preconditions.checkNotNull(packageComponents2);
                permissions.add(new PermissionComponent(packageComponents2, obj));
            }
        }
    }

    public final void setSplitNames(String[] names) {
        this.splitNames = names;
    }

    /**
     * Wraps each parsed provider in a ProviderComponent together with its intent filters; a null
     * list adds nothing.
     */
    public final void addProviders(List list) {
        if (list == null) {
            return;
        }
        for (Object obj : list) {
            PackageComponents packageComponents = this.components;
            Preconditions.checkNotNull(packageComponents);
            ArrayList<ProviderComponent> providers = packageComponents.getProviders();
            PackageComponents packageComponents2 = this.components;
            Preconditions.checkNotNull(packageComponents2);
            providers.add(new ProviderComponent(packageComponents2, obj));
        }
    }

    public final void setSharedUserId(String id) {
        this.sharedUserId = id;
    }

    /**
     * Receivers are stored as ActivityComponents. Besides being added to the receiver list, each
     * receiver with a ComponentName and at least one filter is indexed in componentIntents.
     */
    public final void addReceivers(List list) {
        if (list == null) {
            return;
        }
        for (Object obj : list) {
            PackageComponents packageComponents = this.components;
            Preconditions.checkNotNull(packageComponents);
            Component activityComponent = new ActivityComponent(packageComponents, obj);
            PackageComponents packageComponents2 = this.components;
            Preconditions.checkNotNull(packageComponents2);
            ((ArrayList) packageComponents2.getReceivers()).add(activityComponent);
            // The map entry holds the receiver's own intents list, not a copy, so later changes to
            // that list show through getIntentFilters.
            if (activityComponent.getComponentName() != null
                    && !EngineUtils.isNullOrEmpty(activityComponent.getIntents())) {
                Map<ComponentName, ArrayList<ActivityIntent>> map = this.componentIntents;
                ComponentName componentName = activityComponent.getComponentName();
                Preconditions.checkNotNull(componentName);
                map.put(componentName, (ArrayList) activityComponent.getIntents());
            }
        }
    }

    public final void setLastUpdateTime(long time) {
        this.lastUpdateTime = time;
    }

    /**
     * Wraps each parsed service in a ServiceComponent together with its intent filters; a null
     * list adds nothing.
     */
    public final void addServices(List list) {
        if (list == null) {
            return;
        }
        for (Object obj : list) {
            PackageComponents packageComponents = this.components;
            Preconditions.checkNotNull(packageComponents);
            ArrayList<ServiceComponent> services = packageComponents.getServices();
            PackageComponents packageComponents2 = this.components;
            Preconditions.checkNotNull(packageComponents2);
            services.add(new ServiceComponent(packageComponents2, obj));
        }
    }

    public final void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * Same steps as generateServiceInfo. The ActivityInfo copy gets metadata only with
     * GET_META_DATA, a freshly updated copy of the parsed application info, and an enabled state
     * from the user's component settings when present.
     */
    public final ActivityInfo generateActivityInfo(ActivityComponent activityComponent, int flags) {
        Preconditions.checkParameterNotNull(activityComponent, StringDecoder.decode("", ""));
        ActivityInfo activityInfo = new ActivityInfo(activityComponent.getActivityInfo());
        if ((flags & 128) != 0 && activityComponent.getMetaData() != null) {
            activityInfo.metaData = activityComponent.getMetaData();
        }
        activityInfo.applicationInfo = updateApplicationInfo(
                new ApplicationInfo(activityComponent.getActivityInfo().applicationInfo), flags);
        ApkInfo apkInfo = this.userState;
        if (apkInfo != null) {
            ComponentSettings settings = apkInfo.getComponentSettings();
            if (settings != null) {
                activityInfo.enabled = settings.isComponentEnabled(activityInfo, 0);
            }
        }
        return activityInfo;
    }

    public final void setComponents(PackageComponents packageComponents) {
        this.components = packageComponents;
    }

    /**
     * Returns basePath followed by every split code path in order. With two splits the list is
     * [base, split0, split1]; with none it holds only basePath.
     */
    @TargetApi(21)
    public final List<String> getAllCodePaths() {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(this.basePath);
        String[] splitPaths = this.splitCodePaths;
        if (splitPaths != null) {
            if (splitPaths.length != 0) {
                for (int i = 0; i < splitPaths.length; i++) {
                    paths.add(splitPaths[i]);
                }
            }
        }
        return paths;
    }

    /**
     * Rewrites a generated PackageInfo in place and returns it. A null argument is returned as
     * null. gids come from the host record, which may be null, and applicationInfo is replaced by
     * an updated copy.
     */
    public final PackageInfo updatePackageInfo(PackageInfo packageInfo, int flags) {
        if (packageInfo != null) {
            PackageInfo hostPackageInfo = this.packageInfo;
            packageInfo.gids = hostPackageInfo != null ? hostPackageInfo.gids : null;
            packageInfo.applicationInfo = updateApplicationInfo(new ApplicationInfo(packageInfo.applicationInfo), flags);
            // 64 is GET_SIGNATURES and 134217728 is GET_SIGNING_CERTIFICATES. When neither is
            // requested, signatures are removed, and on API 28 and above signing info is removed
            // too.
            if ((flags & 64) == 0 && (134217728 & flags) == 0) {
                packageInfo.signatures = null;
                if (Build.VERSION.SDK_INT >= 28) {
                    SigningInfoAccess.setSigningInfo(packageInfo, null);
                }
            }
        }
        return packageInfo;
    }

    public final Bundle getMetaData() {
        return this.metaData;
    }

    /**
     * Rewrites applicationInfo in place and returns the same object, in this order: source paths,
     * system flag, data directories, uid, native library dirs, scan dirs, split paths, resource
     * and obb paths, split names, process name, shared libraries, metadata and enabled. Paths come
     * from the user state when present, otherwise from basePath, this.userId and processName.
     */
    @SuppressLint({"ObsoleteSdkInt"})
    public final ApplicationInfo updateApplicationInfo(ApplicationInfo applicationInfo, int flags) {
        Preconditions.checkParameterNotNull(applicationInfo, StringDecoder.decode("", ""));
        ApkInfo apkInfo = this.userState;
        String sourceDir;
        // The user state's APK path takes priority; without a user state, or with a null path,
        // basePath is used.
        if (apkInfo == null || (sourceDir = apkInfo.getApkPath()) == null) {
            sourceDir = this.basePath;
        }
        applicationInfo.sourceDir = sourceDir;
        ApkInfo sourceState = this.userState;
        // For a user state that is not file-based and has flag 1024, everything up to and
        // including the last occurrence of cacheDirName is removed. A path of the form P +
        // cacheDirName + R becomes R; a match at index 0 or no match leaves the path as it was.
        if (sourceState != null && !sourceState.isFileBased() && (this.userState.getFlags() & 1024) != 0) {
            String currentSourceDir = applicationInfo.sourceDir;
            Preconditions.checkExpressionNotNull(currentSourceDir, StringDecoder.decode("", ""));
            String cacheDirName = PathConstants.cacheDirName;
            Preconditions.checkExpressionNotNull(cacheDirName, StringDecoder.decode("", ""));
            int index = StringSearch.lastIndexOf(currentSourceDir, cacheDirName, 0, false, 6, null);
            if (index > 0) {
                int start = index + cacheDirName.length();
                String fullSourceDir = applicationInfo.sourceDir;
                Preconditions.checkExpressionNotNull(fullSourceDir, StringDecoder.decode("", ""));
                String stripped = fullSourceDir.substring(start);
                Preconditions.checkExpressionNotNull(stripped, StringDecoder.decode("", ""));
                applicationInfo.sourceDir = stripped;
            }
        }
        applicationInfo.publicSourceDir = applicationInfo.sourceDir;
        // Packages on HiddenApiWhitelist get ApplicationInfo.FLAG_SYSTEM (bit 1) added.
        if (HiddenApiWhitelist.contains(applicationInfo.packageName)) {
            applicationInfo.flags |= 1;
        }
        ApkInfo dataState = this.userState;
        // With a user state whose flag 512 is clear, the platform-style path is used. For example,
        // userId 0 and processName com.a give /data/user/0/com.a.
        if (dataState != null && (dataState.getFlags() & 512) == 0) {
            applicationInfo.dataDir = "/data/user/" + this.userId + "/" + this.processName;
        } else {
            ApkInfo logState = this.userState;
            Integer stateUserId = logState != null ? Integer.valueOf(logState.getUserId()) : null;
            Log2.debug(TAG, "updateApplicationInfo " + this.userId + " " + applicationInfo + " " + stateUserId);
            ApkInfo checkState = this.userState;
            // A missing user state, or one whose userId differs from this.userId, only prints a
            // diagnostic stack trace. The path below then uses the state's userId when a state
            // exists.
            if ((checkState != null ? Integer.valueOf(checkState.getUserId()) : null) == null
                    || this.userId != this.userState.getUserId()) {
                String message = StringDecoder.decode("", "");
                new Exception(message).printStackTrace();
            }
            // Otherwise the data directory sits under the engine's internal root, for example root
            // + /data/user/0/com.a.
            String internalRootPath = AppStorageCleaner.INSTANCE.getInternalRootPath();
            ApkInfo pathState = this.userState;
            applicationInfo.dataDir = internalRootPath + "/data/user/"
                    + (pathState != null ? pathState.getUserId() : this.userId) + "/" + this.processName;
        }
        // The credential-protected directory is set to the same path as dataDir.
        ApplicationInfoAccessor.setCredentialProtectedDataDir(applicationInfo, applicationInfo.dataDir);
        ApkInfo deviceState = this.userState;
        // The device-protected directory follows the same choice as dataDir, using user_de instead
        // of user.
        if (deviceState != null && (deviceState.getFlags() & 512) == 0) {
            applicationInfo.deviceProtectedDataDir = "/data/user_de/" + this.userId + "/" + this.processName;
        } else {
            String internalRootPath = AppStorageCleaner.INSTANCE.getInternalRootPath();
            ApkInfo pathState = this.userState;
            applicationInfo.deviceProtectedDataDir = internalRootPath + "/data/user_de/"
                    + (pathState != null ? pathState.getUserId() : this.userId) + "/" + this.processName;
        }
        applicationInfo.uid = this.uid;
        String libraryDir = this.nativeLibraryDir;
        applicationInfo.nativeLibraryDir = libraryDir;
        // The same cache-prefix removal as for sourceDir is applied to a non-empty
        // nativeLibraryDir under the same user-state conditions.
        if (libraryDir != null && libraryDir.length() > 0) {
            ApkInfo nativeState = this.userState;
            if (nativeState != null && !nativeState.isFileBased() && (this.userState.getFlags() & 1024) != 0) {
                String currentNativeDir = applicationInfo.nativeLibraryDir;
                Preconditions.checkExpressionNotNull(currentNativeDir, StringDecoder.decode("", ""));
                String cacheDirName = PathConstants.cacheDirName;
                Preconditions.checkExpressionNotNull(cacheDirName, StringDecoder.decode("", ""));
                int index = StringSearch.lastIndexOf(currentNativeDir, cacheDirName, 0, false, 6, null);
                if (index > 0) {
                    int start = index + cacheDirName.length();
                    String fullNativeDir = applicationInfo.nativeLibraryDir;
                    Preconditions.checkExpressionNotNull(fullNativeDir, StringDecoder.decode("", ""));
                    String stripped = fullNativeDir.substring(start);
                    Preconditions.checkExpressionNotNull(stripped, StringDecoder.decode("", ""));
                    applicationInfo.nativeLibraryDir = stripped;
                }
            }
        }
        String updatedNativeDir = applicationInfo.nativeLibraryDir;
        if (updatedNativeDir != null) {
            Preconditions.checkExpressionNotNull(updatedNativeDir, StringDecoder.decode("", ""));
            // The native root is the native directory cut before the last occurrence of a decoded
            // separator, and it is stored only when non-empty.
            String nativeRootDir = updatedNativeDir.substring(0,
                    StringSearch.lastIndexOf(updatedNativeDir, StringDecoder.decode("", ""), 0, false, 6, null));
            Preconditions.checkExpressionNotNull(nativeRootDir, StringDecoder.decode("", ""));
            if (nativeRootDir != null && nativeRootDir.length() > 0) {
                ApplicationInfoAccessor.setNativeLibraryRootDir(applicationInfo, nativeRootDir);
            }
        }
        String codeDir;
        resolveCodeDir:
        {
            // Non-installed packages whose user state has an APK path and flag 1024 take their
            // code directory from that APK path. The cache prefix is removed only when flag 512 is
            // clear, and the path is then cut before the last separator.
            if (!this.isInstalled) {
                ApkInfo aloneState = this.userState;
                if ((aloneState != null ? aloneState.getApkPath() : null) != null
                        && (this.userState.getFlags() & 1024) != 0) {
                    String apkPath = this.userState.getApkPath();
                    Log2.debug(TAG, "updateApplicationInfo alone : " + this.userState.getApkPath());
                    if ((this.userState.getFlags() & 512) == 0) {
                        String fullApkPath = this.userState.getApkPath();
                        String cacheDirName = PathConstants.cacheDirName;
                        Preconditions.checkExpressionNotNull(cacheDirName, StringDecoder.decode("", ""));
                        int index = StringSearch.lastIndexOf(fullApkPath, cacheDirName, 0, false, 6, null);
                        if (index > 0) {
                            int start = index + cacheDirName.length();
                            apkPath = this.userState.getApkPath().substring(start);
                            Preconditions.checkExpressionNotNull(apkPath, StringDecoder.decode("", ""));
                        }
                    }
                    codeDir = apkPath.substring(0,
                            StringSearch.lastIndexOf(apkPath, StringDecoder.decode("", ""), 0, false, 6, null));
                    Preconditions.checkExpressionNotNull(codeDir, StringDecoder.decode("", ""));
                    break resolveCodeDir;
                }
            }
            // All other cases cut the user state's APK path, or basePath, before the last
            // separator.
            ApkInfo pathState = this.userState;
            String path;
            if (pathState == null || (path = pathState.getApkPath()) == null) {
                path = this.basePath;
            }
            codeDir = path.substring(0, StringSearch.lastIndexOf(path, StringDecoder.decode("", ""), 0, false, 6, null));
            Preconditions.checkExpressionNotNull(codeDir, StringDecoder.decode("", ""));
        }
        // Both scan source directories are set to the directory computed above, not to the APK
        // file.
        ApplicationInfoAccessor.setScanSourceDir(applicationInfo, codeDir);
        ApplicationInfoAccessor.setScanPublicSourceDir(applicationInfo, codeDir);
        String[] splitPaths = this.splitCodePaths;
        // Split paths are rebased only for non-installed packages with a user-state APK path and
        // at least one split. In every other case the stored splitCodePaths array is passed on
        // unchanged.
        if (!this.isInstalled) {
            ApkInfo splitState = this.userState;
            if ((splitState != null ? splitState.getApkPath() : null) != null
                    && !EngineUtils.isNullOrEmptyArray(this.splitCodePaths)) {
                String[] originalPaths = this.splitCodePaths;
                Preconditions.checkNotNull(originalPaths);
                int length = originalPaths.length;
                splitPaths = new String[length];
                for (int i = 0; i < length; i++) {
                    splitPaths[i] = "";
                }
                for (int i = 0; i < length; i++) {
                    String[] currentPaths = this.splitCodePaths;
                    Preconditions.checkNotNull(currentPaths);
                    String splitPath = currentPaths[i];
                    // Each split keeps its file name but moves into the code directory. For
                    // example, codeDir /d/app and split /orig/split_a.apk give /d/app/split_a.apk.
                    splitPaths[i] = codeDir + "/" + new File(splitPath).getName();
                }
            }
        }
        ApplicationInfoAccessor.setSplitCodePaths(applicationInfo, splitPaths);
        // The same array instance serves as split code paths, split source dirs and split public
        // source dirs.
        applicationInfo.splitSourceDirs = splitPaths;
        applicationInfo.splitPublicSourceDirs = splitPaths;
        CharSequence resourceValue = this.resourcePath;
        // An empty or null resourcePath leaves the info's resource path untouched.
        if (resourceValue != null && resourceValue.length() > 0) {
            ApplicationInfoAccessor.setResourcePath(applicationInfo, this.resourcePath);
        }
        CharSequence obbValue = this.obbPath;
        // A secondary native directory is derived only when obbPath and nativeLibraryDir are both
        // non-empty and no secondary directory is set yet. It is the native directory's parent
        // plus "/" plus the name AbiDirs returns for obbPath, and only a non-empty name is used.
        if (obbValue != null && obbValue.length() > 0) {
            ApplicationInfoAccessor.setObbPath(applicationInfo, this.obbPath);
            CharSequence nativeDirValue = applicationInfo.nativeLibraryDir;
            if (nativeDirValue != null && nativeDirValue.length() > 0) {
                CharSequence secondaryDir = ApplicationInfoAccessor.getSecondaryNativeLibraryDir(applicationInfo);
                if (secondaryDir == null || secondaryDir.length() == 0) {
                    String nativeDir = applicationInfo.nativeLibraryDir;
                    Preconditions.checkExpressionNotNull(nativeDir, StringDecoder.decode("", ""));
                    String nativeDirForIndex = applicationInfo.nativeLibraryDir;
                    Preconditions.checkExpressionNotNull(nativeDirForIndex, StringDecoder.decode("", ""));
                    String nativeParent = nativeDir.substring(0,
                            StringSearch.lastIndexOf(nativeDirForIndex, StringDecoder.decode("", ""), 0, false, 6, null));
                    Preconditions.checkExpressionNotNull(nativeParent, StringDecoder.decode("", ""));
                    String dirName = AbiDirs.dirName(this.obbPath);
                    if (dirName != null && dirName.length() > 0) {
                        ApplicationInfoAccessor.setSecondaryNativeLibraryDir(applicationInfo, nativeParent + "/" + dirName);
                    }
                }
            }
        }
        // On API 26 and above, split names are filled only when the info has none, so names
        // already present are kept.
        if (Build.VERSION.SDK_INT >= 26 && applicationInfo.splitNames == null) {
            SplitNamesAccess.setSplitNames(applicationInfo, this.splitNames);
        }
        CharSequence currentProcessName = applicationInfo.processName;
        // An empty or null process name falls back to the package name.
        if (currentProcessName == null || currentProcessName.length() == 0) {
            applicationInfo.processName = applicationInfo.packageName;
        }
        // A non-installed package whose static libraries were not all resolved retries resolution
        // before the library fields are copied.
        if (!this.isInstalled && !this.librariesResolved) {
            refreshSharedLibraries();
        }
        synchronized (this.libraryLock) {
            String[] libraryFiles = this.sharedLibraryFiles;
            if (libraryFiles != null) {
                // The array is copied so that changes to the returned info cannot alter
                // sharedLibraryFiles.
                applicationInfo.sharedLibraryFiles = Arrays.copyOf(libraryFiles, libraryFiles.length);
            }
            // Library infos are added only when the info has none; the list is handed over through
            // ListUtils.toList.
            if (!this.sharedLibraryInfos.isEmpty()
                    && ApplicationInfoAccessor.getSharedLibraryInfos(applicationInfo) == null) {
                ApplicationInfoAccessor.setSharedLibraryInfos(applicationInfo, ListUtils.toList(this.sharedLibraryInfos));
            }
            NoResult unit = NoResult.INSTANCE;
        }
        // Package metadata is attached, by reference, only with GET_META_DATA (128).
        if ((flags & 128) != 0) {
            applicationInfo.metaData = this.metaData;
        }
        // Every info returned by this method is marked enabled, whatever the parsed value was.
        applicationInfo.enabled = true;
        return applicationInfo;
    }

    /**
     * Asks the parser bridge for an ApplicationInfo and returns null when it gives none. With
     * update set, a copy is run through updateApplicationInfo and returned; otherwise the bridge's
     * own object is returned unchanged.
     */
    public final ApplicationInfo buildApplicationInfo(int flags, boolean update) {
        ApplicationInfo generated = PackageParserBridge.INSTANCE.generateApplicationInfo(this.parsedPackage,
                this.classLoaderToken, flags, this.targetUserId);
        if (generated == null) {
            return null;
        }
        if (update) {
            ApplicationInfo copy = new ApplicationInfo(generated);
            updateApplicationInfo(copy, flags);
            CharSequence currentProcessName = copy.processName;
            if (currentProcessName == null || currentProcessName.length() == 0) {
                copy.processName = copy.packageName;
            }
            return copy;
        }
        return generated;
    }

    /**
     * Under libraryLock, adds static-library matches to libraryPaths and records matching infos.
     * sharedLibraryFiles is replaced only when the final set is non-empty, so an empty set keeps
     * earlier files.
     */
    public final void applySharedLibraries(HashSet<String> libraryPaths) {
        synchronized (this.libraryLock) {
            collectSharedLibraries(libraryPaths);
            if (!libraryPaths.isEmpty()) {
                this.sharedLibraryFiles = (String[]) libraryPaths.toArray(new String[0]);
            }
            NoResult unit = NoResult.INSTANCE;
        }
    }

    /**
     * Runs only with a parsed package on API 29 and above. It records SharedLibraryInfo entries
     * whose code paths contain a path already in libraryPaths. It then resolves each declared
     * static library by name and version, adding its code paths, and falls back to the library's
     * package source directory when no info matches. Callers hold libraryLock.
     */
    public final void collectSharedLibraries(HashSet<String> libraryPaths) {
        Object parsed = this.parsedPackage;
        if (parsed != null && Build.VERSION.SDK_INT >= 29) {
            long[] versions = null;
            List staticLibraries;
            // An exception while reading static libraries leaves the library list null, which
            // skips static resolution below.
            try {
                staticLibraries = PackageFields.Package.getUsesStaticLibraries(parsed);
                versions = PackageFields.Package.getUsesStaticLibraryVersions(this.parsedPackage);
            } catch (Exception e) {
                staticLibraries = null;
            }
            // Candidate libraries are the host's list plus those the remote package manager
            // reports for processName.
            List<SharedLibraryInfo> sharedLibraries = HostEnvironment.INSTANCE.getPackageManager().getSharedLibraries(131072);
            Preconditions.checkExpressionNotNull(sharedLibraries, StringDecoder.decode("", ""));
            List remoteLibraries = RemotePackageManager.get().getSharedLibraries(this.processName, 0, 0);
            Preconditions.checkExpressionNotNull(remoteLibraries, StringDecoder.decode("", ""));
            if (!EngineUtils.isNullOrEmpty(remoteLibraries)) {
                sharedLibraries.addAll(remoteLibraries);
            }
            // A library info is recorded once for each path it contains, so one library matching
            // two paths is added twice; repeated calls add again.
            Iterator<String> iterator = libraryPaths.iterator();
            Preconditions.checkExpressionNotNull(iterator, StringDecoder.decode("", ""));
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Preconditions.checkExpressionNotNull(next, StringDecoder.decode("", ""));
                String path = (String) next;
                for (SharedLibraryInfo sharedLibraryInfo : sharedLibraries) {
                    List codePaths = SharedLibraryPaths.getAllCodePaths(sharedLibraryInfo);
                    if (codePaths != null && codePaths.contains(path)) {
                        this.sharedLibraryInfos.add(sharedLibraryInfo);
                    }
                }
            }
            // Static resolution needs both a non-empty name list and a non-empty version array.
            // When their lengths differ, the method returns without resolving any static library.
            if (!EngineUtils.isNullOrEmpty(staticLibraries) && !EngineUtils.isNullOrEmptyLongArray(versions)) {
                Preconditions.checkNotNull(staticLibraries);
                int size = staticLibraries.size();
                Preconditions.checkNotNull(versions);
                if (size != versions.length) {
                    return;
                }
                for (int i = 0; i < size; i++) {
                    boolean found = false;
                    String libraryName = (String) staticLibraries.get(i);
                    int librariesCount = sharedLibraries.size();
                    for (int j = 0; j < librariesCount; j++) {
                        SharedLibraryInfo sharedLibraryInfo = sharedLibraries.get(j);
                        // getType() == 2 is SharedLibraryInfo.TYPE_STATIC. For example, name libA
                        // with version 5 matches only a static library named libA whose long
                        // version is 5; all of its code paths are added.
                        if (sharedLibraryInfo != null && sharedLibraryInfo.getType() == 2
                                && sharedLibraryInfo.getLongVersion() == versions[i]
                                && TextUtils.equals(sharedLibraryInfo.getName(), libraryName)) {
                            List codePaths = SharedLibraryPaths.getAllCodePaths(sharedLibraryInfo);
                            if (codePaths != null) {
                                libraryPaths.addAll(codePaths);
                                this.sharedLibraryInfos.add(sharedLibraryInfo);
                                found = true;
                            }
                        }
                    }
                    // With no matching info, the remote package manager is asked for a package
                    // with the library's name and its sourceDir is added. If that fails too,
                    // librariesResolved becomes false so that updateApplicationInfo retries later.
                    if (!found) {
                        PackageInfo libraryPackage = RemotePackageManager.get().getPackageInfo(libraryName, 0, 0);
                        if ((libraryPackage != null ? libraryPackage.applicationInfo : null) != null) {
                            ApplicationInfo applicationInfo = libraryPackage.applicationInfo;
                            Preconditions.checkNotNull(applicationInfo);
                            libraryPaths.add(applicationInfo.sourceDir);
                        } else {
                            this.librariesResolved = false;
                        }
                    }
                }
            }
        }
    }

    public final String getCodePath() {
        return this.codePath;
    }

    public final boolean isInstalled() {
        return this.isInstalled;
    }

    public final Object getClassLoaderToken() {
        return this.classLoaderToken;
    }

    /**
     * Returns the receiver filter list registered under componentName, or null for names without
     * filters, including non-receivers. The returned list is the live one stored in the map.
     */
    public final List<IntentFilter> getIntentFilters(ComponentName componentName) {
        List list;
        synchronized (this.componentIntents) {
            list = this.componentIntents.get(componentName);
        }
        return list;
    }

    public final String getAppLabel() {
        return this.appLabel;
    }

    public final String getNativeLibraryDir() {
        return this.nativeLibraryDir;
    }

    /**
     * Builds a PackageInfo through the parser bridge, then rewrites it with updatePackageInfo and
     * points every component info at the package's single updated ApplicationInfo. Returns null
     * when the bridge gives none.
     */
    public final PackageInfo generatePackageInfo(int flags) {
        ApkInfo apkInfo = this.userState;
        // Install times come from a non-file-based user state. Otherwise both times are the
        // modification time of basePath, which is 0 when the file is missing.
        long firstInstallTime = apkInfo != null && !apkInfo.isFileBased()
                ? this.userState.getFirstInstallTime() : new File(this.basePath).lastModified();
        ApkInfo apkInfo2 = this.userState;
        long updateTime = apkInfo2 != null && !apkInfo2.isFileBased()
                ? this.userState.getLastUpdateTime() : firstInstallTime;
        PackageParserBridge parserBridge = PackageParserBridge.INSTANCE;
        Object parsed = this.parsedPackage;
        PackageInfo hostPackageInfo = this.packageInfo;
        // gids are taken from the host PackageInfo when one was fetched, and the declared library
        // names are passed as a set.
        PackageInfo generated = parserBridge.generatePackageInfo(parsed,
                hostPackageInfo != null ? hostPackageInfo.gids : null, flags, firstInstallTime, updateTime,
                ListUtils.toHashSet(this.usesLibraries), this.classLoaderToken, this.targetUserId);
        if (generated != null) {
            updatePackageInfo(generated, flags);
            // After updatePackageInfo, activities, receivers, providers and services all share the
            // one rewritten ApplicationInfo instead of each keeping the parser's copy.
            ActivityInfo[] activities = generated.activities;
            if (activities != null) {
                Iterator iterator = ArrayIterators.iterator(activities);
                while (iterator.hasNext()) {
                    ((ActivityInfo) iterator.next()).applicationInfo = generated.applicationInfo;
                }
            }
            ActivityInfo[] receivers = generated.receivers;
            if (receivers != null) {
                Iterator iterator = ArrayIterators.iterator(receivers);
                while (iterator.hasNext()) {
                    ((ActivityInfo) iterator.next()).applicationInfo = generated.applicationInfo;
                }
            }
            ProviderInfo[] providers = generated.providers;
            if (providers != null) {
                Iterator iterator = ArrayIterators.iterator(providers);
                while (iterator.hasNext()) {
                    ((ProviderInfo) iterator.next()).applicationInfo = generated.applicationInfo;
                }
            }
            ServiceInfo[] services = generated.services;
            if (services != null) {
                Iterator iterator = ArrayIterators.iterator(services);
                while (iterator.hasNext()) {
                    ((ServiceInfo) iterator.next()).applicationInfo = generated.applicationInfo;
                }
            }
            return generated;
        }
        return null;
    }

    public final String getProcessName() {
        return this.processName;
    }

    public final Object getParserHandle() {
        return this.parserHandle;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Object getParsedPackage() {
        return this.parsedPackage;
    }

    public final String getResourcePath() {
        return this.resourcePath;
    }

    /**
     * Same steps as generateServiceInfo for a ProviderInfo: metadata only with GET_META_DATA, an
     * updated copy of the parsed application info, and an enabled state from the user's component
     * settings when present.
     */
    public final ProviderInfo generateProviderInfo(ProviderComponent providerComponent, int flags) {
        Preconditions.checkParameterNotNull(providerComponent, StringDecoder.decode("", ""));
        ProviderInfo providerInfo = new ProviderInfo(providerComponent.getProviderInfo());
        if ((flags & 128) != 0 && providerComponent.getMetaData() != null) {
            providerInfo.metaData = providerComponent.getMetaData();
        }
        providerInfo.applicationInfo = updateApplicationInfo(
                new ApplicationInfo(providerComponent.getProviderInfo().applicationInfo), flags);
        ApkInfo apkInfo = this.userState;
        if (apkInfo != null) {
            ComponentSettings settings = apkInfo.getComponentSettings();
            if (settings != null) {
                providerInfo.enabled = settings.isComponentEnabled(providerInfo, 0);
            }
        }
        return providerInfo;
    }

    public final ApkInfo getUserState() {
        return this.userState;
    }

    public final int getUid() {
        return this.uid;
    }
}
