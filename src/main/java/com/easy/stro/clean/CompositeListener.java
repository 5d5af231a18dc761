/*
 * Joins the BaseListener and MouseListener contracts into one type.
 */
package com.easy.stro.clean;

public interface CompositeListener extends BaseListener, MouseListener {
}
