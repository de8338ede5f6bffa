/*
 * Keeps one stored user profile record behind a suspend API. The data flow exposes it as
 * UserProfile values, the get and is methods take the first value a flow emits, and every set,
 * toggle, increment or reset call rewrites the record through updateData with a copy that changes
 * only the named fields. Several setters store into a field named differently from the setter, so
 * reads must match by field: setUserId writes region, which getUserId and isVipExpired read. Only
 * IOException is caught, and it is just logged, so callers are not told of those failures; other
 * exceptions propagate.
 */
package app.userprefs

import android.util.Log
import account.UserProfile
import account.VipLevel
import account.VipType
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import time.Clock
import time.Timestamp2
import storage.UserPreferencesStore
import java.io.IOException

class UserPreferencesRepository(
    private val userPreferences: UserPreferencesStore
) {
    // Rebuilds each stored profile with points cleared; the trailing fields fall back to their defaults
    val data = userPreferences.data.map {
        UserProfile(
            accountId = it.accountId,
            enabled = it.enabled,
            maxDevices = it.maxDevices,
            daysLeft = it.daysLeft,
            autoRenew = it.autoRenew,
            token = it.token,
            nickname = it.nickname,
            avatarUrl = it.avatarUrl,
            email = it.email,
            phone = it.phone,
            pluginConfig = it.pluginConfig,
            remark = it.remark,
            banned = it.banned,
            vipType = it.vipType,
            vipLevel = it.vipLevel,
            expireDate = it.expireDate,
            region = it.region,
            language = it.language,
            points = 0
        )
    }

    suspend fun setToken(token: String) {
        try {
            userPreferences.updateData {
                // The token goes into language, not token; the token field is written by setEmail.
                it.copy(language = token)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences token", ioException)
        }
    }

    suspend fun setEmail(email: String) {
        try {
            userPreferences.updateData {
                // The email is stored in token, which resetPreferences clears to an empty string.
                it.copy(token = email)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences email", ioException)
        }
    }

    suspend fun getUserId(): String {
        // Reads region, the field that setUserId writes. If the flow ends without emitting, it
        // returns an empty string.
        return data.map { it.region }.firstOrNull() ?: ""
    }

    suspend fun isVipExpired(): Boolean {
        // True when region is null or empty, vipLevel is at or below VIP_LEVEL_ZERO, or expireDate
        // is before now. If the flow emits nothing, it also returns true. After resetPreferences,
        // region is "" and expireDate is epoch 0, so this returns true.
        return data.map { it.region.isNullOrEmpty() || it.vipLevel<= VipLevel.VIP_LEVEL_ZERO || it.expireDate < Clock.now() }.firstOrNull() ?: true
    }

    suspend fun setAdsSettings(accountId: Int, enabled: Boolean) {
        try {
            userPreferences.updateData {
                // Both fields change in one copy, so the record never holds a new accountId with
                // an old enabled flag.
                it.copy(accountId = accountId, enabled = enabled)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences ads", ioException)
        }
    }

    suspend fun setUserId(userId: String) {
        try {
            userPreferences.updateData {
                // The value that getUserId reads back and that isVipExpired needs to be non-empty.
                it.copy(region = userId)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences userId", ioException)
        }
    }

    suspend fun setIconUrl(iconUrl: String) {
        try {
            userPreferences.updateData {
                // The icon URL is stored in nickname.
                it.copy(nickname = iconUrl)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences iconTag", ioException)
        }
    }

    suspend fun setIconTag(iconTag: String) {
        try {
            userPreferences.updateData {
                // The icon tag is stored in remark.
                it.copy(remark = iconTag)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences iconTag", ioException)
        }
    }

    suspend fun setPasswordTag(passwordTag: String) {
        try {
            userPreferences.updateData {
                // The password tag is stored in phone.
                it.copy(phone = passwordTag)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences pwdTag", ioException)
        }
    }

    suspend fun setSplashTag(splashTag: String) {
        try {
            userPreferences.updateData {
                // The splash tag is stored in email.
                it.copy(email = splashTag)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences splashTag", ioException)
        }
    }

    suspend fun setGuideShown(guideShown:Boolean) {
        try {
            userPreferences.updateData {
                // The guide flag is stored in autoRenew.
                it.copy(autoRenew = guideShown)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences guide", ioException)
        }
    }

    suspend fun toggleFold() {
        try {
            userPreferences.updateData {
                // Negates whatever value is stored at update time, so two calls bring back the
                // original value.
                it.copy(banned = !it.banned)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences fold", ioException)
        }
    }

    suspend fun setVipStatus(vipLevel: VipLevel, expireDate: Timestamp2) {
        try {
            userPreferences.updateData {
                // Level and expiry change in one copy, so a single emitted record never pairs a
                // new level with the old date.
                it.copy(vipLevel = vipLevel, expireDate = expireDate)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences state", ioException)
        }
    }

    suspend fun resetPreferences() {
        try {
            userPreferences.updateData {
                // Clears only the VIP and identity fields listed here; accountId, enabled,
                // daysLeft and the tag fields keep their values. Epoch 0 puts expireDate before
                // any current time.
                it.copy(token = "", vipType = VipType.VIP_TYPE_UNKNOWN, vipLevel = VipLevel.VIP_LEVEL_UNKNOWN, expireDate = Timestamp2.fromEpochMilliseconds(0L), region = "", language = "")
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences", ioException)
        }
    }

    suspend fun setVipCount(count: Int) {
        try {
            userPreferences.updateData {
                // The count is stored in daysLeft, replacing the old value; incrementVipCount adds
                // to that same field.
                it.copy(daysLeft = count)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences email", ioException)
        }
    }

    suspend fun incrementVipCount() {
        try {
            userPreferences.updateData {
                // Adds to the value read inside the update rather than a cached one. At
                // Int.MAX_VALUE, the addition wraps to Int.MIN_VALUE.
                it.copy(daysLeft = it.daysLeft + 1)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences vipCount", ioException)
        }
    }

    suspend fun setVipLevel(vipLevel: Int) {
        try {
            userPreferences.updateData {
                // This Int goes into maxDevices and is separate from the vipLevel enum that
                // setVipStatus writes.
                it.copy(maxDevices = vipLevel)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences email", ioException)
        }
    }

    suspend fun setContactEmail(contactEmail: String) {
        try {
            userPreferences.updateData {
                // The contact email is stored in avatarUrl.
                it.copy(avatarUrl = contactEmail)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences email", ioException)
        }
    }

    suspend fun setTags(tags: List<String>) {
        try {
            userPreferences.updateData {
                // Replaces the whole list. Passing an empty list clears it.
                it.copy(pluginConfig = tags)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences", ioException)
        }
    }

    /** The last app version-control answer (JSON), kept in updatedAt, which nothing else writes. */
    suspend fun setAppVersionControl(json: String) {
        try {
            userPreferences.updateData {
                it.copy(updatedAt = json)
            }
        } catch (ioException: IOException) {
            Log.e("ToolsPreferences", "Failed to update user preferences version control", ioException)
        }
    }

    suspend fun getAppVersionControl(): String =
        userPreferences.data.map { it.updatedAt }.firstOrNull() ?: ""
}
