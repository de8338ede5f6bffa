/*
 * Loading is the initial value; Success carries the loaded UserPrivacy.
 */
package app.privacy

sealed interface PrivacyScreenState {
    data object Loading : PrivacyScreenState

    data class Success(
        val userPrivacy: UserPrivacy,
    ) : PrivacyScreenState
}
