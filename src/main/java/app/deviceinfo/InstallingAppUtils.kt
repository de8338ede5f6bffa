/*
 * Splits install tasks by request status and maps status codes to string resource ids. Both list
 * filters build new lists sorted ascending by request time. One keeps only preparing tasks; the
 * other drops both preparing and successful ones.
 */
package app.deviceinfo

import account.InstallStatus
import app.resources.StringIds

/**
 * 筛选出状态既不是准备中也不是成功的安装任务，并按请求时间排序
 */
fun List<InstallingAppInfo>.filterUnfinished(): List<InstallingAppInfo> {
    // Empty input returns a read-only empty list rather than a new mutable one.
    if (isEmpty()) {
        return emptyList()
    }
    val filterList = mutableListOf<InstallingAppInfo>()
    forEach { installingAppInfo ->
        val notPrepare = installingAppInfo.requestInstall.status != InstallStatus.PREPARE.value
        val notSuccess = installingAppInfo.requestInstall.status != InstallStatus.SUCCESS.value
        if (notPrepare and notSuccess) {
            filterList.add(installingAppInfo)
        }
    }
    // sortedBy is stable, so tasks with equal request times keep their input order.
    return filterList.sortedBy { it.requestInstall.requestTime }
}

fun InstallingAppInfo.isPreparing(): Boolean {
    return requestInstall.status == InstallStatus.PREPARE.value
}

fun List<InstallingAppInfo>.filterPreparing(): List<InstallingAppInfo> {
    if (isEmpty()) {
        return emptyList()
    }
    val filterList = mutableListOf<InstallingAppInfo>()
    forEach { installingAppInfo ->
        val notPrepare = installingAppInfo.requestInstall.status == InstallStatus.PREPARE.value
        if (notPrepare) {
            filterList.add(installingAppInfo)
        }
    }
    return filterList.sortedBy { it.requestInstall.requestTime }
}

/**
 * Any code outside 0..5 falls back to the failed text; for example, status 7 shows as failed.
 */
fun getStatusText(status: Int): Int {
    return when (status) {
        0 -> {
            StringIds.statusPrepare
        }

        1 -> {
            StringIds.statusInstalling
        }

        2 -> {
            StringIds.statusFailed
        }

        3 -> {
            StringIds.statusCancel
        }

        4 -> {
            StringIds.statusAbort
        }

        5 -> {
            StringIds.statusSuccess
        }

        else -> {
            StringIds.statusFailed
        }
    }
}
