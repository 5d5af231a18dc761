/*
 * Empty interface marked deprecated; it declares no methods or constants.
 */
package com.easy.stro.clean;

@Deprecated
public interface LegacyMarker {
}
