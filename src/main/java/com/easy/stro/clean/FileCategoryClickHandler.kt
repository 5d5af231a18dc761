package com.easy.stro.clean

import android.content.Intent
import android.view.View
import com.oh.app.modules.newstorageclean.itemList.FileListActivity
import com.oh.app.modules.storageclean.StorageManageActivity

/**
 * A category row of the storage manager: lists its files by age in FileListActivity. The id
 * names the category: 7 audio, 10 documents.
 */
class FileCategoryClickHandler(
    private val id: Int,
    private val activity: StorageManageActivity,
    private val files: List<CleanFile>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        FileListActivity.largeFiles.clear()
        FileListActivity.largeFiles.addAll(files)
        activity.startActivity(
            Intent(activity, FileListActivity::class.java).putExtra("EXTRA_KEY_CATEGORY", if (id == 7) 3 else 4)
        )
    }
}
