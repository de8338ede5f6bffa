package accessor

/** Reads one field of the value being formatted. */
typealias Accessor = (Any?) -> Any?
