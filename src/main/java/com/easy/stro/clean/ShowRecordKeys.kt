package com.easy.stro.clean

/**
 * 展示记录所用的存储键
 */
class ShowRecordKeys(val prefName: String?, val cacheKey: String?, val lastShowTimeKey: String, val todayShowCountKey: String)
