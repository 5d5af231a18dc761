package com.easy.stro.clean

public abstract class BaseViewModel : LinkedListNode() {
    public abstract fun createState(): ResumeToken

    public abstract fun load(): Any?

    public abstract fun refresh()

    public abstract fun submit(uiAction: ClosedChannel<*>)

    /**
     * The default does nothing, so subclasses override it only when they need cleanup.
     */
    public open fun onCleared() {}
}
