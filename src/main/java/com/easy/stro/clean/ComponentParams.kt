package com.easy.stro.clean

/** What a ComponentFactory builds a ComponentModel from. */
interface ComponentParams
