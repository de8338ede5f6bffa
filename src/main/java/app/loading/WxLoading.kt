/*
 * Shows a loading text centred near the top, sliding down from above and fading in when visible
 * becomes true, then sliding back up and fading out when it becomes false.
 */
package app.loading

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import widgets.LoadingText

@Composable
fun WxLoading(
    visible: Boolean,
    topPadding: Int = 100,
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically { -it } + fadeIn(),
        exit = slideOutVertically { -it } + fadeOut()
    ) {
        // Read inside the animated content, so it is resolved only while the text is shown or
        // animating.
        val text = stringResource(StringIds.loading)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding.dp)
        ) {
            LoadingText(
                text = text,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
