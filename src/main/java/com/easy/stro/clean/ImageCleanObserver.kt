package com.easy.stro.clean

import androidx.lifecycle.Observer
import com.oh.app.modules.newstorageclean.imageclean.ImageCleanActivity

/**
 * The photo clean hub's observer of all photos: the totals, the screenshots (path contains
 * "screenshot", any case), the photos in duplicate groups and the album count; the rows stop
 * showing "scanning" once the storage scan has stopped.
 */
class ImageCleanObserver(private val activity: ImageCleanActivity, private val id: Int) : Observer<List<CleanFile>> {
    override fun onChanged(value: List<CleanFile>) {
        // The manager clears scanning before it inserts the scan's rows, so their emission shows results.
        val scanning = NewStorageCleanManager.scanning.get()
        activity.topItem.count = value.size
        activity.topItem.totalSize = value.sumOf { it.size }

        val screenshots = ArrayList(value.filter { it.path.contains("screenshot", true) })
        activity.screenShotItem.images = screenshots
        activity.screenShotItem.count = screenshots.size
        activity.screenShotItem.size = screenshots.sumOf { it.size }
        activity.screenShotItem.isLoading = scanning

        val duplicates = ArrayList<CleanFile>()
        // Each group is keyed by its best (largest) photo, which stays; the others can be freed.
        for (group in DuplicatePhotoFinder.findDuplicateGroups(ArrayList(value)).values) duplicates.addAll(group)
        activity.duplicatePhotoItem.images = duplicates
        activity.duplicatePhotoItem.count = duplicates.size
        activity.duplicatePhotoItem.size = duplicates.sumOf { it.size }
        activity.duplicatePhotoItem.isLoading = scanning

        activity.myAlbumItem.count = value.size
        activity.adapter.updateDataSet(activity.items, false)
    }
}
