/*
 * Lists the states an ad load or show reports to its caller; only Error carries data, an optional
 * message.
 */
package ads

sealed class AdState {
    object Loading : AdState()
    object Loaded : AdState()
    data class Error(val message: String? = null) : AdState()
    data object Dismissed : AdState()
    object ShowFailed : AdState()
    object Rejected : AdState()
    object Clicked : AdState()
    object Shown : AdState()
    object Impression : AdState()
}
