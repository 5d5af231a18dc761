/*
 * Declares an empty marker interface.
 */
package com.easy.stro.clean

interface Marker2
