/*
 * Holds a user's account and membership fields and serializes them to and from an Android Parcel
 * through the two ParcelableModel overrides. readFromParcel must consume values in exactly the
 * order writeToParcel emits them, since a Parcel carries no field names; adding, removing or
 * reordering a field means changing both methods together.
 */
package app.user.model

import android.os.Parcel
import account.VipLevel
import account.VipType
import account.vipTypeOf
import app.util.ParcelableModel
import time.Timestamp2

class UserInfo(
    var status: Int = 0,
    var vip: Boolean = false,
    var points: Int = 0,
    var version: Int = 0,
    var autoRenew: Boolean = false,
    var nickname: String? = null,
    var avatarUrl: String? = null,
    var userId: String? = null,
    var token: String? = null,
    var phone: String? = null,
    var pluginConfig: List<String> = emptyList(),
    var region: String? = null,
    var trial: Boolean = false,
    var vipType: VipType = VipType.VIP_TYPE_UNKNOWN,
    var vipLevel: VipLevel = VipLevel.VIP_LEVEL_UNKNOWN,
    var expireDate: Timestamp2 = Timestamp2.fromEpochMilliseconds(0L),
    var sessionKey: String? = null,
    var ticket: String? = null,
    var source: Int = 0,
    var deviceId: String? = null,
    var channel: String? = null,
    var model: String? = null,
) : ParcelableModel() {

    /**
     * Overwrites every property in place from the parcel's current position; a value read out of
     * order shifts all later reads.
     */
    override fun readFromParcel(parcel: Parcel) {
        status = parcel.readInt()
        // Booleans travel as one byte, written 1 or 0; any nonzero byte reads back as true.
        vip = parcel.readByte() != 0.toByte()
        points = parcel.readInt()
        version = parcel.readInt()
        autoRenew = parcel.readByte() != 0.toByte()
        nickname = parcel.readString()
        avatarUrl = parcel.readString()
        userId = parcel.readString()
        token = parcel.readString()
        phone = parcel.readString()
        // A null list from the parcel becomes an empty list, so pluginConfig is never null after
        // reading.
        pluginConfig = parcel.createStringArrayList() ?: emptyList()
        region = parcel.readString()
        trial = parcel.readByte() != 0.toByte()
        // Enums cross the parcel as their int value and are rebuilt through vipTypeOf and
        // VipLevel.fromValue, mirroring vipType.value and vipLevel.value on write.
        vipType = vipTypeOf(parcel.readInt())
        vipLevel = VipLevel.fromValue(parcel.readInt())
        // Expiry travels as epoch milliseconds in a long, matching toEpochMilliseconds on write.
        expireDate = Timestamp2.fromEpochMilliseconds(parcel.readLong())
        sessionKey = parcel.readString()
        ticket = parcel.readString()
        source = parcel.readInt()
        deviceId = parcel.readString()
        channel = parcel.readString()
        model = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel) {
        parcel.writeInt(status)
        parcel.writeByte(if (vip) 1 else 0)
        parcel.writeInt(points)
        parcel.writeInt(version)
        parcel.writeByte(if (autoRenew) 1 else 0)
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        parcel.writeString(userId)
        parcel.writeString(token)
        parcel.writeString(phone)
        parcel.writeStringList(pluginConfig)
        parcel.writeString(region)
        parcel.writeByte(if (trial) 1 else 0)
        parcel.writeInt(vipType.value)
        parcel.writeInt(vipLevel.value)
        parcel.writeLong(expireDate.toEpochMilliseconds())
        parcel.writeString(sessionKey)
        parcel.writeString(ticket)
        parcel.writeInt(source)
        parcel.writeString(deviceId)
        parcel.writeString(channel)
        parcel.writeString(model)
    }
}
