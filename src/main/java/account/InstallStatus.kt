package account

/**
 * Status of an install request (the status column of tb_request_install and
 * tb_pluginapk_request_install). The pending-install queries take every status from PREPARE up to
 * FAIL_END.
 */
enum class InstallStatus(val value: Int) {
    PREPARE(0),
    INSTALLING(1),
    FAIL(2),
    CANCEL(3),
    ABORT(4),
    SUCCESS(5),
    FAIL_ABI_NOT_MATCH(6),
    FAIL_END(7);

    fun statusValue(): Int = value
}

/** Plugin-APK requests share the status codes of app install requests. */
typealias PluginInstallStatus = InstallStatus
