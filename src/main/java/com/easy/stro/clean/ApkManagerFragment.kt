/*
 * Lists APK files from a view model, keeping either installed or uninstalled packages depending on
 * the BUNDLE_TYPE argument, and lets the user tick rows and delete them. Each emission of
 * viewModel.apkFiles rebuilds items, sorts it by sortMode and pushes it into the FlexibleAdapter.
 * Tick changes go through updateSelectionState, which recomputes the tri-state select-all view,
 * the "selected" counter and the delete button's size total. Deletion runs through
 * showDeleteConfirmDialog and then deleteItem, which updates the list and UI first, then removes
 * the file and its record. The view-touching methods need binding, so they must run only after
 * onCreateView has set it.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Ref
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import com.oh.app.common.BottomActionButton
import com.oh.app.view.ThreeStateView
import java.io.File
import eu.davidea.flexibleadapter.FlexibleAdapter

class ApkManagerFragment : Fragment() {

    companion object {
        /**
         * Mode 0 is the size ordering in sortItems, so a new fragment sorts by size.
         */
        const val INITIAL_SORT_MODE: Int = 0

        @JvmStatic
        fun deleteItem(fragment: ApkManagerFragment, item: ApkItem) {
            // The list, adapter and counters are updated before the file is touched, so the row is
            // gone even if disk removal does little.
            fragment.items.remove(item)
            fragment.adapter.updateDataSet(fragment.items, false)
            fragment.updateSelectionState()
            File(item.fileInfo.path).deleteRecursively()
            // Removes the deleted file's record in the background
            MiscUtils.launchCoroutine(
                MiscUtils.createScope(kotlinx.coroutines.Dispatchers.IO),
                null,
                { ApkDeleteCoroutine(fragment.viewModel, item.fileInfo).run() },
                3
            )
        }

        /** Removes [item] from the list, the disk and the database (DeleteItemReference). */
        @JvmStatic
        fun onDelete(fragment: ApkManagerFragment, item: ApkItem) = deleteItem(fragment, item)
    }

    /**
     * Set in onCreateView; updateSelectionState and deleteItem read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentApkManagerBinding
    @JvmField
    val adapter = FlexibleAdapter<ApkItem>(emptyList())
    @JvmField
    val items = ArrayList<ApkItem>()
    @JvmField
    var sortMode: Int = INITIAL_SORT_MODE
    @JvmField
    var selectAllFlag: Boolean = false

    @JvmField
    var viewModel: FileListViewModel

    init {
        // Reading apkFileHolderLazy.value here forces that lazy holder to initialise when the
        // fragment is constructed.
        viewModel = FileListViewModel(ApkScanManager.apkFileHolderLazy.value)
    }

    /**
     * The arguments go to compareValues as (second, first), reversing its order; elements that are
     * not ApkItem fail the cast with ClassCastException.
     */
    class ApkSizeComparator<T> : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            val first = o1 as ApkItem
            val second = o2 as ApkItem
            return DebugUtils.compareValues(second.fileInfo.size, first.fileInfo.size)
        }
    }

    /**
     * Same reversed comparison as the size comparator, applied to lastModified.
     */
    class ApkTimeComparator<T> : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            val first = o1 as ApkItem
            val second = o2 as ApkItem
            return DebugUtils.compareValues(second.fileInfo.lastModified, first.fileInfo.lastModified)
        }
    }

    fun showDeleteConfirmDialog() {
        val items = this.items.iterator()
        var selectionCount = 0
        while (items.hasNext()) {
            if (items.next().selected) {
                selectionCount++
            }
        }
        // The listeners are built before the dialog exists, so they share this holder and see the
        // dialog once element is assigned below.
        val dialogHolder = Ref.ObjectRef<Dialog>()
        val convertView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_delete_apk, null as ViewGroup?)
        // Exactly one selection picks the singular string; zero or several use the plural one.
        if (selectionCount == 1) {
            val titleView = convertView.findViewById<TextView>(R.id.dialog_title)!!
            titleView.setText(requireActivity().getString(R.string.apk_manager_delete_file, Integer.valueOf(selectionCount)))
        } else {
            val titleView = convertView.findViewById<TextView>(R.id.dialog_title)!!
            titleView.setText(requireActivity().getString(R.string.apk_manager_delete_files, Integer.valueOf(selectionCount)))
        }
        convertView.findViewById<View>(R.id.cancel_button)!!.setOnClickListener(DeleteDialogCancelListener(dialogHolder, 0))
        convertView.findViewById<View>(R.id.ok_button)!!.setOnClickListener(DeleteDialogConfirmListener(0, dialogHolder, this))
        dialogHolder.element = AlertDialog.Builder(requireActivity(), com.oh.app.smartnews.R.style.custom_dialog).setView(convertView).setCancelable(true).create()
        dialogHolder.element.show()
        val window = dialogHolder.element.window
        if (window != null) {
            // The window gets the screen width minus a 48dp margin and a fixed 216dp height; if
            // the dialog has no window it keeps its default size.
            window.setLayout(BitmapUtil.getScreenWidth() - BitmapUtil.dpToPx(48), BitmapUtil.dpToPx(216))
        }
    }

    fun sortItems() {
        val mode = this.sortMode
        if (mode != 0) {
            // Lists with zero or one item are left as they are, since there is nothing to reorder.
            if (mode == 1 && this.items.size > 1) {
                this.items.sortWith(ApkTimeComparator<Any?>())
            }
        } else if (this.items.size > 1) {
            this.items.sortWith(ApkSizeComparator<Any?>())
        }
    }

    /** A row's tick changed (InstalledApkSelectChangedAction). */
    fun onUserSelectChanged() {
        updateSelectionState()
    }

    fun updateSelectionState() {
        var selectedSize = 0L
        var selectedCount = 0
        // Starts true, so an empty list reports STATE_ALL.
        var allSelected = true
        for (item in items) {
            val isSelected = item.selected
            if (isSelected) {
                selectedSize += item.fileInfo.size
                selectedCount++
            }
            if (!isSelected) {
                allSelected = false
            }
        }
        if (allSelected) {
            binding.selectAll.setState(ThreeStateView.STATE_ALL)
        } else if (selectedSize > 0) {
            binding.selectAll.setState(ThreeStateView.STATE_SOME)
        } else {
            binding.selectAll.setState(ThreeStateView.STATE_NONE)
        }
        binding.tvSelected.setText(getString(R.string.apk_manager_selected, Integer.valueOf(selectedCount), Integer.valueOf(this.items.size)))
        binding.btnAction.setActive(selectedSize > 0)
        // The label shows the summed bytes of the ticked rows, formatted by formatFileSize.
        binding.btnAction.setText(getString(R.string.apk_manager_delete_action, formatFileSize(selectedSize)))
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_apk_manager, viewGroup, false)
        // Every required child view must exist; a missing one fails with its resource name
        val btnAction = ViewBindings.findChildViewById<BottomActionButton>(view, R.id.btn_action)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_action))
        // The empty-state image and text are checked for presence but not kept in the binding.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.empty_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_image_view))
        ViewBindings.findChildViewById<TextView>(view, R.id.empty_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_text_view))
        val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_empty)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_empty))
        val llSelected = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_selected)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_selected))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        val rvItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_items))
        val selectAll = ViewBindings.findChildViewById<ThreeStateView>(view, R.id.select_all)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.select_all))
        val tvSelected = ViewBindings.findChildViewById<TextView>(view, R.id.tv_selected)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_selected))
        binding = FragmentApkManagerBinding(
            view as ConstraintLayout,
            btnAction,
            llEmpty,
            llSelected,
            progressBar,
            rvItems,
            selectAll,
            tvSelected
        )

        binding.rvItems.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        binding.rvItems.setAdapter(this.adapter)
        // Starts as 0 of 0 with an inactive button until the first apkFiles emission arrives.
        binding.tvSelected.setText(getString(R.string.apk_manager_selected, Integer.valueOf(0), Integer.valueOf(0)))
        binding.btnAction.setActive(false)
        binding.btnAction.setText(getString(R.string.apk_manager_delete_action, formatFileSize(0L, false)))
        binding.selectAll.setOnClickListener(ClickDispatcher(this, 3))
        binding.btnAction.setOnClickListener(ViewClickListener(this, 3))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched afterwards.
        viewModel.apkFiles.observe(viewLifecycleOwner, Observer<List<ApkFileEntity>> { apkFiles ->
            val apkList = ArrayList(apkFiles)
            // Every emission rebuilds rows from scratch as new ApkItem objects, so earlier tick
            // state is not carried over.
            items.clear()
            // Without arguments this is null and no row is added, so the empty state is shown.
            val openType = arguments?.getInt("BUNDLE_TYPE", 0)
            apkList.forEach {
                try {
                    // getPackageInfo throws for a package that is not installed, so the try branch
                    // handles installed packages and the catch branch uninstalled ones.
                    requireContext().packageManager.getPackageInfo(it.packageName, 0)
                    // Type 0 keeps installed packages only; their rows report tick changes through
                    // InstalledApkSelectChangedAction.
                    if (openType != null && openType == 0) {
                        items.add(ApkItem(requireActivity(), it, InstalledApkSelectChangedAction(this), ItemClickAction(this)))
                    }
                } catch (e: Exception) {
                    // Type 1 keeps only packages the lookup failed for; any other type value
                    // yields an empty list.
                    if (openType != null && openType == 1) {
                        items.add(ApkItem(requireActivity(), it, UninstalledApkSelectChangedAction(this), ItemClickAction(this)))
                    }
                }
            }
            // Sorting happens before the adapter update so rows appear in sortMode order.
            sortItems()
            adapter.updateDataSet(items, false)

            // An empty result swaps the selection bar for the empty layout; either way the
            // progress bar is hidden afterwards.
            if (items.isEmpty()) {
                binding.llSelected.setVisibility(View.GONE)
                binding.llEmpty.setVisibility(View.VISIBLE)
            } else {
                binding.llSelected.setVisibility(View.VISIBLE)
                binding.llEmpty.setVisibility(View.GONE)
                binding.tvSelected.setText(getString(R.string.apk_manager_selected, Integer.valueOf(0), Integer.valueOf(items.size)))
            }
            binding.progressBar.setVisibility(View.GONE)
        })
        return binding.rootView
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Scans the requested permission names and opens the delete dialog once the first
        // WRITE_EXTERNAL_STORAGE entry is found; the dialog depends on that name being present,
        // not on grantResults.
        val length = permissions.size
        var index = 0
        while (true) {
            if (index >= length) {
                break
            } else if ("android.permission.WRITE_EXTERNAL_STORAGE" == permissions[index]) {
                showDeleteConfirmDialog()
                break
            } else {
                index++
            }
        }
    }
}
