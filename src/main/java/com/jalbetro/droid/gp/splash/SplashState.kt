package com.jalbetro.droid.gp.splash

/**
 * The different states for the splash screen
 */
sealed class SplashState {
    object LoadingState : SplashState()
    /**
     * showPrivacy and showGuide are the inverse of the stored user flags.
     */
    data class SuccessState(val showPrivacy: Boolean, val showGuide: Boolean) : SplashState()
}
