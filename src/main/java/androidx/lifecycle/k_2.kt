package androidx.lifecycle

/** The Compose-compiler output's name for HasDefaultViewModelProviderFactory. */
typealias k_2 = HasDefaultViewModelProviderFactory
