/*
 * Pairs an input position with its a_2 message for reporting.
 */
package app.parser

import am.a_2

class ParseError(
    val position: Int,
    val message: a_2
)
