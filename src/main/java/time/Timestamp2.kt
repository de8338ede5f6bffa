package time

/** A point in time; the data classes and the database keep their times as this Instant. */
typealias Timestamp2 = kotlinx.datetime.Instant
