package com.easy.stro.clean

/** A click action run by ClickDispatcher case 12. */
class ClickAction(var onClick: (() -> Unit)? = null)
