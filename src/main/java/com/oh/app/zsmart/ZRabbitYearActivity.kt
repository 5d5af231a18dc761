/*
 * Declares an activity that adds no members of its own to BaseYearActivity.
 */
package com.oh.app.zsmart

import com.easy.stro.clean.BaseYearActivity

class ZRabbitYearActivity : BaseYearActivity()
