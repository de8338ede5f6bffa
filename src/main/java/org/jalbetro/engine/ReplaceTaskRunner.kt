package org.jalbetro.engine

internal suspend fun replaceTaskRunner(userId: Int, pkgName: String, uid: Int, flags: Int, status: StatusHolder): Unit? {
    val task = TaskStore.getInstance().loadTask(userId, pkgName) ?: return null
    // A uid of 0 means the uid resolved for the package (state 0);
    // any other value is an explicit uid override (state 1).
    if (uid == 0) {
        task.uid = org.jalbetro.engine.UserIdResolver.resolve(pkgName)
        task.state = 0
    } else {
        task.uid = uid
        task.state = 1
    }
    task.flags = flags
    TaskStore.getInstance().saveTask(task)

    val settings = PackageManagerService.getPackageSettings(pkgName, userId) ?: return null
    settings.uid = task.uid
    settings.flags = task.flags
    settings.state = task.state
    status.code = 0

    ActivityManagerService.getInstance().grantUriPermission(pkgName, -1, userId, ek1.a("", ""))
    return Unit
}
