package com.easy.stro.clean

/** Row tap on a not-installed APK: the same info dialog as an installed one. */
typealias ItemClickAction2 = ItemClickAction
