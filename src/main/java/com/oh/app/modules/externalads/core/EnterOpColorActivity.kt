/*
 * Declares another activity class that adds nothing beyond BaseEnterActivity.
 */
package com.oh.app.modules.externalads.core

import com.easy.stro.clean.BaseEnterActivity

class EnterOpColorActivity : BaseEnterActivity()
