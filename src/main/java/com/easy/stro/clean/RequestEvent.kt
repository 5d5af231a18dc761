package com.easy.stro.clean

/** An ad request that ReportCallback reports: the placement asked for and when. */
class RequestEvent(@JvmField val placement: String, @JvmField val time: Long)
