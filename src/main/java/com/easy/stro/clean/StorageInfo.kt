package com.easy.stro.clean

/** The storage state a ServiceHost reports. */
interface StorageInfo
