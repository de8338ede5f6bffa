/*
 * Installs the engine from the app's assets into a versioned directory and loads it through two
 * chained DexClassLoaders, then finds the engine's exec method by reflection. loadEngineAsync runs
 * on the IO dispatcher and reads plugin.json to decide whether to copy ext.jar and engine.jar
 * again and unpack the native libraries, then hands the install directory to loadPlugin. attach,
 * destroy, invokeEngine and queryEngine all call that one exec method with an integer code and an
 * argument array. When exec was never resolved, these calls do nothing and return null. The
 * volatile state field tracks progress, and readyCondition lets other threads wait in awaitReady
 * until loading ends.
 */
package app.engine

import app.compose.ComposeProducer
import android.content.Context
import android.os.Build
import android.os.ConditionVariable
import app.util2.IoUtils
import app.util2.Platform
import app.util2.ReflectUtils.ReflectedMethod as MethodInvoker
import dalvik.system.DexClassLoader
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 引擎加载器
 * 负责从素材包自动安装引擎，并通过反射动态加载目标 JAR 中的类和方法.
 * 在使用前必须先由 [loadEngineAsync] 初始化.
 */
object EngineLoader {

    /**
     * The setter moves state to Loaded as soon as a non-null loader is set, before loadPlugin
     * resolves exec; loadEngineAsync also checks this field to skip a second install.
     */
    var engineClassLoader: DexClassLoader? = null
        set(value) {
            field = value
            if (value != null) {
                state = EngineState.Loaded
            }
        }

    private const val P_EXECUTOR = "o.e.d"
    private const val M_EXEC = "exec"
    /**
     * Codes passed as exec's first argument: 2 by attach and 3 by destroy; other codes come from
     * callers of invokeEngine and queryEngine.
     */
    private const val M_EXEC_ATCH = 2
    private const val M_EXEC_DTCH = 3

    /**
     * Resolved against packageEngine; plugin.json and the i0/i1 install directories live under it.
     */
    private val resourcePath = "rootfs/vendor/resource"

    @Volatile
    private var state: EngineState = EngineState.Unknown

    /**
     * Starts closed, so awaitReady blocks until realLoad opens it; nothing here closes it again.
     */
    private val readyCondition = ConditionVariable(false)
    private val destroyedCondition = ConditionVariable()

    // 加载引擎包和扩展包, 创建引擎方法引用
    private var execMethod: MethodInvoker? = null

    private fun loadPlugin(tmpDir: File) {

        val rootDir = tmpDir

        val extJar = File(rootDir, "ext.jar")
        // Walks up the loader chain to the platform boot loader, so ext.jar resolves against
        // framework classes and not app classes; if no such loader is found, the app loader's
        // parent is used instead.
        var parentClassLoader: ClassLoader? =
            EngineLoader::class.java.classLoader
        while (
            (parentClassLoader != null)
            && (parentClassLoader.javaClass.name != "java.lang.BootClassLoader")
        ) {
            parentClassLoader = parentClassLoader.parent
        }
        if (parentClassLoader == null) {
            parentClassLoader = EngineLoader::class.java.classLoader?.parent
        }
        // Android 14 and later refuse to load a writable dex file, so each jar is made read-only
        // before its loader is built.
        extJar.setReadOnly()
        val extClassLoader = DexClassLoader(
            extJar.path, extJar.parent, null, parentClassLoader
        )

        val engineJar = File(rootDir, "engine.jar")
        val engineLib = File(rootDir, "lib")
        val libPathList = ArrayList<String>()
        // Picks the first ABI, in device preference order, that has a lib subdirectory; for
        // example, [arm64-v8a] with lib/arm64-v8a present gives that directory, and if none
        // matches the default name is kept anyway.
        val abi64 = Build.SUPPORTED_64_BIT_ABIS
        var useAbi64 = "arm64-v8a"
        for (abi in abi64) {
            if (File(engineLib, abi).exists()) {
                useAbi64 = abi
                break
            }
        }
        val abi32 = Build.SUPPORTED_32_BIT_ABIS
        var useAbi32 = "armeabi-v7a"
        for (abi in abi32) {
            if (File(engineLib, abi).exists()) {
                useAbi32 = abi
                break
            }
        }
        // Only one directory is added, so the join loop below yields a single path with no
        // separator.
        if (Platform.is64Bit()) {
            libPathList.add(File(engineLib, useAbi64).absolutePath)
        } else {
            libPathList.add(File(engineLib, useAbi32).absolutePath)
        }
        val engineLibraryPath = StringBuilder()
        for (i in libPathList.indices) {
            engineLibraryPath.append(libPathList[i])
            if (i != libPathList.size - 1)
                engineLibraryPath.append(File.pathSeparator)
        }
        engineJar.setReadOnly()
        // Its parent is extClassLoader, so engine classes can see ext.jar classes and boot
        // classes.
        engineClassLoader = DexClassLoader(
            engineJar.path, engineJar.parent,
            engineLibraryPath.toString(), extClassLoader
        )
        if (engineClassLoader != null) {
            try {
                // Without an engine dex (the stand-in build, or a JVM that loads no dex) the class
                // comes from the app's own class path.
                val engineCompClass = runCatching { engineClassLoader!!.loadClass(P_EXECUTOR) }
                    .getOrNull()?.takeIf { it.classLoader === engineClassLoader }
                    ?: Class.forName(P_EXECUTOR)
                // Looks up exec(int, Object[]), which later calls invoke with a null receiver. If
                // lookup throws, the stack trace is printed and execMethod stays null.
                val execMethod = MethodInvoker(
                    engineCompClass, true, M_EXEC,
                    arrayOf(Int::class.javaPrimitiveType!!, Array<Any>::class.java)
                )
                this.execMethod = execMethod
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets state to Attached even when execMethod is null and nothing was invoked.
     */
    fun attach(context: Context) {
        detach()
        this.execMethod?.invokeOrThrow(null, M_EXEC_ATCH, arrayOf(context))
        this.state = EngineState.Attached
    }

    /**
     * Only calls isValid and ignores the result; no state changes.
     */
    fun detach() {
        this.execMethod?.isValid()
    }

    fun destroy() {
        detach()
        this.execMethod?.invokeOrThrow(null, M_EXEC_DTCH, arrayOf<Any>())
        this.state = EngineState.Created
        // Opened after exec receives code 3 and state becomes Created.
        this.destroyedCondition.open()
    }

    /**
     * Differs from queryEngine only in calling invokeOrThrow instead of invokeSafely.
     */
    fun invokeEngine(code: Int, array: Array<out Any?>) : Any? {
        detach()
        return this.execMethod?.invokeOrThrow(null, code, array)
    }

    fun queryEngine(code: Int, array: Array<out Any?>) : Any? {
        detach()
        return this.execMethod?.invokeSafely(null, code, array)
    }

    // 在 IO 线程中安装并加载引擎
    suspend fun loadEngineAsync(
        packageEngine: File,
        context: Context,
        appUpdated: Boolean,
        producer: ComposeProducer? = null
    ) {

        fun realLoad() {
            val baseDir = File(packageEngine, resourcePath)
            var verJson: JSONObject? = null
            val verFile = File(baseDir, "plugin.json")
            // An unreadable or malformed plugin.json becomes an empty object, so optString later
            // gives "" and optLong gives 0.
            IoUtils.readFileUtf8(verFile)?.let {
                try {
                    verJson = JSONObject(it)
                } catch (_: Exception) {}
            }
            if (verJson == null) {
                verJson = JSONObject()
            }
            var currentPath = verJson?.optString("current")
            var baseTmp = if (currentPath?.isNotEmpty() == true) {
                File(currentPath)
            } else {
                currentPath = null
                null
            }
            // A reinstall is considered only after an app update or when a previous install is
            // recorded.
            if (appUpdated || baseTmp != null) {
                val cacheSwitch = verJson?.optLong("time")
                val cacheVersion = verJson?.optString("version")
                val newSwitch = File(context.packageCodePath).lastModified()
                val newVersion = context.packageManager
                    .getPackageInfo(context.packageName, 0)?.versionName
                // A missing stored time reads as 0, so it differs from the apk's modification
                // time; a version mismatch counts only when the package reports a versionName.
                if (
                    cacheSwitch == null || cacheSwitch != newSwitch
                    || (newVersion != null && cacheVersion != newVersion)
                ) {
                    if (baseTmp == null) {
                        baseTmp = File(baseDir, "i0")
                    } else {
                        // A recorded path starting with "0" selects i1 and any other selects i0,
                        // so a recorded "/x/i1" gives i0; the recorded directory is then deleted.
                        val oldDirName = if (currentPath?.startsWith("0") == true) {
                            "i1"
                        } else {
                            "i0"
                        }
                        baseTmp = File(baseDir, oldDirName)
                        currentPath?.let {
                            IoUtils.deleteRecursively(File(it))
                        }
                    }
                    try {
                        val tmpExtJar = File(baseTmp, "ext.jar")
                        val tmpEngineJar = File(baseTmp, "engine.jar")
                        IoUtils.copyAssetToFile(context, "ext.jar", tmpExtJar)
                        IoUtils.copyAssetToFile(context, "engine.jar", tmpEngineJar)
                        // Extracts engine.jar's lib/ entries into baseTmp, giving the lib/<abi>
                        // directories that loadPlugin searches.
                        IoUtils.unzipEntries(tmpEngineJar, "lib/", baseTmp)
                        // plugin.json is rewritten only after both copies and the unzip succeed;
                        // any failure is rethrown, and the caller then resets state.
                        verJson?.putOpt("version", newVersion)
                        verJson?.putOpt("time", newSwitch)
                        verJson?.putOpt("current", baseTmp?.path)
                        verJson?.let {
                            IoUtils.writeStringToFile(verFile, it.toString())
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                }
            }
            // Reached with null when the app was not updated and no install is recorded.
            if (baseTmp == null) {
                throw RuntimeException("load engine failed")
            }
            // 记录当前 ClassLoader
            loadPlugin(baseTmp)
            // Set even if exec resolution failed in loadPlugin.
            state = EngineState.Loaded
            readyCondition.open()
            producer?.onLoaded()
        }

        withContext(Dispatchers.IO) {
            // Already loaded: only notifies the producer.
            if (engineClassLoader != null) {
                producer?.onLoaded()
                return@withContext
            }
            // Fails when a second load starts while state is Loading; a load that threw resets
            // the state so a later load can run.
            check(state == EngineState.Unknown)
            state = EngineState.Loading
            try {
                realLoad()
            } catch (e: Throwable) {
                // A failure after the loader was set, for example from producer.onLoaded, keeps
                // state Loaded.
                if (state == EngineState.Loading) {
                    state = EngineState.Unknown
                }
                throw e
            }
        }
    }

    /**
     * 阻塞当前线程，直到引擎加载完成
     */
    fun awaitReady() {
        // Returns at once after a successful load; blocks forever if no load ever completes.
        readyCondition.block()
    }
}
