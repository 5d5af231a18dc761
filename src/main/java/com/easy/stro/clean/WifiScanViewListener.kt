/*
 * Shows the scanning group when the wifi scan animation starts, and queues the activity's
 * follow-up work for when it finishes.
 */
package com.easy.stro.clean

import android.view.View
import com.oh.app.modules.wifimanager.WifiManagerActivity
import com.oh.app.modules.wifimanager.view.ScanView

class WifiScanViewListener( val activity: WifiManagerActivity) : ScanView.ScanListener {
        override fun onFinish() {
            // The runnable is posted on the content layout to run 300 ms after the animation
            // finishes.
            activity.binding.contentLayout.postDelayed(SingleTargetRunnable(activity,18),300)
        }

        override fun onStart() {
            activity.binding.scanningGroup.setVisibility(View.VISIBLE)
        }

    }
