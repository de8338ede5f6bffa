package com.jalbetro.compose.feature.page.rechargeA

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import account.VipLevel
import app.billing.BillingViewModel
import app.resources.StringIds
import com.android.billingclient.api.ProductDetails
import com.jalbetro.apptool.gp.R
import dk.StringKeys
import icons.AppIcons
import recharge.PlanItem
import recharge.RechargeHint

/**
 * The checkout page: the user's VIP level, the plans Play sells grouped by level, and a confirm
 * dialog; confirming creates the order on the server, whose answer starts the Play purchase.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutContent(
    activity: CheckoutActivity,
    productDetailsMap: Map<String, List<ProductDetails>>?,
    vipLevel: VipLevel,
    showDialog: Boolean,
    onShowDialogChange: (Boolean) -> Unit,
    isLoading: Boolean,
) {
    // the activity's own view model (same store and factory as its `by viewModels()`)
    val viewModel: BillingViewModel = viewModel(viewModelStoreOwner = activity)
    var chosen by remember { mutableStateOf<ProductDetails?>(null) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(StringKeys.checkout)) },
            navigationIcon = { IconButton(onClick = activity::finish) { Icon(AppIcons.ArrowBack, "navigation back") } },
        )
    }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(
                    if (vipLevel.value > 0) stringResource(R.string.vipLevelActiveFormat, vipLevel.value)
                    else stringResource(StringIds.vipInactive)
                )
                when {
                    productDetailsMap == null -> CircularProgressIndicator()
                    productDetailsMap.isEmpty() -> Text(stringResource(R.string.checkoutNoProducts))
                    else -> productDetailsMap.values.flatten().forEach { product ->
                        PlanItem(
                            description = product.description,
                            name = product.name,
                            price = product.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                            modifier = Modifier.testTag(product.productId).clickable {
                                chosen = product
                                onShowDialogChange(true)
                            },
                        )
                    }
                }
                RechargeHint(StringIds.hint)
            }
            if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    val product = chosen
    if (showDialog && product != null) {
        AlertDialog(
            onDismissRequest = { onShowDialogChange(false) },
            text = {
                Text(stringResource(R.string.checkoutConfirm, product.name, product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""))
            },
            confirmButton = {
                TextButton(onClick = {
                    onShowDialogChange(false)
                    activity.billingManager?.choose(product.productId)
                    viewModel.createOrder(activity.packageName, product.productId)
                }) { Text(stringResource(StringIds.rechargeButton)) }
            },
        )
    }
}
