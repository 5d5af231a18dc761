package com.easy.stro.clean

/**
 * Function type with seven parameters.
 */
public interface SevenArgSelect<P1, P2, P3, P4, P5, P6, P7, R> : Function<R> {

}
