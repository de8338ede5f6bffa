package app.util

import android.os.Parcel

/** A model that writes its fields to a Parcel and reads them back in the same order. */
abstract class ParcelableModel {
    abstract fun readFromParcel(parcel: Parcel)

    abstract fun writeToParcel(parcel: Parcel)
}
