package com.easy.stro.clean

import com.oh.clean.ICleanService

/**
 * What to do with the clean service once bound (null when it could not be had).
 */
class ServiceBindRequest(val action: (ICleanService?) -> Unit)
