/*
 * Static helpers used across the app: cached debuggable and process-name checks, argument and
 * range guards, OpenGL shader setup, hashing and hex text, screen launchers, and attribution and
 * install-referrer reporting. Several helpers cache their first result in companion fields
 * (debuggable, debuggableCache, processName, screenWidth), so later calls in the same process
 * return that result. The attribution and referrer paths each turn a protobuf message into JSON,
 * store it in the ohads_arkengine_data MMKV store and pass an organic flag to their callback. That
 * callback runs at most once per process, guarded by attributionSent or referrerReported.
 * createShaderProgram relies on compileAndAttachShader for each shader stage before it links the
 * program.
 */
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
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray
import com.google.android.exoplayer2.util.Util
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.shape.RoundedCornerTreatment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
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
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

class MiscUtils {
    companion object {

        /**
         * Cache for isDebuggable; it is null until the first call.
         */
        @JvmField
        var debuggable: Boolean? = null

        @JvmField
        var processName: String? = null

        /**
         * Becomes true once reportAdjustAttribution has stored an attribution. After that the
         * method returns at once, without storing, calling back or tracking.
         */
        @JvmField
        var attributionSent = false

        /**
         * Becomes true when handleInstallReferrer first calls its callback, so later successful
         * reads still store and track the referrer but do not call back again.
         */
        @JvmField
        var referrerReported = false

        /**
         * -1 means not read yet. showRequestPermissionDialog fills it once from the system display
         * metrics and reuses it afterwards.
         */
        @JvmField
        var screenWidth = -1

        /**
         * log forwards to logAll only while this is true.
         */
        @JvmField
        var loggingEnabled = false

        /**
         * log also needs this to be 4 or lower, so the default of 4 passes as soon as logging is
         * enabled.
         */
        @JvmField
        var logLevel = 4

        /**
         * Separate cache for isAppDebuggable, which reads the flags through the context it is
         * given instead of BaseApplication.appContext.
         */
        @JvmField
        var debuggableCache: Boolean? = null

        @JvmField
        val compatibleBrands = intArrayOf()

        @JvmField
        val EMPTY: Any = Any()

        @JvmField
        val OFFER_SUCCESS: Any = Any()

        @JvmField
        val OFFER_FAILED: Any = Any()

        @JvmField
        val POLL_FAILED: Any = Any()

        @JvmField
        val ENQUEUE_FAILED: Any = Any()

        @JvmField
        val ON_CLOSE_HANDLER_INVOKED: Any = Any()

        @JvmField
        val NO_DECISION: Any = Any()

        @JvmField
        val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)

        /**
         * Indexed by the two-bit profile space that buildHevcCodecString reads, so every possible
         * value, 0 to 3, has an entry.
         */
        @JvmField
        val PROFILE_SPACE_CODES = arrayOf("", "A", "B", "C")

        @JvmField
        val CLOSED: Any = Any()

        /**
         * Lookup used by toHex: a nibble from 0 to 15 indexes its lowercase hex digit.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        /**
         * 检查应用是否为可调试版本。
         * @param context 上下文
         * @return 应用带有 debuggable 标记时返回 true，否则返回 false
         */
        @JvmStatic
        fun isAppDebuggable(context: Context): Boolean {
            // The first call decides the cached value. A failed lookup caches false, so later
            // calls never try again.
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
            // Returns the cached answer when there is one. Unlike isAppDebuggable, this always
            // asks through BaseApplication.appContext.
            debuggable?.let { return it }
            // FLAG_DEBUGGABLE is a single bit of flags, so masking with it and comparing to zero
            // tests that bit. Any failure caches false.
            debuggable = try {
                (BaseApplication.appContext.packageManager
                    .getApplicationInfo(BaseApplication.appContext.packageName, 0).flags and
                        ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: Throwable) {
                false
            }
            // debuggable was assigned just above, so it is non-null here.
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
                // Application.getProcessName exists only from API 28. A null result is cached as
                // the empty string.
                val name = Application.getProcessName()
                processName = name ?: ""
                return processName!!
            }

            // 方式2：通过读取 /proc/self/cmdline 文件获取
            try {
                // The loop stops at the first zero byte, which ends the name in cmdline, at end of
                // stream (-1), or once 256 bytes are stored. A longer name is cut to 256 bytes.
                val buffer = ByteArray(256)
                var len = 0
                var b = 0
                FileInputStream("/proc/self/cmdline").use { fis ->
                    while (fis.read().also { b = it } > 0 && len < buffer.size) {
                        buffer[len++] = b.toByte()
                    }
                }

                // An empty read and any I/O failure both fall through, and the empty string is
                // cached.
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

        /**
         * Throws IllegalArgumentException with no message when exp is false.
         */
        @JvmStatic
        fun checkArgument(exp: Boolean) {
            if (!exp) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(exp: Boolean, message: String?) {
            // message.toString() turns a null message into the text "null".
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

        /**
         * A null reference raises IllegalStateException rather than NullPointerException, and the
         * reference is not returned.
         */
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
            // Valid indices run from 0 to size-1. For example, size 3 accepts 0, 1 and 2 and
            // rejects 3 and -1.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
            // The infix or binds tighter than <, so (offset or count) is negative when either
            // value has its sign bit set. The other tests keep the range inside the array.
            // Example: length 10, offset 4, count 7 throws because 10 - 4 < 7, while count 6
            // passes.
            if (offset or count < 0 || offset > arrayLength || arrayLength - offset < count) throw ArrayIndexOutOfBoundsException("size=$arrayLength offset=$offset byteCount=$count")
        }

        @JvmStatic
        fun checkRadix() {
            if (10 > IntRange(2, 36).last) {
                throw IllegalArgumentException("radix 10 was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            // An inverted range is rejected before any clamping. For example, coerceIn(15, 0, 10)
            // returns 10, coerceIn(-3, 0, 10) returns 0, and coerceIn(5, 10, 0) throws.
            if (minimumValue > maximumValue) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun checkGlError() {
            // Each glGetError call reports one recorded error and clears it. The loop keeps
            // reading until GL_NO_ERROR, so no older error is left behind for the next check.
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
            // GLES20 calls need direct buffers in native byte order. Each float takes 4 bytes, so
            // 3 floats need a 12-byte buffer.
            val buffer = ByteBuffer.allocateDirect(this.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(this)
            // put left the position at the end. flip moves the limit to that point and the
            // position back to 0, so readers start at the first float.
            buffer.flip()
            return buffer
        }

        @JvmStatic
        fun createShaderProgram(vertexShader: String, fragmentShader: String): Int {
            val programId = GLES20.glCreateProgram()
            checkGlError()
            compileAndAttachShader(GLES20.GL_VERTEX_SHADER, programId, vertexShader)
            compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, programId, fragmentShader)
            // Linking comes after both stages are attached. The link status is read afterwards,
            // and the program id is returned in either case.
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
            // Creates, sources and compiles one shader of the given type, then attaches it to
            // programId. The program must already exist.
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
            // Deleting right after attaching only marks the shader. GL frees it once no program
            // uses it, so the attached program is unaffected.
            GLES20.glDeleteShader(shaderId)
            checkGlError()
        }

        /**
         * Only CornerFamily.CUT gives a cut corner. ROUNDED and any unknown value give a rounded
         * one.
         */
        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            if (cornerFamily != CornerFamily.ROUNDED) {
                if (cornerFamily != CornerFamily.CUT) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // Identical chars match at once. Otherwise ignoreCase decides whether the case-folded
            // forms are compared.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            // Both the upper-case and the lower-case forms are compared, to catch characters whose
            // case mappings are not one-to-one. For example, 'a' and 'A' match because both
            // upper-case to 'A'.
            return upperFirst == upperSecond ||
                    Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun javaObjectType(classRef: KClass<*>): Class<*> {
            // Reference classes are returned as they are. A primitive class is mapped by its Java
            // name to its boxed wrapper, for example int to java.lang.Integer. An unlisted name
            // keeps the primitive class.
            var cls: Class<*> = classRef.java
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

        /**
         * 强制打开新的 Activity，且其位于栈顶
         */
        @JvmStatic
        fun startActivityFresh(context: Context, cls: Class<*>) = with(context) {
            val intent = Intent(this, cls)
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of cls in the stack
            // and closes the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A context that is not an Activity has no task to start into, so startActivity from
            // it needs FLAG_ACTIVITY_NEW_TASK.
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.startActivity(intent)
        }

        /** 根据垃圾清理状态打开结果页、清理页或扫描页 */
        @JvmStatic
        fun launchJunkCleanPage(context: Context) = with(context) {
            // The checks run in order: a recent clean opens the done page, otherwise a stored scan
            // result opens the clean page, otherwise the scan page.
            if (JunkCleanData.isRecentlyCleaned()) {
                // The size text comes from LAST_CLEAN_SIZE in the opt_junk_clean store.
                val sizeText = (MmkvStore.getStore("opt_junk_clean")
                    .getLong("LAST_CLEAN_SIZE") / 500 / 1024).toString()
                val title = getString(R.string.junk_clean_cleaned)
                val subTitle = getString(R.string.junk_clean_result, sizeText)
                // The done page receives the titles plus ValuePair(0, sizeText.length), a
                // highlight span exactly as long as the size text.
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
                // Same flags as startActivityFresh: an existing done page is brought back instead
                // of stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                this.startActivity(intent)
                // Passing 0 for both animations makes the switch happen without a transition
                // animation.
                if (this is Activity) {
                    this.overridePendingTransition(0, 0)
                }
                (this as? Activity)?.overridePendingTransition(0, 0)
            } else if (JunkCleanData.hasScanResult()) {
                startActivity(Intent(this, JunkCleanCleanActivity::class.java))
            } else {
                // 从未扫描，跳转到扫描页面
                startActivity(Intent(this, JunkCleanScanActivity::class.java))
            }
            (this as? Activity)?.overridePendingTransition(0, 0)
        }

        @JvmStatic
        fun isWhitespaceChar(ch: Char): Boolean {
            // isWhitespace leaves out no-break spaces such as U+00A0, which isSpaceChar accepts,
            // so the or covers both sets.
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        /** Starts block on scope (with context when given), as kotlinx's launch. */
        @JvmStatic
        fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaultMask: Int): Job {
            // When bit 0 of defaultMask is set, or context is null, the given context is ignored
            // and EmptyCoroutineContext is passed, so the job runs in the scope's own context.
            // Example: mask 1 together with an IO dispatcher still launches without that
            // dispatcher.
            return scope.launch(if (context == null || defaultMask and 1 != 0) EmptyCoroutineContext else context, block = block)
        }

        @JvmStatic
        fun reportAdjustAttribution(attribution: AdjustAttribution, isCallback: Boolean, callback: (Boolean) -> Unit) {
            if (attributionSent) {
                return
            }
            try {
                // Copies every attribution field into the protobuf. costAmount goes through a
                // string template, so a null amount is stored as the word null.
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
                    // The message is wrapped between the two braces written here, so the stored
                    // text is one JSON object.
                    jsonWriter.print("{")
                    ProtoJsonFormat.printMessage(info, jsonWriter)
                    jsonWriter.print("}")
                    // Flushing the writer pushes its buffered characters into the byte stream.
                    // Without it, toString could see empty or cut text.
                    writer.flush()
                    stream.flush()
                    // toString decodes the bytes with the default charset, the same one the writer
                    // used to encode them.
                    json = stream.toString()
                } catch (e: IOException) {
                    throw RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e)
                }
                MmkvStore.getStore("ohads_arkengine_data").putString("ADJUST_ATTRIBUTE", json)
                val network: String = info.network
                // The flag is set before the callback runs, so a callback that throws still blocks
                // any later report.
                attributionSent = true
                // An empty network, or one containing "organic" in any case, counts as organic.
                // For example, "Organic" gives true and "Paid Network" gives false.
                val isOrganic = network.isEmpty() || network.lowercase(Locale.ROOT).contains("organic")
                callback.invoke(isOrganic)
            } catch (e: Throwable) {
                // Any failure is swallowed. attributionSent stays false, so the next call tries
                // again.
                e.toString()
            }
            // Tracking runs whether or not the attribution was stored. The event name depends on
            // whether this came from the callback or from a query.
            val eventName = if (isCallback) "wr_adjust_attribution_callback" else "wr_adjust_attribution_query"
            // Names and values alternate, giving five pairs.
            val params = arrayOf<String>(
                "network", attribution.network,
                "trackName", attribution.trackerName,
                "trackToken", attribution.trackerToken,
                "adgroup", attribution.adgroup,
                "campaign", attribution.campaign
            )
            Analytics.track(eventName, *params)
        }

        //////////////////////////////////////////////////////////////////////////////////// [Drawable-shape] ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Updates the elevation value in ShapeDrawable.
        @JvmStatic
        fun updateShapeElevation(@NonNull view: View, @NonNull shapeDrawable: MaterialShapeDrawable) {
            // Hands the work to MaterialShapeUtils, which sets the drawable's parent elevation
            // from the view's ancestors.
            MaterialShapeUtils.setParentAbsoluteElevation(view, shapeDrawable)
        }

        /**
         * 显示允许应用使用所有文件的弹框
         */
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.R)
        fun showRequestPermissionDialog(activity: FragmentActivity) = with(activity) {
            // Declared before the click listeners so that they can dismiss it. It is assigned only
            // after create, and the listeners read it when clicked.
            var dialog: Dialog? = null
            val contentView = LayoutInflater.from(this)
                .inflate(com.oh.app.common.R.layout.layout_request_permission, null)
            contentView.findViewById<View>(com.oh.app.common.R.id.btn_action)!!.setOnClickListener {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                // The package URI opens this app's entry in the all-files-access settings. A
                // failed start is ignored, and the dialog still closes.
                intent.data = Uri.parse("package:$packageName")
                try {
                    this.startActivity(intent)
                } catch (ignored: Throwable) {
                }
                dialog?.dismiss()
            }
            contentView.findViewById<View>(com.oh.app.common.R.id.iv_close)!!.setOnClickListener {
                dialog?.dismiss()
            }
            // setCancelable(true) also lets back press close the dialog, besides the close icon.
            val created: Dialog = AlertDialog.Builder(this, com.oh.app.common.R.style.custom_dialog)
                .setView(contentView)
                .setCancelable(true)
                .create()
            dialog = created
            created.show()
            val window: Window? = created.window
            // The window is resized after show: its width is the screen width less 64dp, and its
            // height is a fixed 410dp. Example: a 1080px screen at density 3 gives 1080 - 192 =
            // 888px by 1230px.
            if (window != null) {
                if (screenWidth == -1) {
                    screenWidth = Resources.getSystem().displayMetrics.widthPixels
                }
                window.setLayout(
                    screenWidth - (64 * Resources.getSystem().displayMetrics.density).toInt(),
                    (410 * Resources.getSystem().displayMetrics.density).toInt()
                )
            }
        }

        @JvmStatic
        fun IntProgression.stepBy(step: Int): IntProgression {
            // A step of zero or less throws. Otherwise the step follows the progression's
            // direction, so a descending one gets -step. Example: 10 downTo 1 with stepBy(3)
            // becomes 10, 7, 4, 1 with step -3.
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            return IntProgression.fromClosedRange(first, last, if (this.step <= 0) -step else step)
        }

        @JvmStatic
        fun createScope(context: CoroutineContext): CoroutineScope {
            // CoroutineScope adds a Job when the context has none, so the scope can be cancelled
            // as a whole.
            return CoroutineScope(context)
        }

        @JvmStatic
        fun systemProp(defaultValue: Long, minValue: Long, maxValue: Long, propertyName: String): Long {
            // A missing property, or one hidden by a SecurityException, gives defaultValue. Text
            // that is not a number, or a number outside minValue..maxValue, throws
            // IllegalStateException. Example: "5" with range 1..10 returns 5, "0" throws, and
            // "abc" throws.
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
            // Goes through the long version. The range defaults to 1..Int.MAX_VALUE, so the result
            // always fits back into an Int. Note that the argument order differs from the long
            // overload.
            return systemProp(defaultValue.toLong(), minValue.toLong(), maxValue.toLong(), propertyName).toInt()
        }

        @JvmStatic
        fun untilExclusive(from: Int, to: Int): IntRange {
            // to - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range.
            // Otherwise untilExclusive(2, 5) is 2..4, and untilExclusive(5, 5) is 5..4, which is
            // empty.
            if (to <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(from, to - 1)
        }

        @JvmStatic
        fun getResourceType(url: String?): Int {
            // Classifies by the suffix of the URL's path, which leaves out query and fragment:
            // .css gives 2, .js gives 3 and .html gives 1. Any other path, a null or empty URL, or
            // a parse failure gives 4.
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
            // Feeds the file through MD5 in 8 KB chunks, so the file is never loaded whole. The
            // stream is closed on both the success and the failure path, and any failure returns
            // null.
            val result = try {
                val digest = MessageDigest.getInstance("MD5") ?: return null
                val input = FileInputStream(file)
                stream = input
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer, 0, 8192)
                    // read returns -1 at end of file; a result of 0 also ends the loop.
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
                // Null or empty text returns null rather than the digest of no bytes. The text is
                // hashed as its UTF-8 bytes.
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
            // Each byte becomes two characters, so the hex text is twice as long as the input, for
            // example 32 characters for a 16-byte MD5 digest.
            val charCount = length * 2
            val chars = CharArray(charCount)
            var index = 0
            for (i in 0 until length) {
                // Masking with 0xff turns a negative byte into 0..255 before it is split, high
                // nibble first. Example: -1 becomes 255 and then "ff", and 10 becomes "0a".
                val value = bytes[i].toInt() and 0xff
                chars[index++] = HEX_DIGITS[value shr 4]
                chars[index++] = HEX_DIGITS[value and 0xf]
            }
            return String(chars, 0, charCount)
        }

        @JvmStatic
        fun log(vararg items: Any?) {
            // Nothing is logged unless loggingEnabled has been set, because it starts false.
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
        fun handleInstallReferrer(responseCode: Int, client: InstallReferrerClient, callback: (Boolean) -> Unit) {
            // Only an OK response reads the referrer. SERVICE_UNAVAILABLE and
            // FEATURE_NOT_SUPPORTED are each tracked as their own event, and any other code
            // returns without tracking.
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                        Analytics.track("wr_Install_Referrer_Not_Supported")
                    }
                } else {
                    Analytics.track("wr_Install_Referrer_Unavailable")
                }
            } else {
                var referrerInfo: AttributionProtos.ReferrerInfo? = null
                try {
                    val installReferrer: ReferrerDetails = client.installReferrer
                    // The referrer API gives the click and install-begin times in seconds, and
                    // they are stored as read.
                    referrerInfo = AttributionProtos.ReferrerInfo.newBuilder()
                        .setReferrerUrl(installReferrer.installReferrer)
                        .setReferrerClickTime(installReferrer.referrerClickTimestampSeconds)
                        .setAppInstallTime(installReferrer.installBeginTimestampSeconds)
                        .setInstantExperienceLaunched(installReferrer.googlePlayInstantParam).build()
                } catch (e: Throwable) {
                    // Without the details nothing is stored or reported; the referrer timeout
                    // reports the install instead.
                    e.toString()
                    return
                }
                val referrer: String
                try {
                    val stream = ByteArrayOutputStream()
                    val writer = OutputStreamWriter(stream, Charset.defaultCharset())
                    // Same JSON wrapping as the attribution path: braces around the message, and
                    // the writer flushed before the stream is read.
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
                // Organic when the JSON is just "{}", meaning no fields were set, or when it
                // mentions organic anywhere, for example inside the referrer URL.
                val isOrganic = referrer == "{}" || referrer.lowercase(Locale.ROOT).contains("organic")
                // Only the first successful read calls back. The stored referrer is overwritten
                // and the received event is tracked on every successful read.
                if (!referrerReported) {
                    referrerReported = true
                    callback.invoke(isOrganic)
                }
                // A failed build returned early above, so referrerInfo is set here.
                val info = referrerInfo!!
                val params = arrayOf(
                    "referrerUrl", "${info.referrerUrl}",
                    "referrerClickTime", info.referrerClickTime.toString(),
                    "appInstallTime", info.appInstallTime.toString(),
                    "instantExperienceLaunched", info.instantExperienceLaunched.toString()
                )
                Analytics.track("wr_Install_Referrer_Received", *params)
            }
        }

        @JvmStatic
        fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // Compares byteCount bytes starting at each offset; a byteCount of 0 returns true.
            // Both ranges must lie inside their arrays, or indexing throws
            // ArrayIndexOutOfBoundsException.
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
        fun buildHevcCodecString(reader: ParsableNalUnitBitArray): String {
            // After skipping 24 bits, the reads follow a fixed layout: a 2-bit profile space, a
            // tier flag, a 5-bit profile idc, 32 compatibility flags, six constraint bytes and an
            // 8-bit level.
            reader.skipBits(24)
            val profileSpace = reader.readBits(2)
            val tierFlag = reader.readBit()
            val profileIdc = reader.readBits(5)
            var compatibilityFlags = 0
            for (i in 0 until 32) {
                if (reader.readBit()) {
                    // The i-th bit read sets bit i, so the first flag read ends up in the lowest
                    // bit.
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
                Util.formatInvariant(
                    "", PROFILE_SPACE_CODES[profileSpace], profileIdc,
                    compatibilityFlags, if (tierFlag) 'H' else 'L', levelIdc
                )
            )
            // 去掉末尾为 0 的约束字节
            while (constraintCount > 0 && constraintBytes[constraintCount - 1] == 0) {
                constraintCount--
            }
            // Example: constraint bytes 0x90, 0, 0, 0, 0, 0 leave a count of 1 and append only
            // ".90". Six zero bytes append nothing.
            for (i in 0 until constraintCount) {
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }

        @JvmStatic
        fun callUndeliveredElement(
            onUndelivered: (Nothing) -> Unit,
            element: Any?,
            exception: RuntimeException?
        ): RuntimeException? {
            // Runs the handler for an element that was not delivered, and folds any failure into
            // the pending exception. With no pending exception, or one caused by this same
            // throwable, a new RuntimeException wrapping the failure is returned. Otherwise the
            // failure is added as suppressed, and the pending exception is returned. Without a
            // failure the pending exception comes back unchanged, possibly null.
            try {
                // The handler is typed over Nothing, so it is cast to accept any element. A
                // mismatched element type fails inside the call and lands in the catch below.
                @Suppress("UNCHECKED_CAST")
                (onUndelivered as (Any?) -> Unit).invoke(element)
            } catch (e: Throwable) {
                if (exception == null || exception.cause === e) {
                    return RuntimeException("Exception in undelivered element handler for $element", e)
                }
                exception.addSuppressed(e)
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
