/*
 * Shows the files of the static cleanFiles list as a three-column grid under one header per day of
 * last modification, newest day first. It tracks which files are ticked to drive the delete button
 * and the select-all label. onCreate builds CleanGroup headers holding ImageListItem children and
 * registers this activity as their listener. Selection changes come back through onChange, which
 * redraws the list and recomputes totals in refreshSelection. deleteDialog remembers the dialog on
 * screen so that either dialog path can close it.
 */
package com.oh.app.modules.newstorageclean.itemList

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.CleanGroup
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.DeleteClickListener
import com.easy.stro.clean.ImageListItem
import com.easy.stro.clean.ItemListBinding
import com.easy.stro.clean.MimeTypeUtils
import com.easy.stro.clean.SelectionListener
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import com.oh.device.support.AppFileProvider
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The files of one category ([cleanFiles], filled by the screen that starts this one) in a grid
 * grouped by day, with select all and delete (permission, confirm dialog, DeleteClickListener).
 * EXTRA_TITLE names the category; EXTRA_SHOW_TYPE 1 marks videos.
 */
class ItemListActivity : BaseActivity(), SelectionListener {

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SHOW_TYPE = "EXTRA_SHOW_TYPE"

        /**
         * Shared static list that the starting screen fills. It is read once in onCreate and not
         * cleared here, so it outlives this screen.
         */
        @JvmField
        var cleanFiles: ArrayList<CleanFile> = ArrayList()
    }

    lateinit var binding: ItemListBinding
    /**
     * Starts empty and receives only the group headers in onCreate.
     */
    val adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    val groups = ArrayList<CleanGroup>()
    /**
     * Written only by refreshSelection.
     */
    var isAllSelected = false
    /**
     * Set by showDialog and cleared by beginDelete or dismissDeleteDialog.
     */
    private var deleteDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.with(this).transparent().commit()
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        // Titled before it becomes the action bar, or the activity's label replaces the title.
        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        setSupportActionBar(binding.toolbar)

        // LinkedHashMap keeps insertion order. Because the files are walked newest first, the
        // headers appear newest day first. Two files from the same day share one key.
        val byDay = LinkedHashMap<String, CleanGroup>()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        cleanFiles.sortedByDescending { it.lastModified }.forEach { file ->
            val group = byDay.getOrPut(format.format(Date(file.lastModified))) {
                CleanGroup(format.format(Date(file.lastModified))).also {
                    it.selectionListener = this
                    groups.add(it)
                }
            }
            group.children.add(ImageListItem(this, file).also { it.selection = this })
            // Adds up the bytes of the day's files on the header.
            group.size += file.size
        }

        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Headers fill the whole row and files take one cell. For example, a day with 4 files
            // uses a header row, then a row of 3 and a row of 1.
            override fun getSpanSize(position: Int): Int = if (adapter.getItem(position) is CleanGroup) 3 else 1
        }
        binding.rvItems.layoutManager = layoutManager
        binding.rvItems.adapter = adapter
        // Gets a copy of groups, so later changes to groups do not reach the adapter by
        // themselves.
        adapter.updateDataSet(ArrayList<IFlexible<*>>(groups), false)

        binding.selectAllLabel.setOnClickListener(ClickDispatcher(this, 9))
        binding.btnAction.setOnClickListener(DeleteClickListener(this, 0))
        // With nothing to show, the empty view replaces the list right away.
        if (cleanFiles.isEmpty()) onAllItemsRemoved()
        // Sets the initial label and button text, and runs even when the list is empty.
        refreshSelection()
    }

    /** Counts the ticked rows, shows their size on the button and the select-all state. */
    fun refreshSelection() {
        var size = 0L
        var all = true
        for (group in groups) {
            for (item in group.children) {
                // A child with state 0 adds its size, and any other state clears all. For example,
                // two files of 1 MB at state 0 plus one other file gives 2 MB and all false.
                if (item.state == 0) size += item.item.size else all = false
            }
        }
        // With no groups the loops leave all true, so this check keeps select-all off for an empty
        // list.
        isAllSelected = all && groups.isNotEmpty()
        binding.selectAllLabel.text = getString(if (isAllSelected) R.string.cancel_select_all else R.string.clean_select_all)
        updateSelectedSize(size)
    }

    fun updateSelectedSize(size: Long) {
        binding.btnAction.text = getString(R.string.large_files_delete_action, formatFileSize(size))
        // The button is active only for a nonzero total, so ticking only zero-byte files leaves it
        // inactive.
        binding.btnAction.setActive(size > 0L)
    }

    /**
     * Hides the grid and select-all but leaves the delete button visible.
     */
    fun onAllItemsRemoved() {
        binding.rvItems.visibility = View.GONE
        binding.selectAllLabel.visibility = View.GONE
        binding.llEmpty.visibility = View.VISIBLE
    }

    /** On Android 11 and later deleting needs all-files access, granted in the system settings. */
    fun showRequestPermissionDialog() {
        showDialog(
            AlertDialog.Builder(this)
                .setMessage(R.string.item_list_permission)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        startActivity(
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
                        )
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        )
    }

    /**
     * The cast picks the Dialog overload. Without it, this call would resolve to this same method
     * and recurse.
     */
    fun showDialog(dialog: AlertDialog) {
        deleteDialog = dialog
        showDialog(dialog as android.app.Dialog)
    }

    /** The delete was confirmed: the dialog closes. */
    fun beginDelete() {
        // Only closes the confirm dialog. Nothing else happens in this method.
        deleteDialog?.dismiss()
        deleteDialog = null
    }

    /** The dialog's cancel button. */
    fun dismissDeleteDialog() {
        deleteDialog?.dismiss()
        deleteDialog = null
    }

    override fun onItemClick(item: ImageListItem) {
        val file = File(item.item.path)
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(AppFileProvider.getFileUri(file), MimeTypeUtils.getMimeType(file.extension) ?: "*/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as no app handling the type, ends in a toast instead of a crash.
            Toast.makeText(this, getString(R.string.space_clean_file_type_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onChange(state: Int) {
        // Redraws every row, because one group tick can change several children.
        adapter.notifyDataSetChanged()
        refreshSelection()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home finishes the screen and still passes the item on to super.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
