/*
 * Holds three composable lambdas as reassignable properties of one object: a search list screen in
 * its loading state, the search-app title text in the theme's on-surface color, and a back icon
 * tinted with the theme's icon color.
 */
package app.clone.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.R
import app.ui.icons.AppIcons
import ui.theme.AppTheme

internal object `ComposableSingletons$SearchAppListScreenKt` {
  /**
   * Every callback is a no-op, the query is empty and search is inactive, so this screen only
   * shows the Loading state and reacts to no input.
   */
  public var `lambda$686535421`: @Composable () -> Unit = {
    val searchQuery: TextFieldValue = TextFieldValue(text = "")
    SearchListScreen(
        false,
        searchQuery = searchQuery,
        onQueryChange = {},
        isSearchActive = false,
        onFocusChanged = {},
        onSearchCleared = {},
        onAppClick = { _, _ -> },
        onAppLongClick = { _, _ -> },
        onActionClick = {},
        modifier = Modifier,
        uiState = SearchAppListUiState.Loading,
    )
  }

  public var `lambda$-347561579`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.search_app), color = AppTheme.colors.onSurface)
  }

  public var `lambda$-939911530`: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.Back, contentDescription = "navigation back", tint =
        AppTheme.colors.iconTint)
  }
}
