package am

/** `am.l_2` is Function1 as the Compose-compiler output implements and calls it: `t` is invoke. */
fun interface l_2 : Function<Any?> {
    fun t(p1: Any?): Any?
}
