package sync

import androidx.work.Constraints
import androidx.work.NetworkType

/** Background work that talks to the server waits for a network. */
fun syncConstraints(): Constraints =
    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
