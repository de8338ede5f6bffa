/*
 * Finds credential provider services and turns each into a CredentialProviderInfo. getProviders
 * and getProvidersWithSystem gather non-system providers through PackageManagerService and system
 * ones through RemotePackageManager. Both paths go through createProvider, which checks the
 * service's permission and calls newProviderBuilder. That method loads the APK's resources so
 * buildProviderInfo can read the service's XML metadata for subtitle, settings activity and
 * capabilities. ProviderFilter then keys the results by flattened component name. A failure on one
 * service is logged and only that service is skipped.
 */
package org.jalbetro.engine;

import android.app.admin.PackagePolicy;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.credentials.CredentialProviderInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CredentialProviders {
   /**
    * These decoded names are matched against the metadata XML: the root provider tag, the
    * capabilities container tag, each capability tag, and the attribute holding a capability's
    * name.
    */
   public static final String PROVIDER_TAG = StringDecoder.decode("", "");
   public static final String CAPABILITIES_TAG = StringDecoder.decode("", "");
   public static final String CAPABILITY_TAG = StringDecoder.decode("", "");
   public static final String NAME_ATTRIBUTE = StringDecoder.decode("", "");
   public static final String TAG = CredentialProviders.class.getSimpleName();

   /**
    * Throws SecurityException when checkPermission fails or, for a system provider, when
    * isProviderAllowed refuses. Otherwise the metadata-based builder gets the system, enabled and
    * primary flags. The collectors in this class catch that exception and skip the service.
    */
   public static CredentialProviderInfo createProvider(Context context, ServiceInfo info, boolean systemProvider,
         boolean includeAll, boolean enabled, boolean primary, int userId) {
      checkPermission(info);
      if (systemProvider && !isProviderAllowed(context, info, includeAll)) {
         throw new SecurityException(StringDecoder.decode("", "") + info);
      }
      return newProviderBuilder(context, info, userId).setSystemProvider(systemProvider).setEnabled(enabled)
            .setPrimary(primary).build();
   }

   public static CredentialProviderInfo.Builder buildProviderInfo(Context context, ServiceInfo info,
         PackageManager packageManager, Resources resources) {
      CredentialProviderInfo.Builder builder = new CredentialProviderInfo.Builder(info);
      // A null parser means the service has no metadata entry under the decoded key, so the
      // builder carries only the ServiceInfo.
      XmlPullParser parser = info.loadXmlMetaData(packageManager, StringDecoder.decode("", ""));
      if (parser == null) {
         return builder;
      }
      int eventType = 0;
      try {
         // advance to the first start tag (or the end of the document)
         while (eventType != 1 && eventType != 2) {
            eventType = parser.next();
         }
         // If the loop stopped at END_DOCUMENT, getName is null, so this check also catches an
         // empty document and returns the bare builder.
         if (!PROVIDER_TAG.equals(parser.getName())) {
            DebugLog.warn(TAG, StringDecoder.decode("", ""));
            return builder;
         }
         AttributeSet attributeSet = Xml.asAttributeSet(parser);
         TypedArray array = null;
         try {
            // A failure reading these two attributes only loses subtitle and settings activity;
            // capabilities are still read below. The finally block recycles the TypedArray, after
            // which it must not be touched.
            array = resources.obtainAttributes(attributeSet, (int[]) StyleableRefs.credentialProvider.get());
            builder.setSettingsSubtitle(getStringAttribute(array,
                  (Integer) StyleableRefs.credentialProviderSettingsSubtitle.get()));
            builder.setSettingsActivity(getStringAttribute(array,
                  (Integer) StyleableRefs.credentialProviderSettingsActivity.get()));
         } catch (Exception e) {
            DebugLog.warnWithArgs(TAG, StringDecoder.decode("", ""), new Object[]{e});
         } finally {
            if (array != null) {
               array.recycle();
            }
         }
         // The parser still sits on the provider start tag, so readCapabilities scans only that
         // element's children.
         builder.addCapabilities(readCapabilities(parser, resources));
         return builder;
      } catch (IOException | XmlPullParserException e) {
         DebugLog.error(TAG, StringDecoder.decode("", ""), e);
         return builder;
      }
   }

   /**
    * Returns null for a null array or when getString throws, logging the exception, so one bad
    * attribute never aborts building.
    */
   public static String getStringAttribute(TypedArray array, int index) {
      if (array == null) {
         return null;
      }
      try {
         return array.getString(index);
      } catch (Exception e) {
         DebugLog.warnWithArgs(TAG, StringDecoder.decode("", ""), new Object[]{e});
         return null;
      }
   }

   /**
    * With includeAll, every non-null serviceInfo is kept with no further check. Otherwise a
    * service is kept if its package is in the shared set or getApplicationInfo returns non-null
    * for userId. A lookup that throws, including on a null serviceInfo, is logged and that service
    * dropped.
    */
   public static List getProviderServices(Context context, int userId, boolean includeAll) {
      Objects.requireNonNull(context, StringDecoder.decode("", ""));
      List services = new ArrayList<>();
      // The query result is copied into a new list before iterating.
      Iterator iterator = new ArrayList<>(RemotePackageManager.getInstance()
            .queryIntentServices(new Intent(StringDecoder.decode("", "")), null, 128, userId)).iterator();
      while (iterator.hasNext()) {
         ServiceInfo serviceInfo = ((ResolveInfo) iterator.next()).serviceInfo;
         if (includeAll) {
            if (serviceInfo != null) {
               services.add(serviceInfo);
            }
            continue;
         }
         try {
            if (!HiddenApiWhitelist.isInSharedSet(serviceInfo.packageName)
                  && RemotePackageManager.getInstance().getApplicationInfo(serviceInfo.packageName, 1048576, userId) == null) {
               continue;
            }
            services.add(serviceInfo);
         } catch (Exception e) {
            DebugLog.error(TAG, StringDecoder.decode("", "") + serviceInfo, new Object[]{e});
         }
      }
      return services;
   }

   /**
    * Each service is built as a system provider, enabled when its component is in enabledServices
    * and never primary. A SecurityException is logged and the service skipped; any other exception
    * propagates to the caller.
    */
   public static List collectSystemProviders(Context context, int userId, boolean includeAll, Set enabledServices) {
      Objects.requireNonNull(context, StringDecoder.decode("", ""));
      List providers = new ArrayList<>();
      for (ServiceInfo info : (List<ServiceInfo>) getProviderServices(context, userId, includeAll)) {
         try {
            CredentialProviderInfo providerInfo = createProvider(context, info, true, includeAll,
                  enabledServices.contains(ComponentNames.of(info)), false, userId);
            if (providerInfo.isSystemProvider()) {
               providers.add(providerInfo);
               continue;
            }
            DebugLog.info(TAG, StringDecoder.decode("", ""));
         } catch (SecurityException e) {
            DebugLog.info(TAG, StringDecoder.decode("", "") + e);
         }
      }
      return providers;
   }

   /**
    * No package policy is passed, so isPolicyAllowed admits everything. Non-system providers are
    * added first and system ones second, so a system entry with the same component key replaces
    * the non-system one.
    */
   public static List getProviders(Context context, int userId, int filterUserId, Set enabledServices,
         Set primaryServices) {
      Objects.requireNonNull(context, StringDecoder.decode("", ""));
      ProviderFilter filter = new ProviderFilter(context, null, false, filterUserId);
      filter.addNonSystemProviders(collectNonSystemProviders(context, userId, false, enabledServices, primaryServices));
      filter.addSystemProviders(collectSystemProviders(context, userId, false, enabledServices));
      return filter.getProviders();
   }

   /**
    * Same as getProviders, except both collectors run with includeAll set and the filter is built
    * with externalOnly true.
    */
   public static List getProvidersWithSystem(Context context, int userId, int filterUserId, Set enabledServices,
         Set primaryServices) {
      Objects.requireNonNull(context, StringDecoder.decode("", ""));
      ProviderFilter filter = new ProviderFilter(context, null, true, filterUserId);
      filter.addNonSystemProviders(collectNonSystemProviders(context, userId, true, enabledServices, primaryServices));
      filter.addSystemProviders(collectSystemProviders(context, userId, true, enabledServices));
      return filter.getProviders();
   }

   /**
    * Only entries built as non-system are returned. Enabled and primary flags come from membership
    * of the component in the two sets. A null serviceInfo is skipped with a debug log, and any
    * exception while building is logged and that service dropped.
    */
   public static List collectNonSystemProviders(Context context, int userId, boolean includeAll, Set enabledServices,
         Set primaryServices) {
      List providers = new ArrayList<>();
      for (ResolveInfo resolveInfo : PackageManagerService.INSTANCE.queryServices(
            new Intent(StringDecoder.decode("", "")), null, 128, userId, false)) {
         ServiceInfo serviceInfo = resolveInfo.serviceInfo;
         if (serviceInfo == null) {
            DebugLog.debug(TAG, StringDecoder.decode("", ""));
            continue;
         }
         try {
            CredentialProviderInfo providerInfo = createProvider(context, serviceInfo, false, includeAll,
                  enabledServices.contains(ComponentNames.of(serviceInfo)),
                  primaryServices.contains(ComponentNames.of(serviceInfo)), userId);
            if (!providerInfo.isSystemProvider()) {
               providers.add(providerInfo);
            }
         } catch (Exception e) {
            DebugLog.error(TAG, StringDecoder.decode("", "") + serviceInfo, new Object[]{e});
         }
      }
      return providers;
   }

   public static boolean hasContext(ServiceInfo info, Context context) {
      return context != null;
   }

   /**
    * With includeAll the provider is refused; otherwise it is allowed whenever a context is
    * present.
    */
   public static boolean isProviderAllowed(Context context, ServiceInfo info, boolean includeAll) {
      Objects.requireNonNull(context, StringDecoder.decode("", ""));
      if (includeAll) {
         Bundle metaData = info.metaData;
         return false;
      }
      return hasContext(info, context);
   }

   // Event types: 1 = END_DOCUMENT, 3 = END_TAG, 4 = TEXT.
   public static List readAttributeValues(XmlPullParser parser, Resources resources)
         throws IOException, XmlPullParserException {
      List values = new ArrayList<>();
      int depth = parser.getDepth();
      while (true) {
         int next = parser.next();
         if (next == 1 || next == 3 && parser.getDepth() <= depth) {
            return values;
         }
         if (next != 3 && next != 4 && CAPABILITY_TAG.equals(parser.getName())) {
            String value = parser.getAttributeValue(null, NAME_ATTRIBUTE);
            if (value != null && !TextUtils.isEmpty(value)) {
               values.add(value);
            }
         }
      }
   }

   /**
    * Bounded the same way by the provider tag's depth. Each capabilities container found appends
    * its values, so two containers give one concatenated list.
    */
   public static List readCapabilities(XmlPullParser parser, Resources resources)
         throws IOException, XmlPullParserException {
      List capabilities = new ArrayList<>();
      int depth = parser.getDepth();
      while (true) {
         int next = parser.next();
         if (next == 1 || next == 3 && parser.getDepth() <= depth) {
            return capabilities;
         }
         if (next != 3 && next != 4 && CAPABILITIES_TAG.equals(parser.getName())) {
            capabilities.addAll(readAttributeValues(parser, resources));
         }
      }
   }

   /**
    * Returns a builder holding only the ServiceInfo when there is no metadata or no readable APK.
    */
   public static CredentialProviderInfo.Builder newProviderBuilder(Context context, ServiceInfo info, int userId) {
      Objects.requireNonNull(context, StringDecoder.decode("", ""));
      PackageManager packageManager = context.getPackageManager();
      CredentialProviderInfo.Builder builder = new CredentialProviderInfo.Builder(info);
      if (info.metaData == null) {
         return builder;
      }
      Resources resources;
      // The first choice is the APK at sourceDir. When that file is unreadable and the feature
      // flag is on, the package setting's APK path is used, or its source path if the APK path is
      // empty. If neither path exists and is readable, resources stays null.
      if (new File(info.applicationInfo.sourceDir).canRead()) {
         resources = ResourceLoader.load(info.applicationInfo.sourceDir);
      } else if (FeatureFlags.INSTANCE.isEnabled()) {
         ApkInfo packageSetting = PackageManagerService.INSTANCE.getPackageSettings(info.applicationInfo.packageName, userId);
         if (packageSetting != null) {
            String path = packageSetting.getApkPath();
            if (TextUtils.isEmpty(path)) {
               path = packageSetting.getSourcePath();
            }
            if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
               resources = ResourceLoader.load(path);
            } else {
               resources = null;
            }
         } else {
            resources = null;
         }
      } else {
         resources = null;
      }
      if (resources == null) {
         return builder;
      }
      try {
         // Any exception from metadata parsing keeps the bare builder created above.
         builder = buildProviderInfo(context, info, packageManager, resources);
      } catch (Exception ignored) {
         // fall back to the plain builder
      }
      return builder;
   }

   /**
    * The service's permission must equal the decoded string exactly; a null permission fails and
    * throws SecurityException.
    */
   public static void checkPermission(ServiceInfo info) {
      StringDecoder.decode("", "");
      if (!StringDecoder.decode("", "").equals(info.permission)) {
         throw new SecurityException(StringDecoder.decode("", ""));
      }
   }

   /**
    * Collects providers in a map keyed by flattened component name. Each later add with the same
    * key replaces the earlier entry.
    */
   public static class ProviderFilter {
      public final Map providers = new HashMap<>();
      public final Context context;
      public final PackagePolicy policy;
      public final boolean externalOnly;
      public final int userId;

      public ProviderFilter(Context context, PackagePolicy policy, boolean externalOnly, int userId) {
         this.context = context;
         this.policy = policy;
         this.externalOnly = externalOnly;
         this.userId = userId;
      }

      /**
       * The key is computed before the checks; a rejected provider leaves the map unchanged.
       */
      public final void addProvider(CredentialProviderInfo info) {
         String key = ComponentNames.of(info.getServiceInfo()).flattenToString();
         if (!isValid(info)) {
            return;
         }
         if (!isPolicyAllowed(info.isSystemProvider(), info.getServiceInfo().packageName)) {
            return;
         }
         providers.put(key, info);
      }

      public void addSystemProviders(List list) {
         for (CredentialProviderInfo info : (List<CredentialProviderInfo>) list) {
            if (info.isSystemProvider()) {
               addProvider(info);
            }
         }
      }

      public void addNonSystemProviders(List list) {
         for (CredentialProviderInfo info : (List<CredentialProviderInfo>) list) {
            if (!info.isSystemProvider()) {
               addProvider(info);
            }
         }
      }

      /**
       * Returns a new list, so callers can modify it without affecting the map. The order follows
       * HashMap iteration, not insertion order.
       */
      public List getProviders() {
         return new ArrayList<>(providers.values());
      }

      /**
       * With no policy, every provider passes. With a policy, only system providers whose policy
       * type is 2 pass, and non-system providers are always refused.
       */
      public final boolean isPolicyAllowed(boolean systemProvider, String packageName) {
         PackagePolicy policy = this.policy;
         if (policy == null) {
            return true;
         }
         if (systemProvider) {
            return policy.getPolicyType() == 2;
         }
         return false;
      }

      public final boolean isValid(CredentialProviderInfo info) {
         return true;
      }
   }
}
