package com.easy.stro.clean

/** An ad failure: a [StatusResult] with the ad error codes (12008 load failed, 15001 other). */
class AdError(code: Int, message: String) : StatusResult(code, message)
