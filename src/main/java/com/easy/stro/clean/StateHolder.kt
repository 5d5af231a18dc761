/*
 * Combines Kotlin reflection's declaration-container and annotated-element interfaces under one
 * generic type.
 */
package com.easy.stro.clean

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KDeclarationContainer

interface StateHolder<T> : KDeclarationContainer, KAnnotatedElement
