package app.billing;

import com.jalbetro.compose.feature.page.rechargeA.CheckoutActivity;

/**
 * qi.BaseActivity.inject() calls this at most once per activity.
 */
public interface ActivityInjector {
    void injectCheckout(CheckoutActivity checkoutActivity);
}
