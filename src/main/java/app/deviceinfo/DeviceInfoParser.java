package app.deviceinfo;

import java.util.List;

import kotlin.text.h0_2;
import kotlin.text.m0_2;

public abstract class DeviceInfoParser {

    public static final VirtualDeviceInfo parse(String device) {
        if (device == null || device.length() == 0) {
            return null;
        }

        // Strip the "DeviceInfo{...}" wrapper, then split the fields on commas
        final String converted = h0_2.z2(h0_2.z2(device, "DeviceInfo{", "", false, 4, null), "}", "", false, 4, null);

        final List list = m0_2.o5(converted, new String[] {","}, false, 0, 6, null);

        return new VirtualDeviceInfo(
            m0_2.b6((String) m0_2.o5((CharSequence) list.get(0), new String[] {" "}, false, 0, 6, null)
                .get(2)).toString(),
            m0_2.b6((String) list.get(2)).toString(),
            m0_2.b6((String) list.get(3)).toString(),
            m0_2.b6((String) list.get(4)).toString(),
            m0_2.b6((String) list.get(5)).toString(),
            m0_2.b6((String) list.get(6)).toString()
        );
    }
}
