package com.easy.stro.clean

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The delete dialog's OK button on the APK list: closes the dialog, slides the rows out
 * (SingleTargetRunnable case 11), then deletes the ticked files and their records and opens the
 * result page with the freed size (DispatchRunnable case 11).
 */
class DeleteDialogConfirmListener(
    private val kind: Int,
    private val dialogHolder: Ref.ObjectRef<out Dialog>,
    private val fragment: ApkManagerFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogHolder.element?.dismiss()
        val selected = fragment.items.filter { it.selected }
        if (selected.isEmpty()) {
            return
        }
        val cleanedSize = LongHolder()
        selected.forEach { cleanedSize.value += it.fileInfo.size }
        val handler = Handler(Looper.getMainLooper())
        handler.post(SingleTargetRunnable(fragment, 11))
        handler.postDelayed({
            selected.forEach { File(it.fileInfo.path).delete() }
            val viewModel = fragment.viewModel
            MiscUtils.launchCoroutine(MiscUtils.createScope(Dispatchers.IO), null, {
                selected.forEach { ApkDeleteCoroutine(viewModel, it.fileInfo).run() }
            }, 3)
            DispatchRunnable(11, fragment, cleanedSize).run()
        }, 1000L)
    }
}
