package com.easy.stro.clean

/** The network state a ServiceHost reports (not android.net.NetworkInfo). */
interface NetworkInfo
