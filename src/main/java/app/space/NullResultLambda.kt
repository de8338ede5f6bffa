/*
 * A one-argument function object that ignores its argument and always returns null.
 */
package app.space

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(unused: Any?): Nothing? = null
}
