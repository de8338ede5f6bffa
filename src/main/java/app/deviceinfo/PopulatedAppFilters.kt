/*
 * Checks whether per-space app groups hold any apps. Also filters groups by keyword, keeping only
 * matching apps and dropping groups left empty.
 */
package app.deviceinfo

import app.info.matchesKeyword

/**
 * 判断填充后的应用列表是否为空。
 */
fun isEmptyAppList(list: List<PopulatedAppInfo>?): Boolean {
    if (list.isNullOrEmpty()) {
        return true
    }
    // A non-empty list whose groups all hold no apps still counts as empty.
    return list.sumOf { it.appInfos.size } == 0
}

/**
 * 按名称关键字过滤填充后的应用。
 */
fun List<PopulatedAppInfo>.filterByName(
    keyword: String? = null
): List<PopulatedAppInfo> {
    if (isEmpty()) {
        return emptyList()
    }
    val result = mutableListOf<PopulatedAppInfo>()
    forEach { populatedAppInfo ->
        val filterList =
            populatedAppInfo.appInfos.filter {
                it.matchesKeyword(keyword)
            }
        if (filterList.isNotEmpty()) {
            result.add(
                PopulatedAppInfo(populatedAppInfo.spaceInfo, filterList)
            )
        }
    }
    return result
}
