package com.easy.stro.clean

/** Whether this process has read the install's ad user number (AppInitializer). */
var adsUserInitialized = false

/** The install's stored ad user number, 1 to 100; 0 until read. */
var adsUserNumber = 0
