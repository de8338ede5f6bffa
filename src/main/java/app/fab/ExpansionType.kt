/*
 * Selects how the menu opens: a circle with a dp radius, or linear.
 */
package app.fab

sealed class ExpansionType

class CircularExpansion(val radius: Int) : ExpansionType()

data object LinearExpansion : ExpansionType()
