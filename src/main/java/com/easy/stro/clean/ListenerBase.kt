/*
 * An open AbstractListener subclass with no members, so other classes may extend it.
 */
package com.easy.stro.clean

open class ListenerBase : AbstractListener()
