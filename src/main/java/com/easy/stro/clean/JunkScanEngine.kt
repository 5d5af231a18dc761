package com.easy.stro.clean

/**
 * Runs one junk scan task on its own thread. The asset named the task's rule file; no rule file
 * ships (its key is lost), so the tasks scan by what they find on external storage.
 */
class JunkScanEngine {

    fun start(assetName: String, task: JunkScanTask) {
        task.assetName = assetName
        Thread(task, "JunkScanEngine-$assetName").start()
    }
}
