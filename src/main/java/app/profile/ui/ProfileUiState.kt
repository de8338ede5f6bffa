package app.profile.ui

import account.UserProfile
import kotlinx.datetime.Instant

/** The profile card's state: nothing stored yet, or the stored profile. */
sealed interface ProfileUiState {
    data object Empty : ProfileUiState
    data class Success(val profile: UserProfile) : ProfileUiState
}

/** The card's names for profile fields (UserDataRepository: the user id is kept in region). */
val UserProfile.userId: String? get() = region
val UserProfile.expireTime: Instant get() = expireDate
