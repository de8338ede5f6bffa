/*
 * Converts a chat message's light markup into a styled `AnnotatedString` for Compose. A single
 * regex finds links, backtick code, @mentions and words wrapped in `*`, `_` or `~`. `buildSpan`
 * styles each match by its first character and, for mentions and links, also returns an annotation
 * range. `messageFormatter` copies the plain text between matches, appends each styled span, and
 * attaches the annotation at the span's position in the built string.
 */
package feedback

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

// Matches links, `code`, @mentions and words wrapped in *, _ or ~
private val markdownPattern by lazy {
    // Markers only wrap `\w+`, so `*two words*` stays plain; a link runs up to the next
    // whitespace.
    Regex("(https?://[^\\s\\t\\n]+)|(`[^`]+`)|(@\\w+)|(\\*[\\w]+\\*)|(_[\\w]+_)|(~[\\w]+~)")
}

/**
 * The returned range holds positions in the source text; the caller uses only their difference,
 * not the positions themselves.
 */
private fun buildSpan(
    match: MatchResult,
    colors: ColorScheme,
    isPrimary: Boolean,
    onPrimary: Color
): Pair<AnnotatedString, AnnotatedString.Range<String>?> {
    // Every regex alternative begins with a distinct character, so the first character identifies
    // the kind of match; `h` can only come from the link alternative.
    return when (match.value[0]) {
        '`' -> AnnotatedString(
            match.value.trim('`'),
            SpanStyle(
                fontFamily = FontFamily.Monospace,
                fontSize = 12.sp,
                baselineShift = BaselineShift(0.2F),
                background = onPrimary
            )
        ) to null
        '@' -> AnnotatedString(
            match.value,
            SpanStyle(
                fontWeight = FontWeight.Bold,
                color = if (isPrimary) colors.inversePrimary else colors.primary
            )
        ) to AnnotatedString.Range(
            item = match.value.substring(1),
            start = match.range.first,
            end = match.range.last,
            tag = "PERSON"
        )
        '*' -> AnnotatedString(
            match.value.trim('*'),
            SpanStyle(fontWeight = FontWeight.Bold)
        ) to null
        'h' -> {
            // Links keep their full text and carry the URL itself as the `LINK` annotation.
            AnnotatedString(
                match.value,
                SpanStyle(color = if (isPrimary) colors.inversePrimary else colors.primary)
            ) to AnnotatedString.Range(
                item = match.value,
                start = match.range.first,
                end = match.range.last,
                tag = "LINK"
            )
        }
        '_' -> AnnotatedString(
            match.value.trim('_'),
            SpanStyle(fontStyle = FontStyle.Italic)
        ) to null
        '~' -> AnnotatedString(
            match.value.trim('~'),
            SpanStyle(textDecoration = TextDecoration.LineThrough)
        ) to null
        else -> {
            AnnotatedString(match.value) to null
        }
    }
}

@Composable
fun messageFormatter(text: String, primary: Boolean): AnnotatedString {
    val matches = markdownPattern.findAll(text)
    var lastIndex = 0
    return buildAnnotatedString {
        val onPrimary =
            if (primary) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.surface
        for (match in matches) {
            // Copies the unformatted text lying between the previous match and this one.
            append(text.slice(lastIndex until match.range.first))
            val (spanText, extraInfo) = buildSpan(
                match,
                MaterialTheme.colorScheme,
                isPrimary = primary,
                onPrimary
            )
            // Markers such as backticks are trimmed from the span text, so offsets in the built
            // string drift from the source; the annotation is anchored at `spanStart` in the built
            // string.
            val spanStart = length
            append(spanText)
            extraInfo?.let {
                addStringAnnotation(
                    tag = it.tag,
                    annotation = it.item,
                    start = spanStart,
                    end = spanStart + (it.end - it.start)
                )
            }
            // For "hi *bold* x", the match covers 3..8; "hi " and "bold" are appended, `lastIndex`
            // becomes 9 and " x" is added after the loop.
            lastIndex = match.range.last + 1
        }
        // `findAll` is searched again here; with no matches the whole text is appended unchanged.
        if (!matches.none()) {
            append(text.slice(lastIndex..text.lastIndex))
        } else {
            append(text)
        }
    }
}
