/*
 * Compares an InstallStatus's statusValue() with a raw status, giving a negative, zero or positive
 * result.
 */
package account

fun InstallStatus.compareStatus(status: Int): Int {
    return statusValue().compareTo(status)
}
