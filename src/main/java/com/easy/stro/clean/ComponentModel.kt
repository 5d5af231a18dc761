package com.easy.stro.clean

/** A model a ComponentFactory builds. */
interface ComponentModel
