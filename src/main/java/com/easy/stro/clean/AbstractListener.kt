package com.easy.stro.clean

/** The open, empty base of the app's listeners (ListenerBase). */
abstract class AbstractListener
