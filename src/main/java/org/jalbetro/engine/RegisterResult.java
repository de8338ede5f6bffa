/*
 * Defines four constants and keeps an EnumEntries list of them, built once from values() in
 * declaration order.
 */
package org.jalbetro.engine;

public enum RegisterResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;
    
    private static final kotlin.enums.EnumEntries VALUE_SET = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getValueSet() {
        return VALUE_SET;
    }
}
