/*
 * Singleton a_2 whose u() returns fixed text saying input remains unconsumed.
 */
package app.parser

import am.a_2

object UnconsumedInputMessage : a_2 {
    override fun u(): String {
        return "There is more input to consume"
    }
}
