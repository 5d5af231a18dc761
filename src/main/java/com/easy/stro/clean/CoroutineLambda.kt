/*
 * Base for suspend lambdas: a continuation that also reports its arity as a function, so it can be
 * rendered by reflection.
 */
package com.easy.stro.clean

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase as FunctionWithArity
import kotlin.jvm.internal.Reflection as ReflectionUtils
import com.easy.stro.clean.InterceptingContinuation as BaseContinuation

internal abstract class CoroutineLambda(
    override val arity: Int,
    private val completion: Continuation<Any?>?
) :
    BaseContinuation(completion), FunctionWithArity<Any?> {

    /**
     * This arity-only constructor leaves completion null, which makes toString render the lambda
     * through Reflection instead of the continuation's own text.
     */
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) ReflectionUtils.renderLambdaToString(this) else super.toString()
}
