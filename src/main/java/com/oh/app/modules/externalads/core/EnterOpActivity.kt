/*
 * Declares a separate activity class; all its behavior comes from BaseEnterActivity.
 */
package com.oh.app.modules.externalads.core

import com.easy.stro.clean.BaseEnterActivity

class EnterOpActivity : BaseEnterActivity()
