package com.easy.stro.clean

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.AdjustAttribution
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.oh.app.R
import com.oh.app.modules.donepage.DonePageActivity
import com.oh.app.modules.junkclean.JunkCleanCleanActivity
import com.oh.app.modules.junkclean.JunkCleanScanActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

class AppUtils2 : GlideLifecycle, DataEncoder<Any>, EventTracker, MediaSampleStream, FileDiskCache, ExtraCallback,
    HttpFetcher, ExtraHandler {

    /**
     * 追踪事件
     */
    override fun track(eventName: String, vararg keyAndValue: String) {
        DebugUtils.track(eventName, *keyAndValue)
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val buffer = data as ByteBuffer
        var success: Boolean
        try {
            ByteBufferFiles.toFile(buffer, file)
            success = true
        } catch (e: IOException) {
            Log.isLoggable("ByteBufferEncoder", 3)
            success = false
        }
        return success
    }

    override fun readData(formatHolder: MediaFormatHolder, buffer: MediaInputBuffer, readFlags: Int): Int {
        // 标记为流结束
        buffer.flags = 4
        return -4
    }

    override fun addListener(listener: GlideLifecycleListener) {
        listener.onStart()
    }

    override fun fetch(request: HttpRequest): HttpResponse {
        var input: InputStream? = null
        var output: ByteArrayOutputStream? = null
        var code = 0
        var body: ByteArray? = null
        var message: String? = null
        try {
            val connection = URL((request as UrlRequest).url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            val stream = connection.inputStream
            input = stream
            val chunk = ByteArray(1024)
            val bytes = ByteArrayOutputStream()
            output = bytes
            while (true) {
                val read = stream.read(chunk)
                if (read == -1) {
                    break
                }
                bytes.write(chunk, 0, read)
            }
            code = 200
            body = bytes.toByteArray()
            message = "success"
        } catch (e: MalformedURLException) {
            message = e.message
        } catch (e: IOException) {
            message = e.message
        } finally {
            CornerStyle.closeQuietly(input)
            CornerStyle.closeQuietly(output)
        }
        return SimpleHttpResponse<Any?>(code, body, message, null)
    }

    override fun get(key: CacheKey): File? {
        return null
    }

    override fun put(key: CacheKey, writer: CacheWriter) {}

    override fun onEvent(event: CallbackEvent) {}

    override fun removeListener(listener: GlideLifecycleListener) {}

    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {}

    override fun skipData(positionUs: Long): Int {
        return 0
    }

    companion object {

        @JvmField
        var debuggable: Boolean? = null

        @JvmField
        var processName: String? = null

        @JvmField
        var attributionSent = false

        @JvmField
        var referrerReported = false

        @JvmField
        var loggingEnabled = false

        @JvmField
        var logLevel = 4

        @JvmField
        var debuggableCache: Boolean? = null

        @JvmField
        val compatibleBrands = intArrayOf()

        @JvmField
        val EMPTY = NamedSymbol("EMPTY", 1)

        @JvmField
        val OFFER_SUCCESS = NamedSymbol("OFFER_SUCCESS", 1)

        @JvmField
        val OFFER_FAILED = NamedSymbol("OFFER_FAILED", 1)

        @JvmField
        val POLL_FAILED = NamedSymbol("POLL_FAILED", 1)

        @JvmField
        val ENQUEUE_FAILED = NamedSymbol("ENQUEUE_FAILED", 1)

        @JvmField
        val ON_CLOSE_HANDLER_INVOKED = NamedSymbol("ON_CLOSE_HANDLER_INVOKED", 1)

        @JvmField
        val NO_DECISION = NamedSymbol("NO_DECISION", 1)

        @JvmField
        val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)

        @JvmField
        val PROFILE_SPACE_CODES = arrayOf("", "A", "B", "C")

        @JvmField
        val CLOSED = NamedSymbol("CLOSED", 1)

        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        /**
         * 检查应用是否为可调试版本。
         * @param context 上下文
         * @return 应用带有 debuggable 标记时返回 true，否则返回 false
         */
        @JvmStatic
        fun isAppDebuggable(context: Context): Boolean {
            if (debuggableCache == null) {
                debuggableCache = try {
                    val applicationInfo: ApplicationInfo = context.packageManager
                        .getApplicationInfo(context.packageName, 0)
                    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } catch (e: Throwable) {
                    false
                }
            }
            return debuggableCache ?: false
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            debuggable?.let { return it }
            debuggable = try {
                (AppContextHolder.context.packageManager
                    .getApplicationInfo(AppContextHolder.context.packageName, 0).flags and
                        ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: Throwable) {
                false
            }
            return debuggable!!
        }

        /**
         * 获取当前进程名称。
         * @return 进程名称，如果无法获取则返回空字符串
         */
        @JvmStatic
        fun getProcessName(): String {
            // 如果已缓存，直接返回
            processName?.let { return it }

            // 方式1：Android 9.0+ 使用系统API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val name = Application.getProcessName()
                processName = name ?: ""
                return processName!!
            }

            // 方式2：通过读取 /proc/self/cmdline 文件获取
            try {
                val buffer = ByteArray(256)
                var len = 0
                var b = 0
                FileInputStream("/proc/self/cmdline").use { fis ->
                    while (fis.read().also { b = it } > 0 && len < buffer.size) {
                        buffer[len++] = b.toByte()
                    }
                }

                if (len > 0) {
                    processName = String(buffer, 0, len, Charset.forName("UTF-8"))
                    return processName!!
                }
            } catch (ignore: Throwable) {
            }

            // 默认返回空字符串
            processName = ""
            return ""
        }

        @JvmStatic
        @Throws(IOException::class)
        fun isMp4Stream(input: PeekableInput, fragmented: Boolean, acceptHeic: Boolean): Boolean {
            val inputLength = input.length
            var bytesToSearch = (if (inputLength != -1L && inputLength <= 4096L) inputLength else 4096L).toInt()
            val buffer = ByteReader(64)

            var bytesSearched = 0
            var foundGoodFileType = false
            var isFragmented = false

            while (bytesSearched < bytesToSearch) {
                buffer.reset(8)
                if (!input.peekFully(buffer.data, 0, 8, true)) {
                    break
                }

                var atomSize = buffer.readUnsignedInt()
                val atomType = buffer.readInt()
                var headerSize = 16

                if (atomSize == 1L) {
                    input.peekFully(buffer.data, 8, 8)
                    buffer.setLimit(16)
                    atomSize = buffer.readUnsignedLongToLong()
                } else {
                    if (atomSize == 0L) {
                        val endPosition = input.length
                        if (endPosition != -1L) {
                            atomSize = endPosition - input.peekPosition + 8
                        }
                    }
                    headerSize = 8
                }

                if (atomSize < headerSize) {
                    return false
                }

                bytesSearched += headerSize

                // 'moov'：继续在其内部查找
                if (atomType == 1836019574) {
                    bytesToSearch += atomSize.toInt()
                    if (inputLength != -1L && bytesToSearch > inputLength) {
                        bytesToSearch = inputLength.toInt()
                    }
                    continue
                }

                // 'moof' 或 'mvex'
                if (atomType == 1836019558 || atomType == 1836475768) {
                    isFragmented = true
                    break
                }

                if (bytesSearched + atomSize - headerSize >= bytesToSearch) {
                    break
                }

                val atomDataSize = (atomSize - headerSize).toInt()
                bytesSearched += atomDataSize

                // 'ftyp'
                if (atomType == 1718909296) {
                    if (atomDataSize < 8) {
                        return false
                    }

                    buffer.reset(atomDataSize)
                    input.peekFully(buffer.data, 0, atomDataSize)

                    val brandsCount = atomDataSize / 4
                    for (i in 0 until brandsCount) {
                        if (i == 1) {
                            // 跳过 minor_version
                            buffer.skipBytes(4)
                            continue
                        }

                        val brand = buffer.readInt()
                        // '3gp' 系列或 'heic'
                        var isCompatible = brand ushr 8 == 3368816 || (brand == 1751476579 && acceptHeic)
                        if (!isCompatible) {
                            for (index in 0 until 29) {
                                if (compatibleBrands[index] == brand) {
                                    isCompatible = true
                                    break
                                }
                            }
                        }

                        if (isCompatible) {
                            foundGoodFileType = true
                            break
                        }
                    }

                    if (!foundGoodFileType) {
                        return false
                    }

                } else if (atomDataSize != 0) {
                    input.advancePeekPosition(atomDataSize)
                }
            }

            return foundGoodFileType && fragmented == isFragmented
        }

        @JvmStatic
        fun cancelScope(scope: ContextTaskScope) {
            val job = scope.context.get(CoroutineJob.Key)
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(null)
        }

        @JvmStatic
        fun checkArgument(exp: Boolean) {
            if (!exp) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(exp: Boolean, message: String?) {
            if (!exp) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(exp: Boolean) {
            if (!exp) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNull(ref: Any?) {
            if (ref == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNull(ref: Any?, message: String?) {
            if (ref == null) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
            if (offset or count < 0 || offset > arrayLength || arrayLength - offset < count) throw ArrayIndexOutOfBoundsException("size=$arrayLength offset=$offset byteCount=$count")
        }

        @JvmStatic
        fun checkRadix() {
            if (10 > IntSpan(2, 36).last) {
                throw IllegalArgumentException("radix 10 was not in valid range ${IntSpan(2, 36)}")
            }
        }

        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun Long.formatFileSize(englishFormat: Boolean = true, englishNumber: Boolean = false): String {
            var isEnglish = englishFormat
            var units: String// 单位
            var valueDouble = this.toFloat()
            // 根据当前语言来处理
            if (!englishNumber) {
                val language = Locale.getDefault().language.lowercase(Locale.getDefault())
                if (language == "ar") {
                    // 阿语数字
                    isEnglish = false
                }
            }

            if (valueDouble > 900) {
                units = "KB"
                valueDouble /= 1024
            } else {
                // [0, 900]B
                units = "B"
            }
            if (valueDouble > 900) {
                units = "MB"
                valueDouble /= 1024
            }
            if (valueDouble > 900) {
                units = "GB"
                valueDouble /= 1024
            }
            if (valueDouble > 900) {
                units = "TB"
                valueDouble /= 1024
            }
            if (valueDouble > 900) {
                units = "PB"
                valueDouble /= 1024
            }
            val resultBuffer: String = when {
                valueDouble <= 0 -> "0"
                valueDouble < 10 -> {
                    val df = DecimalFormat(
                        "##0.00",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    )
                    df.roundingMode = RoundingMode.HALF_UP
                    df.format(valueDouble.toDouble())
                }

                valueDouble < 100 -> {
                    val df = DecimalFormat(
                        "###0.0",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    )
                    df.roundingMode = RoundingMode.HALF_UP
                    df.format(valueDouble.toDouble())
                }

                else -> valueDouble.roundToInt().toString()
            }
            // 阿语数字在后面
            return if (isEnglish) {
                "$resultBuffer $units"
            } else {
                "$units$resultBuffer"
            }
        }

        @JvmStatic
        fun checkGlError() {
            var error = GLES20.glGetError()
            while (error != GLES20.GL_NO_ERROR) {
                val msg = "${GLU.gluErrorString(error)}"
                if (msg.isNotEmpty()) {
                    "glError $msg"
                }
                error = GLES20.glGetError()
            }
        }

        @JvmStatic
        fun FloatArray.toFloatBuffer(): FloatBuffer {
            val buffer = ByteBuffer.allocateDirect(this.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(this)
            buffer.flip()
            return buffer
        }

        @JvmStatic
        fun createShaderProgram(vertexShader: String, fragmentShader: String): Int {
            val programId = GLES20.glCreateProgram()
            checkGlError()
            compileAndAttachShader(GLES20.GL_VERTEX_SHADER, programId, vertexShader)
            compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, programId, fragmentShader)
            GLES20.glLinkProgram(programId)
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0)
            if (linkStatus[0] != GLES20.GL_TRUE) {
                val programLog = "${GLES20.glGetProgramInfoLog(programId)}"
                if (programLog.isNotEmpty()) {
                    "Unable to link shader program: \n$programLog"
                }
            }
            checkGlError()
            return programId
        }

        @JvmStatic
        fun compileAndAttachShader(shaderType: Int, programId: Int, src: String) {
            val shaderId = GLES20.glCreateShader(shaderType)
            GLES20.glShaderSource(shaderId, src)
            GLES20.glCompileShader(shaderId)
            val result = IntArray(1)
            GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, result, 0)
            if (result[0] != GLES20.GL_TRUE) {
                // 编译日志只被读取，不做上报
                "${GLES20.glGetShaderInfoLog(shaderId)}"
            }
            GLES20.glAttachShader(programId, shaderId)
            GLES20.glDeleteShader(shaderId)
            checkGlError()
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerStyle {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCorner()
                }
                return CutCorner()
            }
            return RoundedCorner()
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond ||
                    Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun javaObjectType(classRef: ClassRef): Class<*> {
            var cls: Class<*> = (classRef as ClassRefImpl).jClass()
            if (!cls.isPrimitive) {
                return cls
            }
            when (cls.name) {
                "double" -> cls = java.lang.Double::class.java
                "int" -> cls = java.lang.Integer::class.java
                "byte" -> cls = java.lang.Byte::class.java
                "char" -> cls = java.lang.Character::class.java
                "long" -> cls = java.lang.Long::class.java
                "void" -> cls = java.lang.Void::class.java
                "boolean" -> cls = java.lang.Boolean::class.java
                "float" -> cls = java.lang.Float::class.java
                "short" -> cls = java.lang.Short::class.java
                else -> {
                }
            }
            return cls
        }

        @JvmStatic
        fun getOrCreateCancellable(delegate: TaskContinuation<Any?>): CancellableTaskContinuation<Any?> {
            if (delegate !is DispatchedTaskContinuation<*>) {
                return CancellableTaskContinuation(2, delegate)
            }
            val reusable = (delegate as DispatchedTaskContinuation<Any?>).claimReusable()
            if (reusable != null && reusable.resetReusable()) {
                return reusable
            }
            return CancellableTaskContinuation(2, delegate)
        }

        /**
         * 强制打开新的 Activity，且其位于栈顶
         */
        @JvmStatic
        fun Context.startActivityFresh(cls: Class<*>) {
            val intent = Intent(this, cls)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.startActivity(intent)
        }

        /** 根据垃圾清理状态打开结果页、清理页或扫描页 */
        @JvmStatic
        fun Context.launchJunkCleanPage() {
            if (JunkCleanData.isRecentlyCleaned()) {
                val sizeText = (MmkvStore.getStore("opt_junk_clean")
                    .getLong("LAST_CLEAN_SIZE") / 500 / 1024).toString()
                val title = getString(R.string.junk_clean_cleaned)
                val subTitle = getString(R.string.junk_clean_result, sizeText)
                val intent = Intent(this, DonePageActivity::class.java).putExtra(
                    "EXTRA_DONE_PAGE_PARAM",
                    DonePageParam(
                        title = title,
                        subTitle = subTitle,
                        highlights = arrayOf(
                            ValuePair(0, sizeText.length)
                        )
                    )
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                this.startActivity(intent)
                if (this is Activity) {
                    this.overridePendingTransition(0, 0)
                }
                (this as Activity).overridePendingTransition(0, 0)
            } else if (JunkCleanData.hasScanResult()) {
                startActivity(Intent(this, JunkCleanCleanActivity::class.java))
            } else {
                // 从未扫描，跳转到扫描页面
                startActivity(Intent(this, JunkCleanScanActivity::class.java))
            }
            (this as Activity).overridePendingTransition(0, 0)
        }

        @JvmStatic
        fun isWhitespaceChar(ch: Char): Boolean {
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        @JvmStatic
        fun launchTask(scope: TaskScope, context: CoroutineInterceptor?, block: SuspendBlock, defaultMask: Int): StandaloneTask {
            var taskContext: CoroutineCtx? = context
            if (defaultMask and 1 != 0) {
                taskContext = EmptyTaskContext
            }
            val start = if (defaultMask and 2 != 0) 1 else 0
            var newContext = scope.coroutineContext.plus(taskContext!!)
            val dispatcher = TaskDispatchers.defaultDispatcher
            if (newContext !== dispatcher && newContext.get(CoroutineInterceptor.Key) == null) {
                newContext = newContext.plus(dispatcher)
            }
            if (start == 0) {
                throw NullPointerException()
            }
            val task: StandaloneTask = if (start == 2) {
                LazyStandaloneTask(newContext, block)
            } else {
                StandaloneTask(newContext, true)
            }
            task.start(start, task, block)
            return task
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseColorValue(reader: AnimJsonStreamReader, composition: AnimComposition): AnimColorValue {
            return AnimColorValue(KeyframeListParser.parse(reader, composition, 1.0f, CornerStyle.valueParser, false), 0)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseFloatValue(reader: AnimJsonReader, composition: AnimComposition, isDp: Boolean): AnimFloatValue {
            return AnimFloatValue(
                KeyframeListParser.parse(
                    reader, composition, if (isDp) AnimUtils.dpScale() else 1.0f, FloatValueParser.INSTANCE, false
                )
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseIntegerValue(reader: AnimJsonStreamReader, composition: AnimComposition): AnimIntegerValue {
            return AnimIntegerValue(KeyframeListParser.parse(reader, composition, 1.0f, IntegerValueParser.INSTANCE, false), 0)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parsePointValue(reader: AnimJsonStreamReader, composition: AnimComposition): AnimPointValue {
            return AnimPointValue(
                KeyframeListParser.parse(reader, composition, AnimUtils.dpScale(), PointValueParser.INSTANCE, true), 1
            )
        }

        @JvmStatic
        fun reportAdjustAttribution(attribution: AdjustAttribution, isCallback: Boolean, callback: ValueCallback) {
            if (attributionSent) {
                return
            }
            try {
                val info = AttributionProtos.AdjustInfo.newBuilder().setTrackerToken(attribution.trackerToken)
                    .setTrackerName(attribution.trackerName).setNetwork(attribution.network)
                    .setCampaign(attribution.campaign).setAdgroup(attribution.adgroup).setCreative(attribution.creative)
                    .setClickLabel(attribution.clickLabel).setAdid(attribution.adid).setCostType(attribution.costType)
                    .setCostAmount("${attribution.costAmount}").setCostCurrency(attribution.costCurrency)
                    .build()
                val json: String
                try {
                    val stream = ByteArrayOutputStream()
                    val writer = OutputStreamWriter(stream, Charset.defaultCharset())
                    val jsonWriter = ProtoJsonFormat.JsonWriter(writer)
                    jsonWriter.print("{")
                    ProtoJsonFormat.printMessage(info, jsonWriter)
                    jsonWriter.print("}")
                    writer.flush()
                    stream.flush()
                    json = stream.toString()
                } catch (e: IOException) {
                    throw RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e)
                }
                MmkvStore.getStore("ohads_arkengine_data").putString("ADJUST_ATTRIBUTE", json)
                val network: String = info.network
                attributionSent = true
                val isOrganic = network.isEmpty() || network.lowercase(Locale.ROOT).contains("organic")
                callback.invoke(isOrganic)
            } catch (e: Throwable) {
                e.toString()
            }
            val eventName = if (isCallback) "wr_adjust_attribution_callback" else "wr_adjust_attribution_query"
            val params = arrayOf<String>(
                "network", attribution.network,
                "trackName", attribution.trackerName,
                "trackToken", attribution.trackerToken,
                "adgroup", attribution.adgroup,
                "campaign", attribution.campaign
            )
            CommonUtils.eventTracker?.track(eventName, *params)
        }

        @JvmStatic
        fun toResult(state: Any?): Any? {
            return if (state is FailedState) CornerStyle.createFailure(state.cause) else state
        }

        @JvmStatic
        fun resumeTask(task: QueuedTask<Any?>, delegate: TaskContinuation<Any?>, undispatched: Boolean) {
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result = if (exception != null) {
                CornerStyle.createFailure(exception)
            } else {
                task.getSuccessfulResult(state)
            }
            if (undispatched) {
                val dispatched = delegate as DispatchedTaskContinuation<Any?>
                val context = dispatched.context
                val oldValue = ThreadContextHelper.update(context, dispatched.countOrElement)
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    ThreadContextHelper.restore(context, oldValue)
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        //////////////////////////////////////////////////////////////////////////////////// [Drawable-shape] ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Updates the elevation value in ShapeDrawable.
        @JvmStatic
        fun updateShapeElevation(@NonNull view: View, @NonNull shapeDrawable: ShapeDrawable) {
            val overlay = shapeDrawable.shapeState.elevationOverlay
            if (overlay != null && overlay.enabled) {
                var elevation = 0f
                var parentView: ViewParent? = view.parent
                while (parentView is View) {
                    elevation += ViewCompat.getElevation(parentView)
                    parentView = parentView.getParent()
                }
                val state = shapeDrawable.shapeState
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    shapeDrawable.updateZ()
                }
            }
        }

        /**
         * 显示允许应用使用所有文件的弹框
         */
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.R)
        fun FragmentActivity.showRequestPermissionDialog() {
            var dialog: Dialog? = null
            val contentView = LayoutInflater.from(this)
                .inflate(com.oh.app.common.R.layout.layout_request_permission, null)
            contentView.findViewById<View>(com.oh.app.common.R.id.btn_action).setOnClickListener {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                try {
                    this.startActivity(intent)
                } catch (ignored: Throwable) {
                }
                dialog?.dismiss()
            }
            contentView.findViewById<View>(com.oh.app.common.R.id.iv_close).setOnClickListener {
                dialog?.dismiss()
            }
            val created: Dialog = AlertDialog.Builder(this, com.oh.app.common.R.style.custom_dialog)
                .setView(contentView)
                .setCancelable(true)
                .create()
            dialog = created
            created.show()
            val window: Window? = (dialog as AlertDialog).window
            if (window != null) {
                if (CommonUtils.screenWidth == -1) {
                    CommonUtils.screenWidth = Resources.getSystem().displayMetrics.widthPixels
                }
                window.setLayout(
                    CommonUtils.screenWidth - CornerStyle.dp(64),
                    CornerStyle.dp(410)
                )
            }
        }

        @JvmStatic
        fun createChannel(capacity: Int): MessageChannel<Any?> {
            val channel: MessageChannel<Any?> = if (capacity != -2) {
                when (capacity) {
                    -1 -> ConflatedMessageChannel(null)
                    0 -> RendezvousMessageChannel(null)
                    Int.MAX_VALUE -> LinkedListMessageChannel(null)
                    else -> ArrayMessageChannel(capacity, 1, null)
                }
            } else {
                ArrayMessageChannel(ChannelConfig.Defaults.capacity, 1, null)
            }
            return channel
        }

        @JvmStatic
        fun IntStepSpan.stepBy(step: Int): IntStepSpan {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            return IntStepSpan(first, last, if (this.step <= 0) -step else step)
        }

        @JvmStatic
        fun createScope(context: CoroutineCtx): ContextTaskScope {
            return ContextTaskScope(
                if (context.get(CoroutineJob.Key) == null) context.plus(BasicJob(null)) else context
            )
        }

        @JvmStatic
        fun systemProp(defaultValue: Long, minValue: Long, maxValue: Long, propertyName: String): Long {
            var value: String? = null
            try {
                value = System.getProperty(propertyName)
            } catch (e: SecurityException) {
            }
            if (value == null) {
                return defaultValue
            }
            val parsed = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
            if (minValue > parsed || maxValue < parsed) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
                )
            }
            return parsed
        }

        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
            return systemProp(defaultValue.toLong(), minValue.toLong(), maxValue.toLong(), propertyName).toInt()
        }

        @JvmStatic
        fun untilExclusive(from: Int, to: Int): IntSpan {
            if (to <= Int.MIN_VALUE) {
                return IntSpan.EMPTY
            }
            return IntSpan(from, to - 1)
        }

        @JvmStatic
        fun withTaskContext(context: CoroutineCtx, block: SuspendBlock, continuation: TaskContinuation<Any?>): Any? {
            val oldContext = continuation.context
            val newContext = oldContext.plus(context)
            val job = newContext.get(CoroutineJob.Key)
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
            val result: Any?
            if (newContext === oldContext) {
                val task = ScopeTask(continuation, newContext)
                result = CornerStyle.startUndispatched(task, task, block)
            } else if (newContext.get(CoroutineInterceptor.Key) == oldContext.get(CoroutineInterceptor.Key)) {
                val task = UndispatchedTask(continuation, newContext)
                val oldValue = ThreadContextHelper.update(newContext, null)
                result = try {
                    CornerStyle.startUndispatched(task, task, block)
                } finally {
                    ThreadContextHelper.restore(newContext, oldValue)
                }
            } else {
                val task = DispatchedScopeTask(continuation, newContext)
                task.initParentJob(newContext.get(CoroutineJob.Key))
                try {
                    CornerStyle.resumeCancellable(
                        CommonUtils.intercepted(CommonUtils.createUnintercepted(task, task, block)), Unit, null
                    )
                } catch (e: Throwable) {
                    task.resumeWith(CornerStyle.createFailure(e))
                }
                result = task.getResult()
            }
            return result
        }

        @JvmStatic
        fun getResourceType(url: String?): Int {
            if (!TextUtils.isEmpty(url)) {
                try {
                    val path = Uri.parse(url).path
                    if (path != null) {
                        if (path.endsWith(".css")) {
                            return 2
                        }
                        if (path.endsWith(".js")) {
                            return 3
                        }
                        if (!path.endsWith(".jpg") && !path.endsWith(".gif") && !path.endsWith(".png")
                            && !path.endsWith(".jpeg") && !path.endsWith(".webp") && !path.endsWith(".bmp")
                            && !path.endsWith(".ico") && path.endsWith(".html")
                        ) {
                            return 1
                        }
                    }
                } catch (e: Throwable) {
                }
            }
            return 4
        }

        @JvmStatic
        fun fileMd5(file: File): String? {
            var stream: FileInputStream? = null
            val result = try {
                val digest = MessageDigest.getInstance("MD5") ?: return null
                val input = FileInputStream(file)
                stream = input
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer, 0, 8192)
                    if (read <= 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
                toHex(digest.digest())
            } catch (e: Throwable) {
                try {
                    stream?.close()
                } catch (e1: Exception) {
                }
                return null
            }
            try {
                stream?.close()
            } catch (e: Exception) {
            }
            return result
        }

        @JvmStatic
        fun textMd5(text: String?): String? {
            try {
                if (text != null && text.length != 0) {
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(text.toByteArray(charset("UTF-8")))
                    return toHex(digest.digest())
                }
            } catch (e: Throwable) {
            }
            return null
        }

        @JvmStatic
        fun toHex(bytes: ByteArray?): String {
            if (bytes == null) {
                throw NullPointerException("bytes is null")
            }
            val length = bytes.size
            if (0 + length > bytes.size) {
                throw IndexOutOfBoundsException()
            }
            val charCount = length * 2
            val chars = CharArray(charCount)
            var index = 0
            for (i in 0 until length) {
                val value = bytes[i].toInt() and 0xff
                chars[index++] = HEX_DIGITS[value shr 4]
                chars[index++] = HEX_DIGITS[value and 0xf]
            }
            return String(chars, 0, charCount)
        }

        @JvmStatic
        fun log(vararg items: Any?) {
            if (!loggingEnabled) {
                return
            }
            if (logLevel <= 4) {
                logAll(*items)
            }
        }

        @JvmStatic
        fun logAll(vararg items: Any?) {
            if (items.isEmpty()) {
                return
            }
            for (item in items) {
                item?.toString()
            }
        }

        @JvmStatic
        fun handleInstallReferrer(responseCode: Int, client: InstallReferrerClient, callback: ValueCallback) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode == 2) {
                        CommonUtils.eventTracker?.track("wr_Install_Referrer_Not_Supported")
                    }
                } else {
                    CommonUtils.eventTracker?.track("wr_Install_Referrer_Unavailable")
                }
            } else {
                var referrerInfo: AttributionProtos.ReferrerInfo? = null
                try {
                    val installReferrer: ReferrerDetails = client.installReferrer
                    referrerInfo = AttributionProtos.ReferrerInfo.newBuilder()
                        .setReferrerUrl(installReferrer.installReferrer)
                        .setReferrerClickTime(installReferrer.referrerClickTimestampSeconds)
                        .setAppInstallTime(installReferrer.installBeginTimestampSeconds)
                        .setInstantExperienceLaunched(installReferrer.googlePlayInstantParam).build()
                } catch (e: Throwable) {
                    e.toString()
                }
                val referrer: String
                try {
                    val stream = ByteArrayOutputStream()
                    val writer = OutputStreamWriter(stream, Charset.defaultCharset())
                    val jsonWriter = ProtoJsonFormat.JsonWriter(writer)
                    jsonWriter.print("{")
                    ProtoJsonFormat.printMessage(referrerInfo, jsonWriter)
                    jsonWriter.print("}")
                    writer.flush()
                    stream.flush()
                    referrer = stream.toString()
                } catch (e: IOException) {
                    throw RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e)
                }
                MmkvStore.getStore("ohads_arkengine_data").putString("INSTALL_REFERRER", referrer)
                val isOrganic = referrer == "{}" || referrer.lowercase(Locale.ROOT).contains("organic")
                if (!referrerReported) {
                    referrerReported = true
                    callback.invoke(isOrganic)
                }
                val info = referrerInfo!!
                val params = arrayOf(
                    "referrerUrl", "${info.referrerUrl}",
                    "referrerClickTime", info.referrerClickTime.toString(),
                    "appInstallTime", info.appInstallTime.toString(),
                    "instantExperienceLaunched", info.instantExperienceLaunched.toString()
                )
                CommonUtils.eventTracker?.track("wr_Install_Referrer_Received", *params)
            }
        }

        @JvmStatic
        fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun formatNumbers(first: Int, second: Int, third: Int): String {
            return String.format("", first, second, third)
        }

        @JvmStatic
        fun buildHevcCodecString(reader: BitReader): String {
            reader.skipBits(24)
            val profileSpace = reader.readBits(2)
            val tierFlag = reader.readBit()
            val profileIdc = reader.readBits(5)
            var compatibilityFlags = 0
            for (i in 0 until 32) {
                if (reader.readBit()) {
                    compatibilityFlags = compatibilityFlags or (1 shl i)
                }
            }
            var constraintCount = 6
            val constraintBytes = IntArray(6)
            for (i in 0 until 6) {
                constraintBytes[i] = reader.readBits(8)
            }
            val levelIdc = reader.readBits(8)
            val builder = StringBuilder(
                FormatUtil.formatInvariant(
                    "", PROFILE_SPACE_CODES[profileSpace], profileIdc,
                    compatibilityFlags, if (tierFlag) 'H' else 'L', levelIdc
                )
            )
            // 去掉末尾为 0 的约束字节
            while (constraintCount > 0 && constraintBytes[constraintCount - 1] == 0) {
                constraintCount--
            }
            for (i in 0 until constraintCount) {
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }

        @JvmStatic
        fun callUndeliveredElement(
            onUndelivered: ValueCallback,
            element: Any?,
            exception: UndeliveredElementError?
        ): UndeliveredElementError? {
            try {
                onUndelivered.invoke(element)
            } catch (e: Throwable) {
                if (exception == null || exception.cause === e) {
                    return UndeliveredElementError("Exception in undelivered element handler for $element", e)
                }
                CommonUtils.addSuppressed(exception, e)
            }
            return exception
        }

        @JvmStatic
        fun logDebug(tag: String, message: String) {
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
        }
    }
}
