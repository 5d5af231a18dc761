package com.easy.stro.clean

// Area I classes under the other names their callers use.

/** A device seen on the Wi-Fi network (DeviceUtils.devices). */
typealias DeviceListener = WifiInfo

/** The byte-count listener of a progress-tracking response body. */
typealias OnDurationListener = DeviceUtils.OnDurationListener

/** The response body that reports the bytes read through it. */
typealias ProgressBody = ProgressResponseBody

/** A speed shown as number and unit ("1.25" "MB/s"). */
typealias SpeedTextGroup = StatTextGroup
