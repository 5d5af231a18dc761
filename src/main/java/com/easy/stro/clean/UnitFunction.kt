/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda

public object UnitFunction : Lambda<Unit>(0), () -> Unit {
    public override fun invoke(): Unit = Unit
}
