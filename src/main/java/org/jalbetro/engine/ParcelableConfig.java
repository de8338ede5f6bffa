/*
 * Holds a flat configuration record that can be built from explicit values, from a Parcel or from
 * a JSONObject. writeToParcel and readFromParcel share one fixed order: five ints, five booleans
 * as 1/0 ints, text, name, then the two string arrays. Any new field must be added at the same
 * position in both methods. The JSON constructor uses opt* lookups, so absent keys become 0, false
 * or an empty string, and absent arrays keep NO_STRINGS.
 */
package org.jalbetro.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParcelableConfig implements Parcelable {

    public static final Creator<ParcelableConfig> CREATOR = new Creator<ParcelableConfig>() {
        @Override
        public ParcelableConfig createFromParcel(Parcel in) {
            return new ParcelableConfig(in);
        }

        @Override
        public ParcelableConfig[] newArray(int size) {
            return new ParcelableConfig[size];
        }
    };

    /**
     * Shared zero-length default for both arrays, so an instance built from JSON without the
     * arrays holds empty arrays, not null.
     */
    public static final String[] NO_STRINGS = new String[0];
    public String[] extraValues;
    public boolean enabled;
    public String[] values;
    public boolean disabled;
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public boolean firstOption;
    public String extraText;
    public String name;
    public String text;
    public boolean secondOption;
    public boolean thirdOption;

    public ParcelableConfig(int value1,
                     int value2,
                     int value3,
                     int value4,
                     int value5,
                     boolean disabled,
                     boolean enabled,
                     boolean firstOption,
                     boolean secondOption,
                     boolean thirdOption,
                     String text,
                     String extraText,
                     String name,
                     String[] values,
                     String[] extraValues) {

        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.disabled = disabled;
        this.enabled = enabled;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.text = text;
        this.extraText = extraText;
        this.name = name;
        this.values = values;
        this.extraValues = extraValues;
    }

    public String getName() {
        return name;
    }

    public boolean isNotDisabled() {
        return !disabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    // extraText is not part of the parcel form
    public void readFromParcel(Parcel src) {
        value1 = src.readInt();
        value2 = src.readInt();
        value3 = src.readInt();
        value4 = src.readInt();
        value5 = src.readInt();
        // Only an exact 1 reads as true, matching the 1/0 encoding in writeToParcel.
        disabled = src.readInt() == 1;
        enabled = src.readInt() == 1;
        firstOption = src.readInt() == 1;
        secondOption = src.readInt() == 1;
        thirdOption = src.readInt() == 1;
        text = src.readString();
        name = src.readString();
        // Overwrites the NO_STRINGS defaults with whatever createStringArray returns for the
        // stored array.
        values = src.createStringArray();
        extraValues = src.createStringArray();
    }

    @Override
    public String toString() {
        // Both the pattern and the two labels chosen by disabled come from decoded strings; the
        // arguments must stay in the order the pattern expects.
        return String.format(StringDecoder.decode("",
                        ""),
                value2, value3, value4, value5,
                disabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""),
                enabled, firstOption, secondOption, thirdOption, text, name,
                Arrays.toString(values), Arrays.toString(extraValues));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value1);
        dest.writeInt(value2);
        dest.writeInt(value3);
        dest.writeInt(value4);
        dest.writeInt(value5);
        dest.writeInt(disabled ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(firstOption ? 1 : 0);
        dest.writeInt(secondOption ? 1 : 0);
        dest.writeInt(thirdOption ? 1 : 0);
        dest.writeString(text);
        dest.writeString(name);
        dest.writeStringArray(values);
        dest.writeStringArray(extraValues);
    }

    public ParcelableConfig(Parcel src) {
        // Defaults are set before reading so the arrays start non-null.
        values = NO_STRINGS;
        extraValues = NO_STRINGS;
        readFromParcel(src);
    }

    public ParcelableConfig(JSONObject o) throws JSONException {
        values = NO_STRINGS;
        extraValues = NO_STRINGS;
        // optInt and optBoolean return 0 or false for missing keys, so a partial JSON object still
        // constructs.
        this.value1 = o.optInt(StringDecoder.decode("", ""));
        this.value2 = o.optInt(StringDecoder.decode("", ""));
        this.value3 = o.optInt(StringDecoder.decode("", ""));
        this.value4 = o.optInt(StringDecoder.decode("", ""));
        this.value5 = o.optInt(StringDecoder.decode("", ""));
        this.disabled = o.optBoolean(StringDecoder.decode("", ""));
        this.enabled = o.optBoolean(StringDecoder.decode("", ""));
        this.firstOption = o.optBoolean(StringDecoder.decode("", ""));
        this.secondOption = o.optBoolean(StringDecoder.decode("", ""));
        this.thirdOption = o.optBoolean(StringDecoder.decode("", ""));
        this.text = o.optString(StringDecoder.decode("", ""));
        this.extraText = o.optString(StringDecoder.decode("", ""));
        this.name = o.optString(StringDecoder.decode("", ""));
        // The array reference is reused for both lookups. A missing or non-array value leaves the
        // field as NO_STRINGS.
        JSONArray names = o.optJSONArray(StringDecoder.decode("", ""));
        if (names != null) {
            values = new String[names.length()];
            for (int idx = 0; idx < names.length(); idx++) {
                // getString can throw the declared JSONException for an unreadable entry, which
                // aborts construction.
                values[idx] = names.getString(idx);
            }
        }

        names = o.optJSONArray(StringDecoder.decode("", ""));
        if (names != null) {
            extraValues = new String[names.length()];
            for (int idx = 0; idx < names.length(); idx++) {
                // Unlike values, this array uses optString, which yields an empty string for a bad
                // entry instead of throwing.
                extraValues[idx] = names.optString(idx);
            }
        }
    }

}
