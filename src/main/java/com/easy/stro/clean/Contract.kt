package com.easy.stro.clean

/** The common type of the placeholder objects (Placeholder) handed around where a value is needed. */
interface Contract
