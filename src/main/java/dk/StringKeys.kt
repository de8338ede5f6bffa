package dk

import com.jalbetro.apptool.gp.R

/** Ids of the strings that the checkout page and the foreground service show. */
object StringKeys {
    val foregroundServiceTitle = R.string.foregroundServiceTitle
    val foregroundServiceText = R.string.foregroundServiceText
    val stop = R.string.stop
    val checkout = R.string.checkout
    val purchaseFailed = R.string.purchaseFailed
    val purchaseCancelled = R.string.purchaseCancelled
}
