/*
 * Holds a seed alongside a set of device identifier strings.
 */
package app.deviceinfo

data class VirtualDeviceInfo(
    val seed: String,
    val deviceId: String,
    val androidId: String,
    val wifiMacId: String,
    val bluetoothMacId: String,
    val iccSerialId: String,
)
