package time

/** The wall clock that new records take their default times from. */
object Clock {
    fun now(): Timestamp2 = kotlinx.datetime.Clock.System.now()
}
