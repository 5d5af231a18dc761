package com.oh.app.modules.wifimanager

import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The real-time speed panel: MultiAnimatorUpdateListener writes the counting value and its unit
 * into the panel's two texts ([vm]).
 */
class WifiRealtimeFragment : Fragment() {
    var vm: Views? = null

    class Views(val valueText: TextView, val unitText: TextView)
}
