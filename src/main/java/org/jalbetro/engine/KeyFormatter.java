/*
 * Builds a key from a prefix, a decoded infix, the shared separator and an integer.
 */
package org.jalbetro.engine;

public class KeyFormatter {

    // 格式化带后缀的键
    public static String formatWithSuffix(String str, int value) {
        return str + StringDecoder.decode("", "") + SettingKeys.keySeparator + value;
    }
}
