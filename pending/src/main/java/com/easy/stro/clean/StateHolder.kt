package com.easy.stro.clean

interface StateHolder<T> : StateContainer, AnnotationSource
