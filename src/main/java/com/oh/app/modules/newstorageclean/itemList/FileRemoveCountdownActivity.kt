/*
 * Deletes the files handed over in the intent after a countdown of COUNTDOWN_SECONDS, and lets the
 * user cancel until the countdown ends. onCreate posts the tick Runnable on a main-thread Handler.
 * Each tick reposts itself once a second until secondsLeft reaches zero and then calls remove,
 * which deletes in lifecycleScope and rewrites the texts with what is really gone. onDestroy drops
 * any pending tick.
 */
package com.oh.app.modules.newstorageclean.itemList

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.FileRemoveCountdownBinding
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import kotlinx.coroutines.launch

/**
 * Counts down from [COUNTDOWN_SECONDS] before the files of [EXTRA_FILES] are deleted; the button
 * cancels while counting. Afterwards the screen shows how many files and bytes were removed.
 */
class FileRemoveCountdownActivity : BaseActivity() {

    companion object {
        const val EXTRA_FILES = "EXTRA_FILES"
        const val COUNTDOWN_SECONDS = 3
    }

    lateinit var binding: FileRemoveCountdownBinding
    private val handler = Handler(Looper.getMainLooper())
    private var files: List<CleanFile> = emptyList()
    /**
     * Starts at 3. The first tick shows 2, the second shows 1, and the third reaches 0 and calls
     * remove, so deletion begins about three seconds after onCreate.
     */
    private var secondsLeft = COUNTDOWN_SECONDS

    private val tick = object : Runnable {
        override fun run() {
            // The value is decremented before the check, so the starting value is shown only by
            // onCreate and 0 is never shown by a tick.
            secondsLeft--
            if (secondsLeft > 0) {
                binding.tvCountdown.text = secondsLeft.toString()
                handler.postDelayed(this, 1000L)
            } else {
                remove()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileRemoveCountdownBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        files = intent.getParcelableArrayListExtra<CleanFile>(EXTRA_FILES) ?: arrayListOf()
        binding.tvCountdown.text = secondsLeft.toString()
        binding.tvDesc.text = getString(R.string.file_remove_countdown_desc, files.size, formatFileSize(files.sumOf { it.size }))
        binding.btnAction.text = getString(R.string.file_remove_countdown_cancel)
        // The same listener stays after deletion, so the later OK label also just finishes.
        // Cancelling early relies on onDestroy removing the pending tick.
        binding.btnAction.setOnClickListener { finish() }
        handler.postDelayed(tick, 1000L)
    }

    private fun remove() {
        // The button is deactivated for the whole deletion and reactivated only after the results
        // are written.
        binding.btnAction.setActive(false)
        lifecycleScope.launch {
            // join suspends until the deletion job ends, so the existence check below sees its
            // result.
            NewStorageCleanManager.deleteFiles(files).join()
            // Only files whose path no longer exists count. Files that failed to delete are left
            // out, so the totals can be lower than the ones announced before.
            val removed = files.filter { !java.io.File(it.path).exists() }
            binding.tvCountdown.text = "0"
            binding.tvDesc.text = getString(R.string.file_remove_countdown_done, removed.size, formatFileSize(removed.sumOf { it.size }))
            binding.btnAction.text = getString(R.string.file_remove_countdown_ok)
            binding.btnAction.setActive(true)
        }
    }

    override fun onDestroy() {
        // Removing the tick stops a countdown that is still running from calling remove after the
        // screen is gone.
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
