package com.easy.stro.clean

/**
 * This is a marker interface with no members to implement.
 */
interface Callback {

}
