/*
 * A per-package record whose identity is its package name alone. `equals` and `hashCode` ignore
 * every other field, so records with different versions or paths count as equal in sets and maps.
 * Version code, target version and state flags are volatile, so a write on one thread is seen by
 * others without locking. Update time and install order are not volatile.
 */
package org.jalbetro.engine;

public final class SharedPkgSetting {
    /**
     * The only field used for identity; being final keeps the hash stable while the record sits in
     * a hash-based collection.
     */
    private final String packageName;

    public volatile int versionCode;

    public volatile int targetVersion;

    public int lastUpdateTime;

    public int installOrder;

    public volatile int stateFlags;

    private String codePath;

    private String resourcePath;

    public SharedPkgSetting(String pkg) {
        // A null name is rejected here, which `hashCode` relies on.
        Preconditions.checkNotNullParameter(pkg, StringDecoder.decode("", ""));
        packageName = pkg;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final int getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final int getInstallOrder() {
        return this.installOrder;
    }

    public final String getCodePath() {
        return this.codePath;
    }

    public final String getResourcePath() {
        return this.resourcePath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SharedPkgSetting)) {
            return false;
        } else {
            SharedPkgSetting setting = (SharedPkgSetting) other;
            return Preconditions.areEqual(this.packageName, setting.packageName);
        }
    }

    public final int getStateFlags() {
        return this.stateFlags;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getTargetVersion() {
        return this.targetVersion;
    }

    @Override
    public int hashCode() {
        // Agrees with `equals`, since both use only the package name.
        return this.packageName.hashCode();
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setLastUpdateTime(int lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setInstallOrder(int installOrder) {
        this.installOrder = installOrder;
    }

    public final void setCodePath(String codePath) {
        this.codePath = codePath;
    }

    public final void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    /**
     * Replaces the whole flag word rather than merging bits.
     */
    public final void setStateFlags(int stateFlags) {
        this.stateFlags = stateFlags;
    }

    public final void setTargetVersion(int targetVersion) {
        this.targetVersion = targetVersion;
    }


    @Override
    public String toString() {
        // Shows only the identity field.
        return "SharedPkgSetting(pkg=" + this.packageName + ")";
    }
}
