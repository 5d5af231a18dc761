package com.easy.stro.clean

/** A listener for pointer events; CompositeListener joins it with BaseListener. */
interface MouseListener
