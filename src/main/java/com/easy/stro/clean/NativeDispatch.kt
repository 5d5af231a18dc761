/*
 * Singleton dispatcher for NativeRequest, bound to AdType.NATIVE, with no members.
 */
package com.easy.stro.clean

object NativeDispatch : AbstractDispatch<NativeRequest, Any>(AdType.NATIVE) {

}
