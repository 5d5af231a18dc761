/*
 * An AdLoader whose load makes no request and fails at once with a fixed status whose message
 * names the vendor; destroy has nothing to release.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.ViewGroup

class NotFoundAdapter(vendorConfig: VendorConfig) : AdLoader(vendorConfig) {
  override fun load(context: Context, container: ViewGroup?) {
    val error = StatusResult(15001, "not found adapter, vendor = ${vendorConfig.vendorName}")
    fail(6, error)
  }

  override fun destroy() {
  }
}
