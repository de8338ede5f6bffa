package org.jalbetro.engine;

import java.util.HashMap;

public class StringAliasTable {
    public static final HashMap indexByName = new HashMap();
    public static final String[] names = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] replacements = {StringDecoder.decode("", ""), null, null, null, null};

    public static final boolean[] enabledFlags = {true, true, true, false, false};

    static {
        for (int i = 0; i < names.length; i++) {
            indexByName.put(names[i], i);
        }
    }

    public static String resolve(String name) {
        Integer idx = (Integer) indexByName.get(name);
        String resolved = (idx != null && idx >= 0) ? replacements[idx] : null;
        return resolved != null ? resolved : name;
    }

    public static boolean isEnabled(String name) {
        Integer idx = (Integer) indexByName.get(name);
        return (idx != null && idx >= 0) ? enabledFlags[idx] : false;
    }
}
