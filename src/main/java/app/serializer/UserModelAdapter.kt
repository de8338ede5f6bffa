package app.serializer

import account.UserProfile
import android.os.Parcel
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.user.model.UserInfo
import app.user.model.toDto
import app.user.model.toUserInfo
import java.io.InputStream
import java.io.OutputStream

/** Writes the profile to user_info.pb as the Parcel image of a UserInfo, and reads it back. */
class UserModelAdapter : Serializer<UserProfile> {
    override val defaultValue: UserProfile = UserProfile()

    override suspend fun readFrom(input: InputStream): UserProfile {
        val bytes = input.readBytes()
        if (bytes.isEmpty()) return defaultValue
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return UserInfo().apply { readFromParcel(parcel) }.toDto()
        } catch (e: RuntimeException) {
            throw CorruptionException("Cannot read the user info.", e)
        } finally {
            parcel.recycle()
        }
    }

    override suspend fun writeTo(t: UserProfile, output: OutputStream) {
        val parcel = Parcel.obtain()
        try {
            t.toUserInfo().writeToParcel(parcel)
            output.write(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }
}
