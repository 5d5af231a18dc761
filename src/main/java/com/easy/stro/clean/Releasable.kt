package com.easy.stro.clean

/** A list item that holds something (an icon load, a listener) to free when its screen closes. */
interface Releasable {
    fun release()
}
