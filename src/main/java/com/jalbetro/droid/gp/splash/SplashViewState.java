/*
 * Two splash view states: a shared LoadingViewState and a SuccessViewState holding the showPrivacy
 * and showGuide flags, each with value-based equals, hashCode and toString.
 */
package com.jalbetro.droid.gp.splash;

public interface SplashViewState {
    final class LoadingViewState implements SplashViewState {
        /**
         * Shared instance; equals accepts any LoadingViewState, so another instance still compares
         * equal.
         */
        public static final LoadingViewState INSTANCE = new LoadingViewState();

        @Override // java.lang.Object
        public String toString() {
            return "Loading";
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Constant hash keeps all LoadingViewState instances in one bucket, consistent with
            // equals.
            return 1113464516;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof LoadingViewState);
        }
    }

    final class SuccessViewState implements SplashViewState {
        public final boolean showGuide;
        public final boolean showPrivacy;

        public SuccessViewState(boolean showPrivacy, boolean showGuide) {
            // Parameter order is privacy then guide, opposite to the field declarations.
            this.showPrivacy = showPrivacy;
            this.showGuide = showGuide;
        }

        public final boolean getShowGuide() {
            return this.showGuide;
        }

        public final boolean getShowPrivacy() {
            return this.showPrivacy;
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints the same text as SplashState.SuccessState, so log output alone does not tell
            // the two types apart.
            return "Success(showPrivacy=" + this.showPrivacy + ", showGuide=" + this.showGuide + ")";
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Privacy hash times 31 plus guide hash; for (false, true) this is 1237*31 + 1231 =
            // 39578, using 1237 for false and 1231 for true.
            return (Boolean.hashCode(this.showPrivacy) * 31) + Boolean.hashCode(this.showGuide);
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuccessViewState)) {
                return false;
            }
            SuccessViewState successViewState = (SuccessViewState) obj;
            // Equal only when both flags match.
            return this.showPrivacy == successViewState.showPrivacy && this.showGuide == successViewState.showGuide;
        }
    }
}
