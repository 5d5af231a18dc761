package com.easy.stro.clean

import android.widget.CompoundButton
import com.oh.app.modules.storageclean.DuplicatePhotosActivity

/** The keep-best switch: on selects all but the largest photo of each group, off selects none. */
class KeepBestCheckedChangeListener(private val activity: DuplicatePhotosActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.selectAllExceptBest()
        } else {
            activity.groups.forEach { group -> group.imageItemList.forEach { it.selected = false } }
            activity.refreshSelectionInfo()
        }
    }
}
