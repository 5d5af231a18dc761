/*
 * Declares a separate activity class whose behavior comes wholly from BaseInterstitialActivity.
 */
package com.oh.app.modules.externalads.plat

import com.easy.stro.clean.BaseInterstitialActivity

class ExInters11Activity : BaseInterstitialActivity()
