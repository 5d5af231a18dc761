package com.easy.stro.clean

/** What an ad event is about: the vendor and placement of the ad. */
open class AdInfo(val vendorName: String = "", val placement: String = "")
