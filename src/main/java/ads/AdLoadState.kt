/*
 * Sealed hierarchy of ad load states; Idle is its only declared member.
 */
package ads

sealed class AdLoadState {
    object Idle : AdLoadState()
}
