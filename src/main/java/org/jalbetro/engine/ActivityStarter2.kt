package org.jalbetro.engine

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.widget.Toast

import java.util.Locale

import kotlin.jvm.internal.uhe

/**
 * Encapsulates the multi-step activity launch pipeline.
 *
 * An instance is reset after every launch and handed back to its pool,
 * so it is not safe to keep a reference after a call to [execute] returns.
 */
@Suppress("NewApi", "DEPRECATION")
class ActivityStarter2(
    @JvmField val factory: ActivityStarter?,
    @JvmField val manager: ActivityManagerService,
    @JvmField val supervisor: ActivitySupervisor
) {

    // ---- Request parameters (populated before execution) ----
    class Request {
        var caller: ProcessService? = null
        var intent: Intent? = null
        var newIntent: Intent? = null
        var sourceInfo: PackageObserver? = null
        var resolvedType: String? = null
        var activityInfo: ActivityInfo? = null
        var resolveInfo: ResolveInfo? = null
        var resultTo: IBinder? = null
        var resultWho: String? = null
        var flagsMask = -1
        var callingUid = 0
        var callingPid = 0
        var callingPackage: String? = null
        var requestCode = 0
        var options: Bundle? = null
        var active = false
        var records: Array<ActivityRecord?>? = null
        var stack: TaskRecord? = null
        var featureId: String? = null
        var userId = 0
        init { clear() }
        fun clear() {
            caller = null; intent = null; newIntent = null; sourceInfo = null; resolvedType = null
            activityInfo = null; resolveInfo = null
            resultTo = null; resultWho = null; flagsMask = -1
            callingUid = 0; callingPid = 0; callingPackage = null
            requestCode = 0; options = null; active = false
            records = null; stack = null; featureId = null; userId = 0
        }
        fun copyFrom(other: Request) {
            caller = other.caller; intent = other.intent; resolvedType = other.resolvedType
            activityInfo = other.activityInfo; resolveInfo = other.resolveInfo
            resultTo = other.resultTo; resultWho = other.resultWho
            flagsMask = other.flagsMask; callingUid = other.callingUid
            callingPid = other.callingPid; callingPackage = other.callingPackage
            requestCode = other.requestCode; records = other.records
            stack = other.stack; featureId = other.featureId; userId = other.userId
        }
    }

    // ---- Mutable working state ----
    @JvmField var record: ActivityRecord? = null
    @JvmField var intent: Intent? = null
    @JvmField var originalIntent: Intent? = null
    @JvmField var callingUid = 0
    @JvmField var launchMode = 0
    @JvmField var flags = 0
    @JvmField var reusedRecord: ActivityRecord? = null
    @JvmField var startFlags = 0
    @JvmField var sourceRecord: ActivityRecord? = null
    @JvmField var targetTask: TaskRecord? = null
    @JvmField var deferred = false
    @JvmField var pendingStack: TaskRecord? = null
    @JvmField var pendingHelper: TaskStore? = null
    @JvmField var handled = false
    @JvmField var delivered = false

    @JvmField var request = Request()
    @JvmField val resultHolder = arrayOfNulls<ActivityRecord>(1)
    @JvmField var callerPackage: String? = null
    @JvmField var lastResult = 0

    fun setIntent(i: Intent?): ActivityStarter2 { request.intent = i; return this }
    fun setResults(r: Array<ActivityRecord?>?): ActivityStarter2 { request.records = r; return this }
    fun setOriginalIntent(i: Intent?): ActivityStarter2 { request.newIntent = i; return this }
    fun setCallingUid(uid: Int): ActivityStarter2 { request.callingUid = uid; return this }
    fun setCallingPid(pid: Int): ActivityStarter2 { request.callingPid = pid; return this }
    fun setSourceInfo(info: PackageObserver?): ActivityStarter2 { request.sourceInfo = info; return this }
    fun setCaller(caller: ProcessService?): ActivityStarter2 { request.caller = caller; return this }
    fun setCallingPackage(pkg: String?): ActivityStarter2 { request.callingPackage = pkg; return this }
    fun setCallingFeature(f: String?): ActivityStarter2 { request.featureId = f; return this }
    fun setFlagsMask(m: Int): ActivityStarter2 { request.flagsMask = m; return this }
    fun setResolvedType(t: String?): ActivityStarter2 { request.resolvedType = t; return this }
    fun setResultTo(token: IBinder?): ActivityStarter2 {
        if (token != null) {
            val src = ActivityRecord.fromToken(token)
            if (src != null) {
                request.resultTo = src.appToken
            } else if (token.pingBinder()) {
                request.resultTo = token
            }
        }
        return this
    }
    fun setResultWho(who: String?): ActivityStarter2 { request.resultWho = who; return this }
    fun setRequestCode(c: Int): ActivityStarter2 { request.requestCode = c; return this }
    fun setOptions(b: Bundle?): ActivityStarter2 { request.options = b; return this }
    fun setUserId(id: Int): ActivityStarter2 { request.userId = id; return this }

    fun setupRequest(
        record: ActivityRecord,
        stack: TaskRecord?,
        startFlags: Int,
        sourceRecord: ActivityRecord?
    ) {
        var target = stack
        reset(false)
        if (target == null) {
            val embed = request.sourceInfo
            if (embed != null && embed.mode == 1) {
                val directTaskId = embed.taskId
                if (directTaskId > 0) {
                    target = manager.getSupervisor().taskStore.findTask(directTaskId)
                    if (target == null) {
                        target = manager.getSupervisor().taskStore.createTask(
                            record.pid, directTaskId, record.info, record.intent, record.userId
                        )
                    }
                    target!!.setTaskId(directTaskId)
                }
            }
        }

        this.record = record
        this.intent = record.intent
        this.callingUid = record.uid
        this.sourceRecord = sourceRecord
        this.launchMode = record.launchMode

        this.flags = adjustLaunchFlags(
            record,
            ActivityInfo.LAUNCH_SINGLE_INSTANCE == launchMode,
            ActivityInfo.LAUNCH_SINGLE_TASK == launchMode,
            intent!!.flags
        )

        detachStaleRecord()

        if ((flags and Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0 && record.resultTo == null) {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if ((flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0 &&
            record.info.documentLaunchMode == ActivityInfo.DOCUMENT_LAUNCH_ALWAYS
        ) {
            flags = flags or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }

        reusedRecord = if ((flags and Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP) != 0) record else null
        this.targetTask = target
        this.startFlags = startFlags
    }

    fun execute(checkGrant: Boolean): Int {
        if (PermissionChecker2.isBlocked(request.callingPackage, request.userId)) {
            return 96
        }
        return try {
            var grantOk = true
            if (checkGrant) {
                val g = GrantManager.getInstance()
                grantOk = g.checkGrant(request.callingPackage, request.intent,
                    request.resultTo != null)
            }
            if (!grantOk) {
                val executor = ActivityManagerService.getInstance()
                val fallback = executor.getCallingPackage(Binder.getCallingPid())
                if (fallback != null && !TextUtils.equals(request.callingPackage, fallback)) {
                    val g = GrantManager.getInstance()
                    grantOk = g.checkGrant(fallback, request.intent,
                        request.resultTo != null)
                }
            }
            if (!grantOk && request.newIntent != null) {
                val pkg = util.resolvePackage(request.intent)
                val uid = request.userId
                if (uid >= 0 && !TextUtils.isEmpty(pkg)) {
                    GrantManager.getInstance().recordGrant(request.newIntent, uid, pkg)
                    return 98
                }
            }
            if (util.isTrustedIntent(request.intent) && request.resultTo == null) {
                val pkg = util.resolvePackage(request.intent)
                if (g(pkg, request.userId)) return -96
                if (!TextUtils.isEmpty(pkg) && !NotificationBuffer.isExcluded(pkg)) {
                    val d = NotificationBuffer
                    val extras = Bundle()
                    extras.putInt(PathConstants.KEY_CODE, 50)
                    extras.putInt(StringDecoder.decode("", ""), request.userId)
                    extras.putString(StringDecoder.decode("", ""), pkg)
                    extras.putString(StringDecoder.decode("", ""), d.getModel(pkg))
                    extras.putString(StringDecoder.decode("", ""), d.getBrand(pkg))
                    extras.putString(StringDecoder.decode("", ""), d.getSerial(pkg))
                    extras.putString(StringDecoder.decode("", ""), d.getProduct(pkg))
                    ResultBroadcaster.getInstance().send(
                        request.callingPackage, extras, false
                    )
                    return 0
                }
            }
            startWithIdentity(
                request.caller, request.callingPackage, request.intent,
                request.resolvedType, request.resultTo, request.resultWho,
                request.flagsMask, request.requestCode, request.userId,
                request.stack, request.featureId
            )
        } finally {
            recycle()
        }
    }

    fun startWithIdentity(
        caller: ProcessService?,
        callingPkg: String?,
        intent: Intent?,
        resolvedType: String?,
        token: IBinder?,
        who: String?,
        mode: Int,
        requestCode: Int,
        userId: Int,
        stack: TaskRecord?,
        feature: String?
    ): Int {
        val working = Intent(intent)
        val resolver = supervisor.resolveIntent(working, resolvedType, userId, 0)
        val info = supervisor.resolveActivity(working, resolver, requestCode)
        synchronized(manager) {
            val origin = Binder.clearCallingIdentity()
            val outArr = request.records ?: arrayOfNulls(1)
            val s = startWithCaller(caller, working, info, token, who, requestCode, callingPkg,
                mode, outArr, stack, feature)
            Binder.restoreCallingIdentity(origin)
            info?.let {
                h(s, it.packageName, userId)
            }
            return s
        }
    }

    fun startWithCaller(
        caller: ProcessService?,
        intent: Intent,
        info: ActivityInfo?,
        resultToken: IBinder?,
        resultWho: String?,
        requestCode: Int,
        callingPackage: String?,
        flags: Int,
        results: Array<ActivityRecord?>?,
        stack: TaskRecord?,
        callerPkg: String?
    ): Int {
        this.callerPackage = callerPkg
        resultHolder[0] = null
        val code = createAndStart(caller, intent, info, resultToken, resultWho,
            requestCode, callingPackage, flags, resultHolder, stack)
        lastResult = code
        if (results != null) results[0] = resultHolder[0]
        return normalizeResult(code)
    }

    fun createAndStart(
        caller: ProcessService?,
        intent: Intent,
        info: ActivityInfo?,
        resultToken: IBinder?,
        resultWho: String?,
        requestCode: Int,
        callingPackage: String?,
        flags: Int,
        results: Array<ActivityRecord?>?,
        stack: TaskRecord?
    ): Int {
        val req = request
        var uid = req.callingUid
        var pid = req.callingPid
        var callerState: ActivityState? = null
        var failure = 0
        if (caller != null) {
            callerState = manager.findState(caller)
            if (callerState == null) failure = -94
            else {
                uid = callerState.uid
                pid = JobIdEncoder.encode(callerState.pid, callerState.processId)
            }
        } else if (uid != 0) {
            callerState = manager.findStateById(uid, req.userId)
        }
        if (failure == 0) {
            Log2.debug("",
                StringDecoder.decode("", "") + req.userId + StringDecoder.decode("", "") + intent + StringDecoder.decode("", "") + pid)
        }

        // resultSrc is the record behind the token; resultRecord only receives results for a valid request
        var resultSrc: ActivityRecord? = null
        var resultRecord: ActivityRecord? = null
        if (resultToken != null) {
            resultRecord = supervisor.findRecordByToken(resultToken)
            resultSrc = resultRecord
            if (resultRecord == null || requestCode < 0 || resultRecord.finishing) {
                resultRecord = null
            }
        }

        var code = requestCode
        var who = resultWho
        var pkg = callingPackage

        if ((intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 && resultSrc != null) {
            if (code >= 0) return -93
            resultRecord = resultSrc.resultTo
            if (resultRecord != null && !resultRecord.isAlive()) resultRecord = null
            who = resultSrc.resultWho
            code = resultSrc.requestCode
            resultSrc.resultTo = null
            if (resultRecord != null) {
                resultRecord.detachResult(resultSrc, who, code)
            }
            pkg = if (resultSrc.uid == pid) resultSrc.createdPackage else pkg
        }

        if (failure == 0 && intent.component == null) {
            failure = -92
        }
        if (failure == 0 && info == null) {
            failure = -91
        }
        if (failure == 0) {
            val owner = PackageManagerService.getPackageUidForUser(info!!.packageName, req.userId)
            if (owner == -1) failure = -98
        }

        var owningPackage: String? = null
        if (uid > 0 && uid != ActivityManagerService.HOST_UID && callerState != null) {
            owningPackage = callerState.packageName
        } else {
            owningPackage = pkg
        }

        if (failure == 0 && !TextUtils.isEmpty(info!!.packageName)
            && intent.data != null
            && TextUtils.equals(StringDecoder.decode("", ""), intent.action)
            && !TextUtils.isEmpty(owningPackage)
            && !TextUtils.equals(owningPackage, manager.getContext().getPackageName())
            && !HiddenApiWhitelist.isInSharedSet(owningPackage)
        ) {
            var relaunch = false
            var probe: String? = null
            try {
                probe = intent.data!!.getQueryParameter(StringDecoder.decode("", ""))
                if (PackageNameValidator.isValid(probe)) {
                    val scheme = intent.data!!.scheme
                    val host = intent.data!!.authority
                    relaunch = TextUtils.equals(StringDecoder.decode("", ""), scheme)
                            && TextUtils.equals(StringDecoder.decode("", ""), host)
                    if (!relaunch && TextUtils.equals(StringDecoder.decode("", ""), host)) {
                        val segment = intent.data!!.lastPathSegment
                        relaunch = TextUtils.equals(StringDecoder.decode("", ""), segment)
                    }
                }
            } catch (e: Exception) {
                relaunch = false
            }
            if (relaunch && !TextUtils.isEmpty(probe)) {
                val pms = PackageManagerService
                if (!pms.isPackageAvailable(probe, req.userId)
                    || pms.isSystemPackage(probe, req.userId)
                ) {
                    val matchesFirst = intent.data == Uri.parse(StringDecoder.decode("", "") + probe)
                    val matchesSecond = intent.data == Uri.parse(StringDecoder.decode("", "") + probe)
                    if ((matchesFirst || matchesSecond)
                        && pms.getApplicationInfoOrNull(
                            StringDecoder.decode("", ""), 0
                        ) != null
                    ) {
                        return 1000
                    }
                }
            }
        }

        if (failure != 0) {
            if (manager.isSystemAction(intent.action)) return 1000
            val ri = PackageManagerService.resolveActivityDirect(intent, 0)
            if (ri != null && ComponentBlocker.isBlocked(ri.activityInfo.applicationInfo.packageName)) {
                return 1000
            }
            if (resultRecord != null) {
                supervisor.taskStore.notifyResult(resultRecord, who,
                    code, 0, null)
            }
            return failure
        }

        val record = ActivityRecord(callerState, info!!, uid, pid, pkg, intent,
            resultRecord, who, code, req.userId,
            PackageManagerService.getInstallerPackage(info.applicationInfo.packageName, req.userId))
        if (results != null) results[0] = record
        return dispatchStart(record, resultSrc, flags, stack, results)
    }

    fun dispatchStart(
        record: ActivityRecord,
        sourceRecord: ActivityRecord?,
        startFlags: Int,
        targetTask: TaskRecord?,
        outRecords: Array<ActivityRecord?>?
    ): Int {
        return startActivityLocked(record, sourceRecord, startFlags, targetTask, outRecords)
    }

    fun startActivityLocked(
        startRecord: ActivityRecord,
        sourceRecord: ActivityRecord?,
        startFlags: Int,
        targetTask: TaskRecord?,
        results: Array<ActivityRecord?>?
    ): Int {
        supervisor.awaitReady(2000)
        setupRequest(startRecord, targetTask, startFlags, sourceRecord)
        val working = record!!

        prepareTargetTask()
        updateCallerRecord()
        intent!!.flags = flags
        var result = findReusableRecord()
        val alreadyRunning = 3
        var fromHost = false

        if (result != null) {
            val keepTaskUnset = (flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) ==
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) &&
                    launchMode == ActivityInfo.LAUNCH_MULTIPLE
            if (working.getTask() == null && !keepTaskUnset) {
                working.setTask(result.getTask())
            }
            if (result.getTask().rootRecord == null) {
                result.getTask().attach(working)
            }
            if (supervisor.taskStore.topRecord !== result) {
                result = resolveTargetRecord(result)
            }

            if ((flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 ||
                isDocumentMode(flags) || matchesLaunchMode(ActivityInfo.LAUNCH_SINGLE_INSTANCE, ActivityInfo.LAUNCH_SINGLE_TASK)
            ) {
                val stack = result!!.getTask()
                val task = stack.findReusable(working, flags)
                if (result.getTask() == null) result.setTask(stack)
                if (task != null) {
                    if (task.pendingResult) {
                        task.getTask().attach(working)
                    }
                    if (task.getTask().size() > 0) {
                        deliverResult(task, true)
                    }
                }
            }

            val sourceCandidate = results?.let { if (it.size > 0) it[0] else null }
            if (sourceCandidate != null && sourceCandidate.finishing) {
                results!![0] = result
            }

            if ((this.startFlags and 1) != 0) {
                return 1
            }

            if (result != null) {
                routeExistingRecord(result)
                if (!deferred && pendingStack == null) {
                    var startNew = false
                    try {
                        if (working.packageName == result.getTask().affinity
                            && result.getToken() == null
                        ) {
                            startNew = true
                        }
                    } catch (e: Exception) { }
                    if (!startNew) {
                        if (results != null && results.size > 0) {
                            results[0] = result
                        }
                        return if (handled) 2 else alreadyRunning
                    }
                }
            }
        }

        if (working.processName == null) {
            val callerStore = working.resultTo?.getStore()
            callerStore?.notifyResult(working.resultTo,
                working.resultWho, working.requestCode, 0, null)
            return -91
        }

        val src = this.sourceRecord
        val focused = if (src != null &&
            (working.getTask() == null || working.getTask() === src.getTask())
        ) {
            src.getTask().topRecord()
        } else {
            supervisor.taskStore.topRecord?.takeIf { it !== reusedRecord }?.takeIf { !it.finishing }
        }

        if (supervisor.shouldSkip(working)) return 0

        if (HiddenApiWhitelist.isInSharedSet(working.processName)
            && HiddenApiWhitelist.isInMappedFields(working.info.name)
            && focused != null && focused.getTask() != null
        ) {
            val records = focused.getTask().records
            if (!EngineUtils.isEmptyCollection(records)) {
                for (j in records.size - 1 downTo 0) {
                    val r = records[j] as ActivityRecord
                    if (working.packageName == r.packageName
                        && working.resultTo != null
                    ) {
                        return 0
                    }
                }
            }
        }

        if (focused != null) {
            if (working.resultTo == null && focused.packageName == working.packageName &&
                focused.pid == working.pid
            ) {
                val state = focused.state
                if (state != null && state.processName != null &&
                    ((flags and Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 ||
                            matchesLaunchMode(ActivityInfo.LAUNCH_SINGLE_TOP, ActivityInfo.LAUNCH_SINGLE_TASK))
                ) {
                    if ((this.startFlags and 1) != 0) {
                        return 1
                    }
                    deliverResult(focused, false)
                    return 3
                }
            }
        }

        val startingFreshTask = working.resultTo == null && this.targetTask == null && !deferred &&
                (flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0
        var launchResult = 0
        if (!startingFreshTask) {
            if (this.sourceRecord != null) {
                launchResult = moveToTopTask()
            } else if (this.targetTask != null) {
                launchResult = reuseMatchingTask()
            }
        }
        if (launchResult != 0) return launchResult

        if (startingFreshTask) {
            applyLaunchFlags()
        } else {
            val currentSource = this.sourceRecord
            if (currentSource != null) {
                val sourceStack = currentSource.getTask()
                setLaunchAction()
                if (!startRecord.launched) {
                    if (startRecord.resultTo != null && sourceStack != null && sourceStack.size() > 0) {
                        startRecord.launchState = 2
                    } else {
                        startRecord.launchState = 4
                    }
                    fromHost = request.callingUid == ActivityManagerService.HOST_UID
                } else {
                    if (request.newIntent == null) {
                        if (startRecord.resultTo != null && sourceStack != null && sourceStack.size() > 0) {
                            startRecord.launchState = 2
                        }
                    } else if (request.sourceInfo != null) {
                        val last = sourceStack.lastRecord()
                        request.sourceInfo!!.resultBinder =
                            if (last != null) last.getToken() else null
                    }
                }
            } else {
                setLaunchAction()
                startRecord.launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val task = this.targetTask
                if (task != null) {
                    if (startRecord.requestCode >= 0 || task.size() <= 0) {
                        throw RuntimeException(StringDecoder.decode("", ""))
                    }
                    startRecord.setTask(this.targetTask)
                    startRecord.launchState = 8
                }
            }
        }

        if (working.info != null && (working.info.flags and ActivityInfo.FLAG_NO_HISTORY) != 0) {
            working.launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        val outcome = supervisor.launch(working, request.newIntent, request.options, fromHost)
        if (outcome == 97) {
            val state = working.state
            if (state != null && !state.visible && !state.destroyed) {
                val source = request.sourceInfo
                if (source != null) {
                    val binder = source.callerBinder
                    if (binder != null) working.setResultToken(binder)
                }
            }
        }
        return outcome
    }

    fun findReusableRecord(): ActivityRecord? {
        val reusable = ((flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0 &&
                (flags and Intent.FLAG_ACTIVITY_MULTIPLE_TASK) == 0) ||
                matchesLaunchMode(ActivityInfo.LAUNCH_SINGLE_INSTANCE, ActivityInfo.LAUNCH_SINGLE_TASK)
        return if (reusable && targetTask == null && record!!.resultTo == null) {
            when (launchMode) {
                ActivityInfo.LAUNCH_SINGLE_INSTANCE -> supervisor.findRecord(request.userId, intent, record!!.info, false)
                else -> if ((flags and Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT) != 0)
                    supervisor.findRecord(request.userId, intent, record!!.info,
                        launchMode != ActivityInfo.LAUNCH_SINGLE_TASK)
                else supervisor.findExistingRecord(record!!, request.userId)
            }
        } else null
    }

    fun moveToTopTask(): Int {
        var stack: TaskRecord = sourceRecord!!.getTask()
        val h = supervisor.taskStore
        var top = h.topRecord
        if (top == null) {
            val arr = ActivityManagerService.getInstance().activityManager.getRunningTasks(1)
            if (!EngineUtils.isEmptyCollection(arr)) {
                val info = arr[0]
                val r = h.findTask(if (Build.VERSION.SDK_INT >= 29) info.taskId else info.id)
                top = r?.topRecord()
            }
        }
        val topStack = top?.getTask()
        if (topStack !== stack && !handled) {
            supervisor.taskStore.logAction(StringDecoder.decode("", ""), stack, record!!)
        }
        if (!deferred && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            val target = stack.findMatchingRecord(record!!, flags)
            if (target != null) {
                deliverResult(target, false)
                return 3
            }
        } else if (!deferred && (flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            val existing = stack.findCandidate(record!!)
            if (existing != null) {
                val task = stack.findReusable(record!!, flags)
                if (task != null) {
                    deliverResult(task, false)
                    return 3
                }
            }
        } else if (deferred) {
            if (sourceRecord!!.finishing) {
                val fallback = stack.topRecord()
                if (fallback != null && TextUtils.equals(fallback.taskAffinity, sourceRecord!!.taskAffinity)) {
                    sourceRecord = fallback
                    stack = fallback.getTask()
                }
            }
            stack.topRecord()
        }
        if (record!!.getTask() == null || record!!.getTask() === stack) {
            stack.addRecord(record!!)
        }
        return 0
    }

    fun reuseMatchingTask(): Int {
        val top = targetTask!!.topRecord()
        if (top != null && top.packageName == record!!.packageName && top.pid == record!!.pid &&
            ((flags and Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 ||
                    matchesLaunchMode(ActivityInfo.LAUNCH_SINGLE_TOP, ActivityInfo.LAUNCH_SINGLE_TASK))
        ) {
            if (!handled) supervisor.taskStore.logAction(StringDecoder.decode("", ""), targetTask!!, record!!)
            if ((startFlags and 1) != 0) {
                return 1
            }
            deliverResult(top, false)
            return 3
        }
        if (!deferred) {
            if (!handled) supervisor.taskStore.logAction(StringDecoder.decode("", ""), targetTask!!, record!!)
            return 2
        }
        return 0
    }

    fun applyLaunchFlags() {
        val interactive = DeviceState.isInteractive()
        val launchIntent = record!!.launchIntent
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (!interactive) launchIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        if ((flags and Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) == 0 &&
            (record!!.info.flags and 0x800000) == 0
        ) {
            if (!interactive) launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        } else {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        val action = String.format(Locale.ENGLISH,
            StringDecoder.decode("", ""),
            record!!.info.packageName, record!!.info.name, record!!.pid)
        launchIntent.setAction(action)
    }

    fun setLaunchAction() {
        val action = String.format(Locale.ENGLISH,
            StringDecoder.decode("", ""),
            record!!.info.packageName, record!!.info.name, record!!.pid)
        record!!.launchIntent.setAction(action)
    }

    fun adjustLaunchFlags(
        activity: ActivityRecord,
        launchInstance: Boolean,
        launchTask: Boolean,
        originalFlags: Int
    ): Int {
        var f = originalFlags
        if ((f and Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0 &&
            (launchInstance || launchTask)
        ) {
            f = f and (Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK).inv()
            Log2.debug(LOG_TAG, StringDecoder.decode("", ""))
            return f
        }
        when (activity.info.documentLaunchMode) {
            ActivityInfo.DOCUMENT_LAUNCH_INTO_EXISTING,
            ActivityInfo.DOCUMENT_LAUNCH_ALWAYS -> {
                f = f or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            }
            ActivityInfo.DOCUMENT_LAUNCH_NEVER -> {
                f = f and Intent.FLAG_ACTIVITY_MULTIPLE_TASK.inv()
            }
        }
        return f
    }

    fun prepareTargetTask() {
        if (sourceRecord == null && targetTask != null) {
            val base = targetTask!!.baseIntent()
            val top = targetTask!!.findRoot(true)
            if (base == null) {
                throw IllegalArgumentException(StringDecoder.decode("", "") + targetTask)
            }
            if (matchesLaunchMode(ActivityInfo.LAUNCH_SINGLE_INSTANCE, ActivityInfo.LAUNCH_SINGLE_TASK)) {
                val intentComp = record!!.intent.component
                val baseComp = base.component
                val taskComp = targetTask!!.component
                if (intentComp != baseComp && intentComp != taskComp) {
                    throw IllegalArgumentException(
                        StringDecoder.decode("", "") +
                                record + StringDecoder.decode("", "") + targetTask
                    )
                }
                if (top != null) {
                    throw IllegalArgumentException(
                        StringDecoder.decode("", "") +
                                targetTask + StringDecoder.decode("", "") +
                                top + StringDecoder.decode("", "")
                    )
                }
            }
            if (top == null) {
                flags = flags and 0xE7F7DFFF.toInt() or
                        (base.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS))
                intent!!.flags = flags
                targetTask!!.attach(record!!)
                deferred = true
            } else {
                deferred = (flags and Intent.FLAG_ACTIVITY_NEW_TASK) == 0
            }
            pendingStack = targetTask
        } else {
            targetTask = null
        }
        if (targetTask == null && sourceRecord == null) {
            if ((flags and Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (targetTask == null && sourceRecord != null) {
            if (sourceRecord!!.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
                flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
            } else if (matchesLaunchMode(ActivityInfo.LAUNCH_SINGLE_INSTANCE, ActivityInfo.LAUNCH_SINGLE_TASK)) {
                flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    fun updateCallerRecord() {
        if (sourceRecord == null) {
            pendingHelper = null
        } else if (!sourceRecord!!.finishing) {
            pendingHelper = sourceRecord!!.getStore()
        } else if ((flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            sourceRecord = null
            pendingHelper = null
        } else {
            Log2.error(LOG_TAG,
                StringDecoder.decode("", "") + sourceRecord + StringDecoder.decode("", "") + intent)
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
            sourceRecord = null
            pendingHelper = null
        }
    }

    fun deliverResult(record: ActivityRecord, self: Boolean) {
        if (delivered) return
        val r = this.record!!
        record.deliverResult(callingUid, r.intent, r.createdPackage, self)
        delivered = true
    }

    fun detachStaleRecord() {
        if (record!!.resultTo != null && (flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            Log2.error(LOG_TAG, StringDecoder.decode("", ""))
            supervisor.taskStore.notifyResult(record!!.resultTo, record!!.resultWho,
                record!!.requestCode, 0, null)
            record!!.resultTo = null
        }
    }

    fun reset(mayClear: Boolean) {
        record = null
        intent = null
        originalIntent = null
        callingUid = -1
        flags = 0
        launchMode = -1
        reusedRecord = null
        startFlags = 0
        sourceRecord = null
        targetTask = null
        deferred = false
        pendingStack = null
        pendingHelper = null
        handled = false
        delivered = false
        if (mayClear) {
            request.clear()
        }
    }

    fun resolveTargetRecord(target: ActivityRecord): ActivityRecord? {
        val top = supervisor.taskStore.topRecord
        val task = top?.getTask()
        val record = this.record!!
        if (task == null || task !== target.getTask()) {
            record.intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            if ((flags and (Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)) ==
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ) {
                handled = true
            }
        }
        if (!handled) {
            supervisor.taskStore.logAction(StringDecoder.decode("", ""), target.getTask(), record)
            handled = true
        }
        return if ((flags and Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0) {
            supervisor.taskStore.replaceRecord(target, record)
        } else target
    }

    fun routeExistingRecord(start: ActivityRecord) {
        if ((flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            == (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ) {
            val task = start.getTask()
            task.activate()
            pendingStack = task
        } else if ((flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 &&
            !matchesLaunchMode(ActivityInfo.LAUNCH_SINGLE_INSTANCE, ActivityInfo.LAUNCH_SINGLE_TASK)
        ) {
            if (record!!.packageName == start.getTask().affinity) {
                if (((flags and Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 && launchMode != 1) ||
                    start.packageName != record!!.packageName
                ) {
                    if (!start.getTask().canReuse(record!!)) {
                        deferred = true
                        sourceRecord = start
                    }
                } else if (!util.isTrustedIntent(record!!.intent) ||
                    !RemotePackageManager.getInstance().isInstalled(record!!.createdPackage)
                ) {
                    if (start.pendingResult) {
                        start.getTask().attach(record!!)
                    }
                    deliverResult(start, true)
                }
            } else if ((flags and Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) == 0) {
                deferred = true
                sourceRecord = start
            } else if (!start.getTask().clearing) {
                start.getTask().attach(record!!)
            }
        } else if (start.getTask().findMatchingRecord(record!!, flags) == null) {
            deferred = true
            record!!.setTask(null)
            sourceRecord = start
        }
    }

    fun matchesLaunchMode(a: Int, b: Int): Boolean {
        return a == launchMode || b == launchMode
    }

    fun reportToSupervisor(message: String?, errorCode: Int) {
        manager.handleError(message, -1, errorCode, StringDecoder.decode("", ""))
    }

    fun recycle() {
        factory!!.dispatch(this)
    }

    // ---- JNI ----
    private external fun g(packageName: String?, userId: Int): Boolean

    private external fun h(result: Int, packageName: String?, userId: Int)

    companion object {
        init {
            uhe.init0(64)
        }

        @JvmField
        val DEBUG_TAG: String = StringDecoder.decode("", "")

        @JvmField
        val LOG_TAG: String = StringDecoder.decode("", "")

        @JvmStatic
        fun showError() {
            showErrorToast()
        }

        @JvmStatic
        fun reportError(starter: ActivityStarter2, message: String?, errorCode: Int) {
            starter.reportToSupervisor(message, errorCode)
        }

        @JvmStatic
        fun normalizeResult(result: Int) = if (result == 102) 0 else result

        @JvmStatic
        fun isDocumentMode(flags: Int): Boolean {
            return (flags and Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0 &&
                    (flags and Intent.FLAG_ACTIVITY_MULTIPLE_TASK) == 0
        }

        @JvmStatic
        fun showErrorToast() {
            try {
                Toast.makeText(AppHolder.context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) { }
            Log2.info("", StringDecoder.decode("", ""))
        }
    }

    // ---- Inner classes ----
    class SimpleStarterPool(
        var manager: ActivityManagerService,
        var supervisor: ActivitySupervisor
    ) : StarterPool {
        var factory: ActivityStarter? = null
        val maxPoolSize = 3
        var pool = ObjectPool<ActivityStarter2>(maxPoolSize)

        override fun obtain(): ActivityStarter2 {
            return pool.obtain() ?: ActivityStarter2(factory, manager, supervisor)
        }

        override fun recycle(instance: ActivityStarter2) {
            instance.reset(true)
            pool.release(instance)
        }

        override fun setContext(factory: ActivityStarter?) {
            this.factory = factory
        }
    }

    interface StarterPool {
        fun setContext(factory: ActivityStarter?)
        fun obtain(): ActivityStarter2
        fun recycle(instance: ActivityStarter2)
    }

    // ---- State copy ----
    fun copyFrom(other: ActivityStarter2) {
        record = other.record
        intent = other.intent
        originalIntent = other.originalIntent
        callingUid = other.callingUid
        flags = other.flags
        launchMode = other.launchMode
        reusedRecord = other.reusedRecord
        startFlags = other.startFlags
        sourceRecord = other.sourceRecord
        targetTask = other.targetTask
        deferred = other.deferred
        pendingStack = other.pendingStack
        pendingHelper = other.pendingHelper
        delivered = other.delivered
        request.copyFrom(other.request)
    }

    init {
        reset(true)
    }
}
