/*
 * Two splash states: a shared LoadingState and a SuccessState value holding the showPrivacy and
 * showGuide flags, each with value-based equals, hashCode and toString.
 */
package com.jalbetro.droid.gp.splash;

public interface SplashState {
    final class LoadingState implements SplashState {
        /**
         * Shared instance; equals still accepts any LoadingState, so a separately built one
         * compares equal.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        @Override // java.lang.Object
        public String toString() {
            return "Loading";
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Fixed constant, so every LoadingState hashes alike, matching equals, which treats
            // all instances as equal.
            return 2046804811;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof LoadingState);
        }
    }

    final class SuccessState implements SplashState {
        public final boolean showGuide;
        public final boolean showPrivacy;

        /**
         * Arguments run privacy first, then guide, the reverse of the field declaration order, so
         * callers must pass them in this order.
         */
        public SuccessState(boolean showPrivacy, boolean showGuide) {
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
            return "Success(showPrivacy=" + this.showPrivacy + ", showGuide=" + this.showGuide + ")";
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Computes privacy hash times 31 plus guide hash; with Boolean.hashCode giving 1231
            // for true and 1237 for false, (true, false) yields 1231*31 + 1237 = 39398.
            return (Boolean.hashCode(this.showPrivacy) * 31) + Boolean.hashCode(this.showGuide);
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            SuccessState successState = (SuccessState) obj;
            // Equal only when both flags match, so two instances with the same pair are
            // interchangeable.
            return this.showPrivacy == successState.showPrivacy && this.showGuide == successState.showGuide;
        }
    }
}
