/*
 * Fixes a BooleanFlagHook to false and adds no behavior of its own.
 */
package org.jalbetro.engine;

public final class DisabledFlagHook extends BooleanFlagHook {

    public DisabledFlagHook() {
        super(false);
    }
}
