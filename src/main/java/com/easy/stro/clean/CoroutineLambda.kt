package com.easy.stro.clean

abstract class CoroutineLambda(
    private val arity: Int,
    completion: Continuation<Any?>?
) :
    BaseContinuation(completion), FunctionWithArity<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun getArity(): Int = arity

    /**
     * Without a completion it renders as a lambda; otherwise the continuation's own string form is
     * used.
     */
    override fun toString(): String =
        if (completion == null) ReflectionUtils.renderLambdaToString(this) else super.toString()
}
