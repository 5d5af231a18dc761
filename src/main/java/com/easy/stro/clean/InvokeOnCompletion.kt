package com.easy.stro.clean

class InvokeOnCompletion(
    job: CompletionJob,
    val handler: AttributionCallback<Throwable?, Unit>
) : CompletionNode<CompletionJob>(job) {
    /**
     * Both entry points reach handler the same way, with cause passed unchanged.
     */
    override fun invoke(cause: Throwable?) { onCompletion(cause) }
    override fun onCompletion(cause: Throwable?) {
        handler.invoke(cause)
    }
    override fun toString(): String =
        "InvokeOnCompletion[${InvokeOnCompletion::class.java.simpleName}@${LazyState.hexAddress(this)}]"
}
