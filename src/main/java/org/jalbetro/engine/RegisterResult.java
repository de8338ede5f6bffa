package org.jalbetro.engine;

public enum RegisterResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;
    
    private static final ValueSet VALUE_SET = Sets.fromArray(values());

    public static ValueSet getValueSet() {
        return VALUE_SET;
    }
}
