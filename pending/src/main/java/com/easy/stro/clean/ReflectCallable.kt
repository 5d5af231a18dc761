package com.easy.stro.clean

interface ReflectCallable<R> : AnnotationSource {

    /**
     * call takes arguments by position; callBy takes them as a map.
     */
    fun call(vararg args: Any?): R

    fun callBy(args: Map<Any, Any?>): R

    val parameters: List<Any>

    val returnType: KotlinType

    val typeParameters: List<Any>

    val visibility: Visibility?

    val isAbstract: Boolean

    val isFinal: Boolean

    val isOpen: Boolean

    val isSuspend: Boolean

}
