package com.easy.stro.clean

/** The common base of the listener interfaces (ResultListener, CompositeListener). */
interface BaseListener
