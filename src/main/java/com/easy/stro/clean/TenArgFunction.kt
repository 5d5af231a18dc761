package com.easy.stro.clean

/**
 * Function type carrying ten parameter types. It declares no invoke of its own.
 */
interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Function<R>
