package feedback

import androidx.compose.runtime.Composable
import e1.w_2
import e1.y0_2
import f3.d_2
import f3.e_2
import f3.f0_2
import j3.a0_2
import q3.k_2

// Matches links, `code`, @mentions and words wrapped in *, _ or ~
private val markdownPattern by lazy {
    // Star, underscore and tilde forms accept word characters only, so a phrase with spaces such
    // as "*two words*" stays plain.
    Regex("(https?://[^\\s\\t\\n]+)|(`[^`]+`)|(@\\w+)|(\\*[\\w]+\\*)|(_[\\w]+_)|(~[\\w]+~)")
}

private fun buildSpan(
    match: MatchResult,
    colors: w_2,
    isPrimary: Boolean,
    onPrimary: Long
): Pair<d_2, d_2.d_3<String>?> {
    // The first character picks the style, and 'h' can only come from the link group. Delimiters
    // are trimmed from the displayed text.
    return when (match.value[0]) {
        '`' -> e_2.b(
            match.value.trim('`'),
            f0_2(
                fontFamily = j3.n_2.H.b(),
                fontSize = s3.w_2.f(12),
                baselineShift = q3.a_2(0.2F),
                background = onPrimary
            )
        ) to null
        '@' -> e_2.b(
            match.value,
            f0_2(
                fontWeight = a0_2.H.a(),
                color = if (isPrimary) colors.v() else colors.K()
            )
        ) to d_2.d_3(
            item = match.value.substring(1),
            start = match.range.first,
            end = match.range.last,
            tag = "PERSON"
        )
        '*' -> e_2.b(
            match.value.trim('*'),
            f0_2(fontWeight = a0_2.H.a())
        ) to null
        'h' -> {
            e_2.b(
                match.value,
                f0_2(color = if (isPrimary) colors.v() else colors.K())
            ) to d_2.d_3(
                item = match.value,
                start = match.range.first,
                end = match.range.last,
                tag = "LINK"
            )
        }
        '_' -> e_2.b(
            match.value.trim('_'),
            f0_2(fontStyle = j3.w_2.b.a())
        ) to null
        '~' -> e_2.b(
            match.value.trim('~'),
            f0_2(textDecoration = k_2.b.b())
        ) to null
        else -> {
            // Any other match is kept as unstyled text.
            d_2(match.value) to null
        }
    }
}

@Composable
fun messageFormatter(text: String, primary: Boolean): d_2 {
    val matches = markdownPattern.findAll(text)
    // Index just past the previous match. Text between matches is copied unstyled.
    var lastIndex = 0
    return d_2.b_2().apply {
        // Code spans get a background that depends on whether the message is primary.
        val onPrimary =
            if (primary) y0_2.a().N() else y0_2.a().P()
        for (match in matches) {
            append(text.slice(lastIndex until match.range.first))
            val (spanText, extraInfo) = buildSpan(
                match,
                y0_2.a(),
                isPrimary = primary,
                onPrimary
            )
            append(spanText)
            extraInfo?.let {
                addStringAnnotation(
                    tag = it.d(),
                    annotation = it.a(),
                    start = it.b(),
                    end = it.c()
                )
            }
            // range.last is inclusive, so the next plain segment starts one past it.
            lastIndex = match.range.last + 1
        }
        // findAll returns a lazy sequence, so none() runs the search again. After matches only the
        // tail is added: for "hi *yo* ok" the match spans 3..6, lastIndex is 7, and " ok" follows.
        if (!matches.none()) {
            append(text.slice(lastIndex..text.lastIndex))
        } else {
            append(text)
        }
    }.o()
}
