package feedback

import account.Message
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import time.Clock

/** The author of the messages the user sends; the replies come from the support side. */
private const val ME = "me"

/**
 * The feedback chat: the stored messages newest at the bottom, a field to write one, and a button
 * that jumps back to the newest once the list is scrolled up. Back hands NavigationEvent.Back on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConverScreen(onBack: (Any) -> Unit, viewModel: FeedbackViewModel) {
    val state by viewModel.messages.collectAsState()
    val messages = (state as? MessagesState.Messages)?.messages.orEmpty()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val scrolledUp by remember { derivedStateOf { listState.firstVisibleItemIndex != 0 } }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ConverScreenSingletons.titleContent,
                navigationIcon = {
                    IconButton(onClick = { onBack(ConverScreenRoute.NavigationEvent.Back) }, content = ConverScreenSingletons.navigationIconContent)
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            AnimatedVisibility(visible = messages.isEmpty(), content = ConverScreenSingletons.captionContent)
            Box(Modifier.weight(1f)) {
                // Newest first in the list, drawn from the bottom up.
                LazyColumn(state = listState, reverseLayout = true, modifier = Modifier.fillMaxSize()) {
                    items(messages) { MessageItem(it) }
                }
                if (scrolledUp) {
                    ExtendedFloatingActionButton(
                        onClick = { scope.launch { listState.animateScrollToItem(0) } },
                        icon = composable(JumpToBottomComposables.instance.paddedIconLambda),
                        text = composable(JumpToBottomComposables.instance.labelLambda),
                        modifier = Modifier.align(Alignment.BottomCenter).padding(8.dp)
                    )
                }
            }
            UserInput(onSend = { text ->
                viewModel.sendMessage(Message(author = ME, content = text, timestamp = Clock.now()))
                scope.launch { listState.scrollToItem(0) }
            })
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun composable(piece: am.p_2) = piece as @Composable () -> Unit

@Composable
private fun MessageItem(message: Message) {
    val mine = message.author == ME
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start
    ) {
        if (!mine) {
            Image(
                painter = painterResource(message.authorImage),
                contentDescription = message.author,
                modifier = Modifier.size(40.dp).clip(CircleShape)
            )
        }
        Column(Modifier.padding(start = 8.dp), horizontalAlignment = if (mine) Alignment.End else Alignment.Start) {
            Text(text = message.author, style = MaterialTheme.typography.labelMedium)
            Surface(
                color = if (mine) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(12.dp)
            ) {
                Text(text = messageFormatter(message.content, mine), modifier = Modifier.padding(12.dp))
            }
            message.image?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(160.dp)) }
            message.video?.let { SafeExoPlayer(Uri.parse(it)) }
        }
    }
}

@Composable
private fun UserInput(onSend: (String) -> Unit) {
    var text by rememberSaveable { mutableStateOf("") }
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(value = text, onValueChange = { text = it }, modifier = Modifier.weight(1f))
        Button(
            onClick = { onSend(text); text = "" },
            enabled = text.isNotBlank(),
            modifier = Modifier.padding(start = 8.dp),
            content = UserInputSingletons.buttonLabel
        )
    }
}
