package am

/** `am.q_2` is Function3 as the Compose-compiler output implements it: `M` is invoke. */
interface q_2 {
    fun M(p1: Any?, p2: Any?, p3: Any?): Any?
}
