/*
 * Extends the coroutine Job type, imported as BaseListener, with a callback that receives a
 * ParentJob, imported as ResultData.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.easy.stro.clean

import kotlinx.coroutines.Job as BaseListener
import kotlinx.coroutines.ParentJob as ResultData

interface ResultListener : BaseListener {

    fun onResult(result: ResultData)
}
