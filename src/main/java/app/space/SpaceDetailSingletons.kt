/*
 * Builds twenty-two lambda values once, when the object is first accessed, each by handing an
 * integer key, false and an anonymous object to d_2.b; twenty-one implement p_2 and one,
 * buttonIconLambda, implements q_2. Each object's v or M entry point casts its untyped arguments
 * and forwards them to a typed content method, which either calls composer.A() or draws exactly
 * one thing. Twelve bodies draw an AppIcons entry through v0_2.c, and ten draw text that g_2.a
 * resolves from StringIds and passes to f3_2.b. Every drawing call sits between o_2.U and o_2.T,
 * both gated on o_2.M(), and o_2.U always receives the same key that was given to d_2.b.
 */
package app.space

import a3.g_2
import am.p_2
import am.q_2
import c2.r1_2
import e1.f3_2
import e1.v0_2
import g0.w0_2
import i1.l_2
import i1.o_2
import icons.AppIcons
import q1.d_2
import app.resources.StringIds

// Shared composable lambdas for the space detail screen; each one skips its body
// when the composer reports that nothing changed.
object SpaceDetailSingletons {
    /**
     * Field of type p_2 that d_2.b builds from the key 1825140171, the flag false and the
     * anonymous p_2 below; the same key reappears as the first argument of o_2.U, and every field
     * in this object keeps those two values equal.
     */
    val navigationBackIconLambda: p_2 = d_2.b(
        1825140171,
        false,
        object : p_2 {
            // Typed body for one call: changed carries the caller's flags, and composer is read by
            // the skip check and then passed through to the drawing call.
            fun content(composer: l_2, changed: Int) {
                // The body runs unless the two low bits of changed equal 2 and composer.u()
                // returns true. For example, changed = 3 gives 3 and 3 = 3, so the body runs
                // without asking composer.u(), while changed = 6 gives 6 and 3 = 2, so
                // composer.u() decides; because || short-circuits, composer.u() is only called
                // when the low bits are 2.
                if ((changed and 3) != 2 || !composer.u()) {
                    // o_2.U is reached only when o_2.M() is true; it receives the key, the
                    // incoming changed value, -1 and a fixed label string naming this lambda.
                    if (o_2.M()) {
                        o_2.U(
                            1825140171,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$1825140171.<anonymous> (SpaceDetailScreen.kt:323)"
                        )
                    }
                    // Draws AppIcons.navigationBack with "navigation back" as the second argument,
                    // null third, and fourth a value read through pj.d_2.a.a(composer,
                    // pj.d_2.b).t(), followed by composer and the constants 48 and 4; the .t()
                    // value is looked up again on every run that is not skipped.
                    v0_2.c(
                        AppIcons.navigationBack,
                        "navigation back",
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    // o_2.T follows the drawing call under the same o_2.M() test as o_2.U, so the
                    // drawing sits between the two; any drawing call added to this body belongs
                    // inside this bracket.
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path: composer.A() is the only call made, so no icon is drawn and
                    // neither o_2.U nor o_2.T runs.
                    composer.A()
                }
            }

            // Untyped entry point for p_2: p1 must be an l_2, and p2 may be any Number, which
            // toInt narrows (a Long 5L becomes 5). Any other argument, including null, makes the
            // cast throw before content runs; otherwise the call always returns Unit.
            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Same structure as navigationBackIconLambda, keyed -856855201; only the icon and its second
     * argument differ.
     */
    val expandMenuIconLambda: p_2 = d_2.b(
        -856855201,
        false,
        object : p_2 {
            // Body for the expand-menu icon; v below supplies changed after its toInt conversion.
            fun content(composer: l_2, changed: Int) {
                // Same skip rule: with changed = 2 the low bits are 2, so the outcome rests on
                // composer.u(); with changed = 0 the low bits are 0 and the body always runs.
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -856855201,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-856855201.<anonymous> (SpaceDetailScreen.kt:336)"
                        )
                    }
                    // Draws AppIcons.expandMenu with "expand menu" as the second argument;
                    // expandMenuAltIconLambda passes that same string with a different icon.
                    v0_2.c(
                        AppIcons.expandMenu,
                        "expand menu",
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skipped call: composer.A() runs and nothing is drawn.
                    composer.A()
                }
            }

            // Casts and forwards to content exactly as the other p_2 entry points do, returning
            // Unit.
            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 750225014; its body draws AppIcons.expandMenuAlt.
     */
    val expandMenuAltIconLambda: p_2 = d_2.b(
        750225014,
        false,
        object : p_2 {
            // Typed body, with the same skip and trace bracket as the other icon bodies.
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            750225014,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$750225014.<anonymous> (SpaceDetailScreen.kt:344)"
                        )
                    }
                    // The second argument is "expand menu", identical to the one in
                    // expandMenuIconLambda, so the two calls differ only in the AppIcons entry
                    // passed first.
                    v0_2.c(
                        AppIcons.expandMenuAlt,
                        "expand menu",
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path with no drawing.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * First text field: its body passes a resolved string to f3_2.b instead of passing an icon to
     * v0_2.c.
     */
    val labelTextLambda: p_2 = d_2.b(
        -1463184935,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                // Same skip test as the icon bodies: low bits of changed equal to 2 plus a true
                // composer.u() lead to composer.A() instead of text.
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -1463184935,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-1463184935.<anonymous> (SpaceDetailScreen.kt:361)"
                        )
                    }
                    // g_2.a resolves StringIds.labelText with composer and 0, and the result
                    // becomes f3_2.b's first argument. The third argument is .n() on the same
                    // pj.d_2.a.a(composer, pj.d_2.b) lookup from which the icon bodies read .t().
                    // The trailing 0, 0, 131066 are identical in every text body that uses this
                    // lookup.
                    f3_2.b(
                        g_2.a(
                            StringIds.labelText,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // Closes the trace bracket after the text call, under the same o_2.M() test.
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path: neither g_2.a nor f3_2.b runs, so the string is not resolved.
                    composer.A()
                }
            }

            // Untyped entry point; throws on a non-l_2 first argument or a non-Number second one.
            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 474653084; its body draws AppIcons.trailing.
     */
    val trailingIconLambda: p_2 = d_2.b(
        474653084,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                // Skip test as in the other p_2 bodies.
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            474653084,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$474653084.<anonymous> (SpaceDetailScreen.kt:363)"
                        )
                    }
                    // Passes null as the second argument, as every icon body here does except the
                    // navigation-back, both expand-menu and add-app ones.
                    v0_2.c(
                        AppIcons.trailing,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 1112325968; text body for StringIds.refreshLabel.
     */
    val refreshLabelLambda: p_2 = d_2.b(
        1112325968,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                // Low bits other than 2 force the body: changed = 1 gives 1 and 3 = 1, so the text
                // is drawn whatever composer.u() would return.
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            1112325968,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$1112325968.<anonymous> (SpaceDetailScreen.kt:376)"
                        )
                    }
                    // Same argument list as in labelTextLambda except for StringIds.refreshLabel;
                    // g_2.a runs on every call that is not skipped, so the string is resolved
                    // again each time.
                    f3_2.b(
                        g_2.a(
                            StringIds.refreshLabel,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed -641144237; its body draws AppIcons.leading, the same icon that iconTintLambda draws.
     */
    val leadingIconLambda: p_2 = d_2.b(
        -641144237,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -641144237,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-641144237.<anonymous> (SpaceDetailScreen.kt:378)"
                        )
                    }
                    // The fourth argument reads .t() from pj.d_2.a.a(composer, pj.d_2.b), as every
                    // icon body does except the one in addAppIconLambda, which reads .l().
                    v0_2.c(
                        AppIcons.leading,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed -2108082855; text body for StringIds.editLabel.
     */
    val editLabelLambda: p_2 = d_2.b(
        -2108082855,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -2108082855,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-2108082855.<anonymous> (SpaceDetailScreen.kt:389)"
                        )
                    }
                    // Text call shaped like the one in labelTextLambda, differing only in
                    // StringIds.editLabel.
                    f3_2.b(
                        g_2.a(
                            StringIds.editLabel,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Despite its name, this field draws AppIcons.leading with the same arguments as
     * leadingIconLambda; only the key -170244836 and the label string given to o_2.U differ.
     */
    val iconTintLambda: p_2 = d_2.b(
        -170244836,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -170244836,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-170244836.<anonymous> (SpaceDetailScreen.kt:391)"
                        )
                    }
                    // Identical call to the one in leadingIconLambda, including null as the second
                    // argument and .t() as the fourth.
                    v0_2.c(
                        AppIcons.leading,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 438385077; text body for StringIds.helpLabel.
     */
    val helpLabelLambda: p_2 = d_2.b(
        438385077,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            438385077,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$438385077.<anonymous> (SpaceDetailScreen.kt:416)"
                        )
                    }
                    // Text call shaped like the other themed text calls, differing only in
                    // StringIds.helpLabel.
                    f3_2.b(
                        g_2.a(
                            StringIds.helpLabel,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed -14435208; its body draws AppIcons.expandMenu, the same icon as expandMenuIconLambda,
     * but passes null where that field passes "expand menu".
     */
    val navIconLambda: p_2 = d_2.b(
        -14435208,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -14435208,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-14435208.<anonymous> (SpaceDetailScreen.kt:418)"
                        )
                    }
                    // Icon call with null as the second argument and the shared .t() value.
                    v0_2.c(
                        AppIcons.expandMenu,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed -1156249455; text body for StringIds.buttonLabel, which is a different entry from the
     * StringIds.buttonText that buttonIconLambda resolves.
     */
    val buttonLabelLambda: p_2 = d_2.b(
        -1156249455,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -1156249455,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-1156249455.<anonymous> (SpaceDetailScreen.kt:430)"
                        )
                    }
                    // Text call shaped like the other themed text calls, differing only in
                    // StringIds.buttonLabel.
                    f3_2.b(
                        g_2.a(
                            StringIds.buttonLabel,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 1385247636; its body draws AppIcons.warning.
     */
    val warningIconLambda: p_2 = d_2.b(
        1385247636,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            1385247636,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$1385247636.<anonymous> (SpaceDetailScreen.kt:432)"
                        )
                    }
                    // Icon call with null as the second argument and the shared .t() value.
                    v0_2.c(
                        AppIcons.warning,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed -81690982; text body for StringIds.shareLabel.
     */
    val shareLabelLambda: p_2 = d_2.b(
        -81690982,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -81690982,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-81690982.<anonymous> (SpaceDetailScreen.kt:443)"
                        )
                    }
                    // Text call shaped like the other themed text calls, differing only in
                    // StringIds.shareLabel.
                    f3_2.b(
                        g_2.a(
                            StringIds.shareLabel,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 1856147037; its body draws AppIcons.clear.
     */
    val clearIconLambda: p_2 = d_2.b(
        1856147037,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            1856147037,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$1856147037.<anonymous> (SpaceDetailScreen.kt:445)"
                        )
                    }
                    // Icon call with null as the second argument and the shared .t() value.
                    v0_2.c(
                        AppIcons.clear,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed -1830190346; text body for StringIds.deleteLabel.
     */
    val deleteLabelLambda: p_2 = d_2.b(
        -1830190346,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -1830190346,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-1830190346.<anonymous> (SpaceDetailScreen.kt:456)"
                        )
                    }
                    // Text call shaped like the other themed text calls, differing only in
                    // StringIds.deleteLabel.
                    f3_2.b(
                        g_2.a(
                            StringIds.deleteLabel,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 2011956665; its body draws AppIcons.search.
     */
    val searchIconLambda: p_2 = d_2.b(
        2011956665,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            2011956665,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$2011956665.<anonymous> (SpaceDetailScreen.kt:458)"
                        )
                    }
                    // Icon call with null as the second argument and the shared .t() value.
                    v0_2.c(
                        AppIcons.search,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed -256618758; its body draws AppIcons.trailingAlt, whereas trailingIconLambda draws
     * AppIcons.trailing.
     */
    val trailingIconLambda2: p_2 = d_2.b(
        -256618758,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            -256618758,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$-256618758.<anonymous> (SpaceDetailScreen.kt:470)"
                        )
                    }
                    // Icon call with null as the second argument and the shared .t() value.
                    v0_2.c(
                        AppIcons.trailingAlt,
                        null,
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).t(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Keyed 196201527; text body for StringIds.settingsLabel.
     */
    val settingsLabelLambda: p_2 = d_2.b(
        196201527,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            196201527,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$196201527.<anonymous> (SpaceDetailScreen.kt:468)"
                        )
                    }
                    // Text call shaped like the other themed text calls, differing only in
                    // StringIds.settingsLabel.
                    f3_2.b(
                        g_2.a(
                            StringIds.settingsLabel,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * Despite its name, this body draws text rather than an icon: f3_2.b receives the string that
     * g_2.a resolves from StringIds.titleText.
     */
    val titleIconLambda: p_2 = d_2.b(
        759509852,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            759509852,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$759509852.<anonymous> (SpaceDetailScreen.kt:546)"
                        )
                    }
                    // Uses the same argument list as the other themed text calls, including .n()
                    // as the third argument and 0, 0, 131066 at the end.
                    f3_2.b(
                        g_2.a(
                            StringIds.titleText,
                            composer,
                            0
                        ),
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).n(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path.
                    composer.A()
                }
            }

            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )

    /**
     * The only q_2 field: its object takes three untyped arguments instead of two, and its body
     * draws text from StringIds.buttonText rather than an icon.
     */
    val buttonIconLambda: q_2 = d_2.b(
        1656699974,
        false,
        object : q_2 {
            // Casts p1 to w0_2, p2 to l_2 and p3 to Number, in that order; a wrong type in any
            // position throws before content runs, and otherwise the call always returns Unit.
            override fun M(p1: Any?, p2: Any?, p3: Any?): Any? {
                content(
                    p1 as w0_2,
                    p2 as l_2,
                    (p3 as Number).toInt()
                )
                return Unit
            }

            // Typed body; unlike the p_2 bodies, it tests the skip condition first and returns
            // early, so the drawing path needs no else branch.
            fun content(`$this$Button`: w0_2, composer: l_2, `$changed`: Int) {
                // Skips only when `$changed` and 0x11 is exactly 16 (bit 4 set, bit 0 clear) and
                // composer.u() is true. For example, `$changed` = 16 can skip, while 17 gives 17
                // and 0x11 = 17 and always draws; this mask differs from the "and 3" test the p_2
                // bodies use.
                if ((`$changed` and 0x11) == 16 && composer.u()) {
                    // On skip, composer.A() is called and the return keeps o_2.U, f3_2.b and o_2.T
                    // from running.
                    composer.A()
                    return
                }
                // Opens the trace bracket only on the drawing path, under the same o_2.M() gate as
                // the other bodies.
                if (o_2.M()) {
                    o_2.U(
                        1656699974,
                        `$changed`,
                        -1,
                        "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$1656699974.<anonymous> (SpaceDetailScreen.kt:559)"
                    )
                }
                // The third argument is r1_2.b.i() instead of the theme lookup the other text
                // calls use, and the first trailing integer is 384 where they pass 0; the string
                // comes from StringIds.buttonText.
                f3_2.b(
                    g_2.a(
                        StringIds.buttonText,
                        composer,
                        0
                    ),
                    null,
                    r1_2.b.i(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    384,
                    0,
                    131066
                )
                // o_2.T closes the bracket; no else branch follows, because the skip case has
                // already returned.
                if (o_2.M()) {
                    o_2.T()
                }
            }
        }
    )

    /**
     * Keyed 1717785345; its body draws AppIcons.addApp with "Add App" as the second argument.
     */
    val addAppIconLambda: p_2 = d_2.b(
        1717785345,
        false,
        object : p_2 {
            fun content(composer: l_2, changed: Int) {
                // Same skip test as the other p_2 bodies.
                if ((changed and 3) != 2 || !composer.u()) {
                    if (o_2.M()) {
                        o_2.U(
                            1717785345,
                            changed,
                            -1,
                            "com.jalbetro.compose.feature.page.space.ComposableSingletons\$SpaceDetailScreenKt.lambda\$1717785345.<anonymous> (SpaceDetailScreen.kt:757)"
                        )
                    }
                    // Reads .l() instead of .t() from pj.d_2.a.a(composer, pj.d_2.b), the only
                    // icon body here to do so; its other arguments match those of the other icon
                    // calls, 48 and 4 included.
                    v0_2.c(
                        AppIcons.addApp,
                        "Add App",
                        null,
                        pj.d_2.a.a(composer, pj.d_2.b).l(),
                        composer,
                        48,
                        4
                    )
                    if (o_2.M()) {
                        o_2.T()
                    }
                } else {
                    // Skip path: only composer.A() runs.
                    composer.A()
                }
            }

            // Untyped entry point, casting and forwarding like every other p_2 entry point in this
            // object and returning Unit.
            override fun v(p1: Any?, p2: Any?): Any? {
                content(p1 as l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    )
}
