package com.easy.stro.clean

import android.app.Activity

/** The storage card at the top of the space clean home, below the summary. */
class SpaceCleanTopItem(activity: Activity) : StorageCardItem(activity), Indexable {
    override val index: Int
        get() = 1
}
