/*
 * Shows a consent screen with an agreement text that has tappable term links and one agree button,
 * then records consent and moves on. PrivacyScreen reads state from PrivacyViewModel and builds
 * the agree callback. PrivacyScreenContent chooses what to draw from that state, and PrivacyView
 * stacks Head, Body and Foot. The callback is passed down unchanged to Foot, so a tap runs the
 * consent call first and the navigation to Home second. Nothing is drawn while the state is
 * Loading.
 */
package app.privacy

import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalbetro.apptool.gp.R
import theme.AppTheme

/**
 * ==========================================================
 * 业务编排组件（Screen）
 * 职责：接入 ViewModel、处理副作用（导航）、访问状态管理
 * ==========================================================
 */
@Composable
fun PrivacyScreen(
    modifier: Modifier = Modifier,
    navigateToGraph: (PrivacyScreenRoute.Destination) -> Unit,
    viewModel: PrivacyViewModel
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes only recompose the screen while it is visible.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val isLoading = uiState is PrivacyScreenState.Loading
    // Reports the screen as fully drawn once the state is not Loading, which is the point where
    // PrivacyScreenContent stops drawing nothing.
    ReportDrawnWhen { !isLoading }
    // Keying remember on viewModel and navigateToGraph keeps one lambda across recompositions, so
    // Foot gets the same callback until either key changes.
    PrivacyScreenContent(
        privacyUiState = uiState,
        onAgreeClick = remember(viewModel, navigateToGraph) {
            { consented ->
                viewModel.setPrivacyConsent(
                    versionId = 1,
                    agree = true
                )
                // Navigation comes after the consent call, so Home is requested only once
                // setPrivacyConsent has been called with versionId 1 and agree true.
                navigateToGraph(PrivacyScreenRoute.Destination.Home)
            }
        }
    )
}

/**
 * ==========================================================
 * UI 布局组件（Content）
 * 职责：仅负责根据 privacyUiState 渲染 UI，不接触具体的 ViewModel
 * ==========================================================
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PrivacyScreenContent(
    privacyUiState: PrivacyScreenState,
    onAgreeClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading renders nothing at all, with no spinner, so the screen stays blank until Success
    // arrives.
    when (privacyUiState) {
        PrivacyScreenState.Loading -> {}
        is PrivacyScreenState.Success -> {
            // Zero content window insets stop the Scaffold from adding system-bar padding of its
            // own, and the transparent container lets whatever is behind the screen show through.
            Scaffold (
                modifier = modifier
                    .semantics {
                        // Exposes Compose test tags as Android resource ids for this subtree, so
                        // UI Automator tests can find nodes by id.
                        testTagsAsResourceId = true
                    },
                containerColor = Color.Transparent,
                contentColor = AppTheme.colorScheme.onBackground,
                contentWindowInsets = WindowInsets(0, 0, 0, 0)
            ){ padding ->
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(padding)
                        .consumeWindowInsets(padding)
                        .windowInsetsPadding(WindowInsets.safeDrawing)
                ) {
                    // The Box applies the Scaffold padding, marks it as consumed, then adds
                    // safeDrawing insets. Because the padding is consumed first, safeDrawing only
                    // adds the part it did not cover: with 16dp of top padding and a 24dp status
                    // bar, 8dp more is added.
                    PrivacyView(privacyView = onAgreeClick)
                }
            }
        }
    }
}

@Composable
fun PrivacyView(privacyView: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 8.dp)
        ) {
        Head(Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        // Weight 1f gives Body all the height that Head, Foot and the spacers leave. This keeps
        // the agree button on screen while long text scrolls inside Body.
        Body(Modifier.weight(1f))
        Spacer(modifier = Modifier.height(8.dp))
        Foot(privacyView, Modifier.fillMaxWidth())
    }

}

/**
 * Builds the agreement text from string resources and marks terms inside it by position. Each
 * range comes from indexOf on the full text, so a term must appear verbatim in
 * privacy_dialog_content. Only its first occurrence is marked, and a missing term makes indexOf
 * return -1 as the start. For example, a term of length 6 found at index 40 gets the range 40
 * until 46, with the end exclusive.
 */
@Composable
fun Body(modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    val fullTitle = stringResource(R.string.privacy_dialog_content)
    val termsUserTitle = stringResource(R.string.privacy_dialog_user_terms)
    val termsUserAddressTitle = stringResource(R.string.privacy_dialog_user_terms_url)
    val termsAppTitle = stringResource(R.string.privacy_dialog_app_terms)
    val termsAppAddressTitle = stringResource(R.string.privacy_dialog_app_terms_url)
    val termsPrivacyTitle = stringResource(R.string.privacy_dialog_privacy)
    val termsPrivacyAddressTitle = stringResource(R.string.privacy_dialog_privacy_url)
    val termsVirtualApp = stringResource(R.string.privacy_dialog_virtual_app)
    val termsFaceToFaceTrade = stringResource(R.string.privacy_dialog_face_to_face_trade)
    val termsRedEnvelope = stringResource(R.string.privacy_dialog_red_envelope)
    val termsLoanService = stringResource(R.string.privacy_dialog_loan_service)
    // All the text is one appended string in a single LineBreak.Paragraph paragraph; every later
    // call only layers styles or links onto ranges of it.
    val annotatedAgreement = buildAnnotatedString {
        // 添加普通文本
        withStyle(ParagraphStyle(lineBreak = LineBreak.Paragraph)) {
            append(fullTitle)
        }
        // 添加特定部分的样式
        addStyle(
            style = SpanStyle(
                // 特别的颜色
                color = AppTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
                                ),
            start = fullTitle.indexOf(termsUserTitle),
            end = fullTitle.indexOf(termsUserTitle) + termsUserTitle.length,
            )

        // 为该部分附加可点击的链接
        addLink(
            url = LinkAnnotation.Url(termsUserAddressTitle),
            start = fullTitle.indexOf(termsUserTitle),
            end = fullTitle.indexOf(termsUserTitle) + termsUserTitle.length
        )

        // 添加特定部分的样式
        addStyle(
            style = SpanStyle(
                color = AppTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
            ),
            start = fullTitle.indexOf(termsAppTitle),
            end = fullTitle.indexOf(termsAppTitle) + termsAppTitle.length,
        )

        // The link and the style cover the same range but are added separately. This
        // LinkAnnotation.Url carries no styles, so the colour and underline come only from the
        // addStyle call above. Tapping the range makes Text open the URL through the platform URI
        // handler.
        addLink(
            url = LinkAnnotation.Url(termsAppAddressTitle),
            start = fullTitle.indexOf(termsAppTitle),
            end = fullTitle.indexOf(termsAppTitle) + termsAppTitle.length
        )

        // 添加特定部分的样式
        addStyle(
            style = SpanStyle(
                // 特别的颜色
                color = AppTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
            ),
            start = fullTitle.indexOf(termsPrivacyTitle),
            end = fullTitle.indexOf(termsPrivacyTitle) + termsPrivacyTitle.length,
        )

        addLink(
            url = LinkAnnotation.Url(termsPrivacyAddressTitle),
            start = fullTitle.indexOf(termsPrivacyTitle),
            end = fullTitle.indexOf(termsPrivacyTitle) + termsPrivacyTitle.length
        )

        // 添加特定部分的样式
        addStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            ),
            start = fullTitle.indexOf(termsVirtualApp),
            end = fullTitle.indexOf(termsVirtualApp) + termsVirtualApp.length,
        )

        // These bold-only spans have no link and follow the same indexOf range rule as the linked
        // terms.
        addStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            ),
            start = fullTitle.indexOf(termsFaceToFaceTrade),
            end = fullTitle.indexOf(termsFaceToFaceTrade) + termsFaceToFaceTrade.length,
        )

        addStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            ),
            start = fullTitle.indexOf(termsRedEnvelope),
            end = fullTitle.indexOf(termsRedEnvelope) + termsRedEnvelope.length,
        )

        addStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            ),
            start = fullTitle.indexOf(termsLoanService),
            end = fullTitle.indexOf(termsLoanService) + termsLoanService.length,
        )
    }

    // The remembered scroll state keeps the scroll position across recompositions. The weighted
    // modifier from PrivacyView bounds the height, so verticalScroll scrolls instead of letting
    // the column grow.
    Column(modifier = modifier.verticalScroll(scrollState)) {
        Text(
            text = annotatedAgreement,
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Centres the title resource across the full width.
 */
@Composable
fun Head(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            stringResource(R.string.privacy_dialog_title),
            modifier = Modifier.wrapContentSize(),
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * A tap on the single centred button calls the callback with true, which PrivacyScreen turns into
 * the consent call and the navigation.
 */
@Composable
fun Foot(privacyView: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Button(
            onClick = { privacyView(true) }
        ) {
            Text(stringResource(R.string.privacy_dialog_agree))
        }
    }
}
