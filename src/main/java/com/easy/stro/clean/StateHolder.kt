package com.easy.stro.clean

import kotlin.reflect.KDeclarationContainer

interface StateHolder<T> : KDeclarationContainer, AnnotationSource
