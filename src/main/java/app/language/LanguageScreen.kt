/*
 * Shows a language picker and links its view model to navigation. The first effect forwards each
 * event from viewModel.actions to navigateToGraph, and the UI state is collected with lifecycle
 * awareness. Clicks in the list go back to the view model as actions. A second effect calls
 * resetLanguage once with the current context.
 */
package app.language

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.language.LanguageScreenRoute.LanguageEvent as NavigationEvent
import app.resources.StringIds
import app.ui.item.OutlineItem
import app.ui.outline.OutlineShape

import topbar.WeTopBar

import ui.scaffold.WeScaffold

@Composable
fun LanguageScreen(
    viewModel: LanguageViewModel,
    navigateToGraph: (NavigationEvent) -> Unit
) {

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.actions.collect { event ->
            navigateToGraph(event)
        }
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    LanguageScreenUi(uiState, viewModel::onAction)

    // Runs once on entry, after the collector above has been launched in the same composition.
    LaunchedEffect(Unit) {
        viewModel.resetLanguage(context)
    }
}


@Composable
fun LanguageScreenUi(uiState: LanguageScreenUiState, onAction: (LanguageScreenAction) -> Unit) {
    val context = LocalContext.current

    WeScaffold(contentB = {
        WeTopBar(
            title = stringResource(StringIds.languageTitle),
            action = { onAction(LanguageScreenAction.OnClickBack) }
        )
    }) {

        LazyColumn() {
            // The row equal to usingLanguage is the only one marked selected.
            items(uiState.appLanguageList) { lang ->
                OutlineItem(
                    text = lang.displayName(context),
                    selected = lang == uiState.usingLanguage,
                    onClick = { onAction(LanguageScreenAction.OnLanguageClick(lang, context)) },
                    shape = OutlineShape.PaddingStart
                )
            }
        }
    }
}
