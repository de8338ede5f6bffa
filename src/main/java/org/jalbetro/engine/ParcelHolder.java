/*
 * Holds a timestamp, a name and a map of long keys to ParcelRecord, and copies them to and from a
 * Parcel. The write order is timestamp, name, count, then key and record pairs, and readFromParcel
 * must consume fields in exactly that order. Only version 1 is read; any other version returns an
 * empty holder and consumes nothing.
 */
package org.jalbetro.engine;

import android.os.Parcel;
import android.util.LongSparseArray;

public class ParcelHolder {
    public long timestamp;
    public String name;
    public LongSparseArray values;

    public ParcelHolder() {
        this.values = new LongSparseArray<>();
    }

    public static ParcelHolder readFromParcel(Parcel parcel, int version) {
        ParcelHolder holder = new ParcelHolder();
        if (version == 1) {
            holder.timestamp = parcel.readLong();
            holder.name = parcel.readString();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                // Each record is read with the same version, right after its key.
                holder.values.put(parcel.readLong(), ParcelRecord.readFromParcel(parcel, version));
            }
        }
        return holder;
    }

    public static void writeToParcel(ParcelHolder holder, Parcel parcel) {
        parcel.writeLong(holder.timestamp);
        parcel.writeString(holder.name);
        // The count precedes the pairs so the reader knows how many key and record pairs follow.
        int size = holder.values.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeLong(holder.values.keyAt(i));
            ParcelRecord.writeToParcel((ParcelRecord) holder.values.valueAt(i), parcel);
        }
    }
}
