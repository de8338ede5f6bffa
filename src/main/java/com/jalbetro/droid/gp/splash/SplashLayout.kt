package com.jalbetro.droid.gp.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.jalbetro.apptool.gp.R

/**
 * The launcher's page: the animation fades in on start and out when it has played, over the app's
 * title and the start-up progress (0 to 100) while the start-up work runs.
 */
@Composable
fun SplashLayout(
    lottieProgress: () -> Float,
    startForeground: Boolean,
    endForeground: Boolean,
    lottieResult: LottieComposition?,
    animationActive: Boolean,
    isOnline: Int,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedVisibility(visible = startForeground && endForeground, enter = fadeIn(), exit = fadeOut()) {
            LottieAnimation(composition = lottieResult, progress = lottieProgress, modifier = Modifier.size(160.dp))
        }
        Text(text = stringResource(R.string.splash_title), style = MaterialTheme.typography.headlineSmall)
        if (animationActive) {
            LinearProgressIndicator(
                progress = { isOnline / 100f },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            )
        }
    }
}
