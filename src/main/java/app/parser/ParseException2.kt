/*
 * Exception whose message comes from passing the ParseError list to formatErrors.
 */
package app.parser

class ParseException2(errors: List<ParseError>) : Exception(
    formatErrors(errors)
)
