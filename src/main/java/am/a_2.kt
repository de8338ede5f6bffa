package am

/** `am.a_2` is Function0. */
typealias a_2 = () -> Unit
