/*
 * Starts a junk scan of a path in CleanService and forwards each result to a CleanCallback.
 * startClean builds one CancelFlag and one timeout task, and shares them with a listener and a
 * bind action. The action runs at once on a cached service, or after bindService connects. The
 * same timeout task runs on a service error, a null service or a throwing startScan. It is also
 * handed to SingleTargetRunnable, which is posted to the main thread after 60 seconds. Results
 * arriving after the shared flag is cancelled are dropped.
 */
package com.easy.stro.clean

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.oh.clean.CleanService
import com.oh.clean.ICleanListener
import com.oh.clean.ICleanService
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.data.CleanError

/**
 * 绑定CleanService执行清理，并回调扫描到的结果
 */
class CleanLauncher {

    // 主线程
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by startClean. While it is non-null, further startClean calls do nothing.
     */
    var listener: CleanServiceListener? = null

    // 回调所在线程的Handler，为空时直接回调
    val handler: Handler? = null


    /**
     * 开始清理 [path]，结果通过 [callback] 回调
     */
    fun startClean(path: String, callback: CleanCallback) {
        // 如果正在等待，就不对它执行操作
        if (listener == null) {
            val flag = CancelFlag()
            val timeout = UiFollowUpTask(this, flag, 6, callback)
            listener = CleanServiceListener(this@CleanLauncher, flag, callback, timeout)
            val bindAction = ServiceBindAction(timeout, path, listener!!)
            // A service that is already bound is reused without binding again.
            val service = CleanServiceConnection.service
            if (service != null) {
                bindAction.invoke(service)
            } else {
                val request = ServiceBindRequest(bindAction)
                BaseApplication.appContext.bindService(
                    Intent(
                        BaseApplication.appContext,
                        CleanService::class.java
                    ), CleanServiceConnection(request), Context.BIND_AUTO_CREATE
                )
            }

            // This is posted on both the cached and the binding path, so the 60000 ms timer starts
            // with every accepted call.
            mainHandler.postDelayed(
                SingleTargetRunnable(timeout, 21),
                60000L
            )
        }
    }

    class CleanServiceListener(
        private val launcher: CleanLauncher,
        private val cancelFlag: CancelFlag,
        private val callback: CleanCallback,
        private val timeoutRunnable: Runnable
    ) : ICleanListener.Stub() {

        override fun onError(error: CleanError?) {
            timeoutRunnable.run()
        }

        override fun onSuccess(junkInfo: AppJunkInfo) {
            // A cancelled scan ignores any results that arrive late.
            if (cancelFlag.isCancelled) return
            if (launcher.handler != null) {
                // 在handler所在线程回调
                launcher.handler!!.post(JunkFoundRunnable(21, callback, junkInfo))
            } else {
                // 直接回调
                callback.onJunkFound(junkInfo)
            }
        }

        companion object {
            const val DEFAULT_FLAG = 0
        }

    }

    class ServiceBindAction(
        private val timeoutRunnable: Runnable,
        private val name: String,
        private val listener: CleanServiceListener
    ) :
        (ICleanService?) -> Unit {
        override fun invoke(service: ICleanService?) {
            // A null service and a throwing startScan both fall into the timeout task, the same
            // path onError takes.
            if (service == null) {
                timeoutRunnable.run()
                return
            }
            try {
                // 执行扫描
                service.startScan(listener, name)
            } catch (e: Exception) {
                timeoutRunnable.run()
            }
        }
    }

    interface CleanCallback {
        /**
         * 找到了Junk
         */
        fun onJunkFound(result: AppJunkInfo?)

        fun onFailed()

    }

}
