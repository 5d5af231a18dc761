package com.easy.stro.clean

import android.content.Context

/** Holds the context from which an external alert is built (SingleTargetRunnable 13). */
class AlertHolder(@JvmField val context: Context)
