/*
 * Defines twelve fixed UI pieces for a virtual app detail screen: a title, a back-arrow icon, six
 * text button labels and four icon-plus-text button contents. Each field is built once, on first
 * use of the object, by passing a fixed integer key, false and an anonymous p_2 or q_2
 * implementation to d_2.b. A caller reaches a piece through v(p1, p2) or M(p1, p2, p3), which cast
 * the raw arguments and forward them to a typed content method. Every content method runs in one
 * order: a skip test on the changed flags, an o_2.M()-guarded o_2.U call, the drawing calls, then
 * an o_2.M()-guarded o_2.T call. Drawing reads strings from StringIds, colors from AppTheme and
 * images from AppIcons, each through the composer it is given, and no field reads another field.
 */
package app.virtualapp

import am.p_2
import am.q_2
import app.resources.StringIds
import icons.AppIcons
import a3.g_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import c2.r1_2
import e1.f3_2k as f3_2
import e1.v0_2
import e1.y0_2
import f3.u0_2
import g0.k_2
import g0.w0_2
import g0.z0_2
import i1.l_2
import i1.o_2
import q1.d_2
import s3.h_2
import theme.AppTheme

// Composable lambdas shared by the virtual app detail screen, each created once with a fixed key.
object VirtualAppDetailSingletons {
    /**
     * Two-argument piece that shows the detail title string in the theme's titleColor. The key
     * -2103306379 given to d_2.b is repeated as the first argument of o_2.U below, and the code
     * keeps the two equal.
     */
    val titleText: p_2 =
        d_2.b(
            -2103306379,
            false,
            object : p_2 {
                // Untyped entry point required by p_2. p1 must be an l_2 and p2 a Number, or a
                // cast throws. The Unit returned by content is what v returns.
                override fun v(
                    p1: Any?,
                    p2: Any?,
                ): Any? {
                    // Smart-casts p1 for the call below. Any other type throws ClassCastException
                    // before anything is drawn.
                    p1 as l_2
                    // p2 arrives boxed, so it is read as a Number and narrowed with toInt. A null
                    // p2 makes the cast throw.
                    return content(p1, (p2 as Number).toInt())
                }

                // Does the actual drawing for titleText. Of the changed flags, only the low two
                // bits are tested.
                fun content(
                    composer: l_2,
                    changed: Int,
                ) {
                    // Skip test traced: changed = 2 gives (2 and 3) = 2, so the outcome rests on
                    // composer.u(). changed = 3 or 0 gives 3 or 0, and the text is drawn whatever
                    // u() would return. u() is called only when the first half holds.
                    if ((changed and 0x3) == 0x2 && composer.u()) {
                        // On this path only A() runs: no o_2.U, no text and no o_2.T on this pass.
                        composer.A()
                    } else {
                        // The o_2.U call here and the o_2.T call after the text sit behind the
                        // same o_2.M() check. Removing one guard or call without the other breaks
                        // their pairing around the drawing.
                        if (o_2.M()) {
                            // Receives this lambda's key, the incoming changed flags, -1 and a
                            // fixed descriptive string. None of these values is read anywhere else
                            // in this object.
                            o_2.U(
                                -2103306379,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-2103306379.<anonymous> (VirtualAppDetailScreen.kt:386)"
                            )
                        }
                        // Only text, color, composer and the three trailing integers carry values.
                        // The other options are zeros, nulls and false. The string and the color
                        // are both read through composer on each pass that reaches here. The
                        // trailing 131066 differs from the 131070 of the plain labels, so keep
                        // each trailing integer with the argument list it came with.
                        f3_2.b(
                            text = g_2.a(StringIds.detailTitle, composer, 0),
                            modifier = null,
                            color = AppTheme.instance.colors(composer, AppTheme.stable).titleColor(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131066
                        )
                        // Closes the o_2.U call made above. It comes after the text so that the
                        // drawing falls between the two calls.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Two-argument piece that draws the back arrow tinted with the theme's iconTint. It uses the
     * same 0x3/0x2 skip test as titleText.
     */
    val navigationIcon: p_2 =
        d_2.b(
            -1136712074,
            false,
            object : p_2 {
                // Same contract as titleText's v: an l_2 and a boxed Number, or a cast throws.
                override fun v(
                    p1: Any?,
                    p2: Any?,
                ): Any? {
                    // A wrong first argument fails here, before content is reached.
                    p1 as l_2
                    // The boxed flags are unboxed to Int. The Unit result passes straight back to
                    // the caller.
                    return content(p1, (p2 as Number).toInt())
                }

                // Draws one icon call between the paired o_2.U and o_2.T calls.
                fun content(
                    composer: l_2,
                    changed: Int,
                ) {
                    // Only the low two bits matter: changed = 6 gives (6 and 3) = 2 and can still
                    // skip, while changed = 5 gives 1 and always draws.
                    if ((changed and 0x3) == 0x2 && composer.u()) {
                        // Skipping returns without calling v0_2.c or either o_2 call.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Key -1136712074 matches the one given to d_2.b for this field.
                            o_2.U(
                                -1136712074,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-1136712074.<anonymous> (VirtualAppDetailScreen.kt:394)"
                            )
                        }
                        // v0_2.c gets the arrowBack image, a literal description, null, the tint,
                        // the composer, 0x30 and 0x4. This description is the one string in the
                        // object not looked up through g_2.a, so it does not come from StringIds.
                        v0_2.c(
                            AppIcons.instance.arrowBack(),
                            "navigation back",
                            null,
                            AppTheme.instance.colors(composer, AppTheme.stable).iconTint(),
                            composer,
                            0x30,
                            0x4
                        )
                        // Ends the o_2.U call above under the same guard.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Three-argument piece with a w0_2 first argument. It shows primaryButtonText and styles it
     * through a u0_2 built from r1_2.b.i() instead of through the color argument.
     */
    val primaryButtonLabel: q_2 =
        d_2.b(
            -1431705685,
            false,
            object : q_2 {
                // Arguments must come in the order scope, composer, boxed flags. Each is cast to
                // its type, so a swapped order throws.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // A non-w0_2 first argument throws here, before the composer is even cast.
                    p1 as w0_2
                    // The composer is the second argument here, not the first as in the
                    // two-argument pieces.
                    p2 as l_2
                    // The third argument is unboxed the same way p2 is in the two-argument pieces.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws the primary label. changed is tested against 0x11 rather than 0x3.
                fun content(
                    scope: w0_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // Traced: changed = 16 gives (16 and 17) = 16, and so does 18, so both depend
                    // on composer.u(). changed = 17 gives 17 and changed = 0 gives 0, and both
                    // always draw.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // Skipping leaves out the text call and both o_2 calls.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // The first argument repeats this field's d_2.b key, -1431705685.
                            o_2.U(
                                -1431705685,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-1431705685.<anonymous> (VirtualAppDetailScreen.kt:820)"
                            )
                        }
                        // color stays 0, and the look comes from the u0_2 style below. Of its
                        // twenty-six arguments, only the first, r1_2.b.i(), and the mask 16777214
                        // are not zero or null. The trailing 1572864 appears only in the two calls
                        // that build such a style. There, 65534 takes the place of 131070.
                        f3_2.b(
                            text = g_2.a(StringIds.primaryButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = u0_2(
                                r1_2.b.i(),
                                0.toLong(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                0.toLong(),
                                null,
                                null,
                                null,
                                0.toLong(),
                                null,
                                null,
                                null,
                                0,
                                0,
                                0.toLong(),
                                null,
                                null,
                                null,
                                0,
                                0,
                                null,
                                16777214,
                                null
                            ),
                            composer = composer,
                            0,
                            1572864,
                            65534
                        )
                        // Closes the o_2.U call opened before the text.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Plain label that shows outlinedButtonText with no color and no style. It has the same call
     * shape as tonalButtonLabel, apart from the string and the key.
     */
    val outlinedButtonLabel: q_2 =
        d_2.b(
            -1617632424,
            false,
            object : q_2 {
                // Same cast order as the other q_2 pieces: w0_2, l_2, boxed flags.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // The w0_2 cast fails first if the caller passes a different scope type.
                    p1 as w0_2
                    // The composer is taken from the middle position.
                    p2 as l_2
                    // Unboxes the flags and returns content's Unit.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws the outlined label text only.
                fun content(
                    scope: w0_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // Same 0x11 test: 16 may skip depending on u(), while 1 or 17 always draws.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // No o_2 calls happen on this path.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // The key argument matches -1617632424 above.
                            o_2.U(
                                -1617632424,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-1617632424.<anonymous> (VirtualAppDetailScreen.kt:855)"
                            )
                        }
                        // Everything but text, composer and the trailing integers is left at zero,
                        // null or false, with 131070 last.
                        f3_2.b(
                            text = g_2.a(StringIds.outlinedButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131070
                        )
                        // Paired end call for the o_2.U above.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Shows tonalButtonText with default color and style. coloredTonalButtonLabel further down
     * shows the same string with a theme color.
     */
    val tonalButtonLabel: q_2 =
        d_2.b(
            -572876488,
            false,
            object : q_2 {
                // Casts the three raw arguments in the fixed order, or throws.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // Requires a w0_2, like the other label pieces.
                    p1 as w0_2
                    // Second argument is the composer.
                    p2 as l_2
                    // Boxed flags are narrowed to Int.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws one text call.
                fun content(
                    scope: w0_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // Traced: 0x10 can skip through u(), while 0x11 and 0x00 draw.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // Returns having drawn nothing on this pass.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Repeats key -572876488.
                            o_2.U(
                                -572876488,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-572876488.<anonymous> (VirtualAppDetailScreen.kt:863)"
                            )
                        }
                        // Same arguments as outlinedButtonLabel except the StringIds entry.
                        f3_2.b(
                            text = g_2.a(StringIds.tonalButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131070
                        )
                        // Closes the guarded pair.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    // Held without a getter.
    private val textButtonLabel: q_2 =
        d_2.b(
            -516671169,
            false,
            object : q_2 {
                // Same three-argument contract as the other label pieces: w0_2, l_2, boxed Number.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // Throws for any first argument that is not a w0_2.
                    p1 as w0_2
                    // The composer cast comes second.
                    p2 as l_2
                    // Unboxes the flags and forwards to content.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws textButtonText with a style taken from y0_2.
                fun content(
                    scope: w0_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // Same skip rule: (changed and 0x11) must equal 0x10 before u() is consulted.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // Skipping leaves out the style lookup as well as the text.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Key -516671169, as given to d_2.b.
                            o_2.U(
                                -516671169,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-516671169.<anonymous> (VirtualAppDetailScreen.kt:1237)"
                            )
                        }
                        // style is y0_2.a.c(composer, y0_2.b).k(), read through the composer on
                        // each drawn pass. 65534 goes with this style argument, while the middle
                        // trailing integer stays 0, unlike the u0_2-styled labels.
                        f3_2.b(
                            text = g_2.a(StringIds.textButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = y0_2.a.c(composer, y0_2.b).k(),
                            composer = composer,
                            0,
                            0,
                            65534
                        )
                        // End call matching the o_2.U above.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Shows secondaryButtonText with a u0_2 style whose argument list is identical to
     * primaryButtonLabel's. The two fields differ only in string and key.
     */
    val secondaryButtonLabel: q_2 =
        d_2.b(
            -215524254,
            false,
            object : q_2 {
                // Casts the arguments in the order w0_2, l_2, Number, and throws on mismatch.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // First argument must be the w0_2 scope.
                    p1 as w0_2
                    // Composer in the middle position.
                    p2 as l_2
                    // Flags unboxed to Int.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws the secondary label.
                fun content(
                    scope: w0_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // 16 and 18 hand the decision to u(), while 17 and 0 always draw.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // Nothing is drawn and no o_2 call is made.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Repeats key -215524254.
                            o_2.U(
                                -215524254,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-215524254.<anonymous> (VirtualAppDetailScreen.kt:834)"
                            )
                        }
                        // Same color 0, u0_2 style and trailing 1572864 and 65534 as
                        // primaryButtonLabel. Editing one style list without the other makes the
                        // two labels diverge.
                        f3_2.b(
                            text = g_2.a(StringIds.secondaryButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = u0_2(
                                r1_2.b.i(),
                                0.toLong(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                0.toLong(),
                                null,
                                null,
                                null,
                                0.toLong(),
                                null,
                                null,
                                null,
                                0,
                                0,
                                0.toLong(),
                                null,
                                null,
                                null,
                                0,
                                0,
                                null,
                                16777214,
                                null
                            ),
                            composer = composer,
                            0,
                            1572864,
                            65534
                        )
                        // Closes the guarded pair.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Three-argument piece whose first argument is a k_2, not a w0_2. It emits an icon, a z0_2.a
     * call and a text, all keyed to firstFilledButtonText.
     */
    val firstFilledButtonContent: q_2 =
        d_2.b(
            -37244128,
            false,
            object : q_2 {
                // Although the type is q_2 like the labels, the cast below needs a k_2, so this
                // field cannot stand in for a label field.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // Passing a w0_2 here throws ClassCastException.
                    p1 as k_2
                    // Composer taken from the second position.
                    p2 as l_2
                    // Unboxes the flags and forwards.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws three calls in a fixed order: icon, z0_2.a, text.
                fun content(
                    scope: k_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // Same 0x11/0x10 test: changed = 16 may skip through u(), while changed = 1
                    // draws all three calls.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // Skipping leaves out all three drawing calls.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Key -37244128, as given to d_2.b.
                            o_2.U(
                                -37244128,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-37244128.<anonymous> (VirtualAppDetailScreen.kt:1432)"
                            )
                        }
                        // The same StringIds entry feeds this call and the text below, so both get
                        // the string g_2.a returns for one id. The sixth argument is 0x0 here,
                        // where navigationIcon passes 0x30.
                        v0_2.c(
                            AppIcons.instance.firstFilledButtonIcon(),
                            g_2.a(StringIds.firstFilledButtonText, composer, 0),
                            null,
                            AppTheme.instance.colors(composer, AppTheme.stable).iconTint(),
                            composer,
                            0x0,
                            0x4
                        )
                        // z0_2.a receives Modifier passed through v_2.i with h_2.p(2), plus 6. It
                        // sits between the icon and the text, so moving it changes the order in
                        // which the three calls reach the composer.
                        z0_2.a(
                            v_2.i(
                                Modifier,
                                h_2.p(2)
                            ),
                            composer,
                            6
                        )
                        // Plain text with 131070 last, like the plain labels.
                        f3_2.b(
                            text = g_2.a(StringIds.firstFilledButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131070
                        )
                        // Closes the o_2.U call made before the icon.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Same three-call shape as firstFilledButtonContent, using thirdFilledButtonIcon and
     * thirdFilledButtonText.
     */
    val thirdFilledButtonContent: q_2 =
        d_2.b(
            -494563909,
            false,
            object : q_2 {
                // Requires k_2, l_2 and Number in that order.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // A non-k_2 scope throws here.
                    p1 as k_2
                    // Second argument cast to l_2.
                    p2 as l_2
                    // Flags narrowed to Int.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Icon, z0_2.a, then text.
                fun content(
                    scope: k_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // Only bits 0 and 4 of changed are examined.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // Skip path: none of the three calls run.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Repeats key -494563909.
                            o_2.U(
                                -494563909,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$-494563909.<anonymous> (VirtualAppDetailScreen.kt:1456)"
                            )
                        }
                        // Icon call with thirdFilledButtonText looked up once here and again for
                        // the text.
                        v0_2.c(
                            AppIcons.instance.thirdFilledButtonIcon(),
                            g_2.a(StringIds.thirdFilledButtonText, composer, 0),
                            null,
                            AppTheme.instance.colors(composer, AppTheme.stable).iconTint(),
                            composer,
                            0x0,
                            0x4
                        )
                        // Same z0_2.a call as in the other filled contents, with h_2.p(2) and 6.
                        z0_2.a(
                            v_2.i(
                                Modifier,
                                h_2.p(2)
                            ),
                            composer,
                            6
                        )
                        // Text call with default styling.
                        f3_2.b(
                            text = g_2.a(StringIds.thirdFilledButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131070
                        )
                        // End call for the guarded pair.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Shows tonalButtonText in the theme's tonalButtonTextColor. It ends with 131066, as titleText
     * does, the other text call that passes a color.
     */
    val coloredTonalButtonLabel: q_2 =
        d_2.b(
            1309508918,
            false,
            object : q_2 {
                // Casts w0_2, l_2 and Number in that order, and throws otherwise.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // Label scope type, not the k_2 of the filled contents.
                    p1 as w0_2
                    // Composer in the middle position.
                    p2 as l_2
                    // Flags unboxed.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws the colored tonal label.
                fun content(
                    scope: w0_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // 0x10 may skip through u(), while 0x11 draws.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // The color lookup is not made when skipping.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Key 1309508918, positive unlike most keys here, matching d_2.b
                            // above.
                            o_2.U(
                                1309508918,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$1309508918.<anonymous> (VirtualAppDetailScreen.kt:1023)"
                            )
                        }
                        // The color is read through composer on each drawn pass. Everything else
                        // except the text is left at zero, null or false.
                        f3_2.b(
                            text = g_2.a(StringIds.tonalButtonText, composer, 0),
                            modifier = null,
                            color = AppTheme.instance.colors(composer, AppTheme.stable).tonalButtonTextColor(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131066
                        )
                        // Closes the guarded pair.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Icon-plus-text content for secondFilledButtonIcon and secondFilledButtonText. It is declared
     * after the third and the colored tonal fields, and because no field reads another,
     * declaration order carries no dependency.
     */
    val secondFilledButtonContent: q_2 =
        d_2.b(
            1629258903,
            false,
            object : q_2 {
                // Requires k_2, l_2 and Number.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // A wrong scope type throws here.
                    p1 as k_2
                    // Composer is the second argument.
                    p2 as l_2
                    // Flags narrowed to Int.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Icon, z0_2.a, text, in that order.
                fun content(
                    scope: k_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // changed = 16 may skip through u(), while changed = 0 always draws.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // No drawing and no o_2 calls.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Repeats key 1629258903.
                            o_2.U(
                                1629258903,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$1629258903.<anonymous> (VirtualAppDetailScreen.kt:1443)"
                            )
                        }
                        // Uses secondFilledButtonText, which the text below also uses.
                        v0_2.c(
                            AppIcons.instance.secondFilledButtonIcon(),
                            g_2.a(StringIds.secondFilledButtonText, composer, 0),
                            null,
                            AppTheme.instance.colors(composer, AppTheme.stable).iconTint(),
                            composer,
                            0x0,
                            0x4
                        )
                        // Same z0_2.a arguments as the other three filled contents.
                        z0_2.a(
                            v_2.i(
                                Modifier,
                                h_2.p(2)
                            ),
                            composer,
                            6
                        )
                        // Default-styled text with 131070 last.
                        f3_2.b(
                            text = g_2.a(StringIds.secondFilledButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131070
                        )
                        // End call for the guarded pair.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )

    /**
     * Last icon-plus-text content, using fourthFilledButtonIcon and fourthFilledButtonText.
     */
    val fourthFilledButtonContent: q_2 =
        d_2.b(
            981075800,
            false,
            object : q_2 {
                // Same k_2, l_2, Number contract as the other filled contents.
                override fun M(
                    p1: Any?,
                    p2: Any?,
                    p3: Any?,
                ): Any? {
                    // A non-k_2 first argument throws.
                    p1 as k_2
                    // Composer cast from the second position.
                    p2 as l_2
                    // Unboxes the flags and returns content's Unit.
                    return content(p1, p2, (p3 as Number).toInt())
                }

                // Draws the fourth button's icon, z0_2.a and text.
                fun content(
                    scope: k_2,
                    composer: l_2,
                    changed: Int,
                ) {
                    // Traced: 18 gives 16 and defers to u(), while 17 gives 17 and draws.
                    if ((changed and 0x11) == 0x10 && composer.u()) {
                        // Skipping leaves out all three calls.
                        composer.A()
                    } else {
                        if (o_2.M()) {
                            // Key 981075800, matching d_2.b above.
                            o_2.U(
                                981075800,
                                changed,
                                -1,
                                "com.jalbetro.compose.feature.page.virtualapp.ComposableSingletons\$VirtualAppDetailScreenKt.lambda$981075800.<anonymous> (VirtualAppDetailScreen.kt:1469)"
                            )
                        }
                        // Icon call with fourthFilledButtonText looked up here and again for the
                        // text.
                        v0_2.c(
                            AppIcons.instance.fourthFilledButtonIcon(),
                            g_2.a(StringIds.fourthFilledButtonText, composer, 0),
                            null,
                            AppTheme.instance.colors(composer, AppTheme.stable).iconTint(),
                            composer,
                            0x0,
                            0x4
                        )
                        // Same z0_2.a call between icon and text.
                        z0_2.a(
                            v_2.i(
                                Modifier,
                                h_2.p(2)
                            ),
                            composer,
                            6
                        )
                        // Text call with all options at defaults and 131070 last.
                        f3_2.b(
                            text = g_2.a(StringIds.fourthFilledButtonText, composer, 0),
                            modifier = null,
                            color = 0.toLong(),
                            fontSize = 0.toLong(),
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0.toLong(),
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0.toLong(),
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            0,
                            0,
                            131070
                        )
                        // Closes the o_2.U call opened before the icon.
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }
            }
        )
}
