package com.easy.stro.clean

import android.graphics.SurfaceTexture
import android.view.Surface

/** Holds the current surface of a texture; TaskRunnableWithArg 7 swaps in a new one and tells [listeners]. */
class SurfaceTextureHolder {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val listeners = ArrayList<Listener>()

    fun interface Listener {
        fun onSurfaceChanged(surface: Surface)
    }
}
