package com.easy.stro.clean

public abstract class BaseViewModel : i60() {
    public abstract fun createState(): ye1

    public abstract fun load(): Any?

    public abstract fun refresh()

    public abstract fun submit(uiAction: pe<*>)

    /**
     * The default does nothing, so subclasses override it only when they need cleanup.
     */
    public open fun onCleared() {}
}
