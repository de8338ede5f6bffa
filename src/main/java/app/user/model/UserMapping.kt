package app.user.model

import account.UserProfile

/**
 * UserInfo 与 UserProfile 双向转换
 *
 * UserInfo 字段映射到 UserProfile：
 *   status     → accountId
 *   vip        → enabled
 *   points     → maxDevices
 *   version    → daysLeft
 *   autoRenew  → autoRenew
 *   nickname   → token
 *   avatarUrl  → nickname
 *   userId     → avatarUrl
 *   token      → email
 *   phone      → phone
 *   region     → remark
 *   trial      → banned
 *   sessionKey → region
 *   ticket     → language
 *   source     → points
 *   deviceId   → lastLoginIp
 *   channel    → createdAt
 *   model      → updatedAt
 */

fun UserInfo.toDto(): UserProfile {
    // Each UserInfo field goes to the UserProfile field listed above, not the one with the same
    // name; toUserInfo must apply the exact inverse.
    return UserProfile(
        accountId = status,
        enabled = vip,
        maxDevices = points,
        daysLeft = version,
        autoRenew = autoRenew,
        token = nickname,
        nickname = avatarUrl,
        avatarUrl = userId,
        email = token,
        phone = phone,
        pluginConfig = pluginConfig,
        remark = region,
        banned = trial,
        vipType = vipType,
        vipLevel = vipLevel,
        expireDate = expireDate,
        region = sessionKey,
        language = ticket,
        points = source,
        lastLoginIp = deviceId,
        createdAt = channel,
        updatedAt = model,
    )
}

/**
 * Reverses every pairing in toDto field for field, so a change to one mapping must be made in both
 * functions.
 */
fun UserProfile.toUserInfo(): UserInfo {
    return UserInfo(
        status = accountId,
        vip = enabled,
        points = maxDevices,
        version = daysLeft,
        autoRenew = autoRenew,
        nickname = token,
        avatarUrl = nickname,
        userId = avatarUrl,
        token = email,
        phone = phone,
        pluginConfig = pluginConfig,
        region = remark,
        trial = banned,
        vipType = vipType,
        vipLevel = vipLevel,
        expireDate = expireDate,
        sessionKey = region,
        ticket = language,
        source = points,
        deviceId = lastLoginIp,
        channel = createdAt,
        model = updatedAt,
    )
}
