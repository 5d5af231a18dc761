package com.easy.stro.clean

/**
 * A zero-argument function that always returns the shared unit instance.
 */
public object UnitFunction : FunctionBase<UnitValue>(0), Initializer<UnitValue> {
    public override fun invoke(): UnitValue = UnitValue.INSTANCE
}
