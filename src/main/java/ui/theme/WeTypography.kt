/*
 * Groups six u0_2 values, one for each named text role.
 */
package ui.theme

import f3.u0_2

data class WeTypography(
    val bgTitle: u0_2,
    val emTitle: u0_2,
    val title: u0_2,
    val desc: u0_2,
    val footnote: u0_2,
    val small: u0_2
)
