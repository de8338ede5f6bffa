package app.time

import kotlinx.datetime.Instant

/**
 * Reads the protobuf Timestamp of a server reply as an Instant.
 */
object Timestamp {
    fun fromProto(timestamp: com.google.protobuf.Timestamp): Instant =
        Instant.fromEpochSeconds(timestamp.seconds, timestamp.nanos)
}
