/*
 * Wraps a package name, rejecting null, as a value key whose equals and hashCode use only that
 * name, so equal names match in hash maps and sets; toString keeps Object's identity-based form
 * instead of showing the name.
 */
package org.jalbetro.engine;

import kotlin.jvm.internal.Intrinsics;

public final class PackageKey {
    private final String pkgName;

    public PackageKey(String pkgName) {
        Intrinsics.checkNotNull(pkgName,"pkgName");
        this.pkgName = pkgName;
    }

    public final String getPkgName() {
        return pkgName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PackageKey)) return false;
        var downloaderKey = (PackageKey) other;
        if (!Intrinsics.areEqual(pkgName, downloaderKey.pkgName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = pkgName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
