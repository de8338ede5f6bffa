/*
 * Holds one untyped value, either an Int position on success or a ParseError on failure. Callers
 * tell the two apart by runtime type.
 */
package app.parser

import am.a_2

@JvmInline
value class ParseResult private constructor(val value: Any?) {
    companion object {
        fun success(position: Int): ParseResult {
            return ParseResult(position)
        }

        fun failure(position: Int, message: a_2): ParseResult {
            return ParseResult(
                ParseError(
                    position = position,
                    message = message
                )
            )
        }
    }
}
