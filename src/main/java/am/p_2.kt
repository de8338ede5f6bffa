package am

/** `am.p_2` is Function2 as the Compose-compiler output implements it: `v` is invoke. */
interface p_2 {
    fun v(p1: Any?, p2: Any?): Any?
}
