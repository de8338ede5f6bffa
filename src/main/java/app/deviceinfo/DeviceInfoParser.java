/*
 * Turns a device description string into a VirtualDeviceInfo by stripping its wrapper and picking
 * fixed comma-separated fields; null or empty input gives null.
 */
package app.deviceinfo;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class DeviceInfoParser {

    public static final VirtualDeviceInfo parse(String device) {
        if (device == null || device.length() == 0) {
            return null;
        }

        // Strip the "DeviceInfo{...}" wrapper, then split the fields on commas
        final String converted = StringsKt.replace(StringsKt.replace(device, "DeviceInfo{", "", false), "}", "", false);

        final List list = StringsKt.split(converted, new String[] {","}, false, 0);

        // Needs at least seven fields, and field 0 needs at least three single-space tokens; field
        // 1 is skipped. Example: "DeviceInfo{a b c, x, p, q, r, s, t}" yields c, p, q, r, s, t.
        return new VirtualDeviceInfo(
            StringsKt.trim((CharSequence) StringsKt.split((CharSequence) list.get(0), new String[] {" "}, false, 0)
                .get(2)).toString(),
            StringsKt.trim((CharSequence) list.get(2)).toString(),
            StringsKt.trim((CharSequence) list.get(3)).toString(),
            StringsKt.trim((CharSequence) list.get(4)).toString(),
            StringsKt.trim((CharSequence) list.get(5)).toString(),
            StringsKt.trim((CharSequence) list.get(6)).toString()
        );
    }
}
