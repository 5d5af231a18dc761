/*
 * Declares no members; implementing it adds no behaviour to a class.
 */
package com.easy.stro.clean;

public interface Marker {

}
