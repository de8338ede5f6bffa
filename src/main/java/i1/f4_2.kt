package i1

/** Adapter: `i1.f4_2` is androidx.compose.runtime.State. */
typealias f4_2<T> = androidx.compose.runtime.State<T>
