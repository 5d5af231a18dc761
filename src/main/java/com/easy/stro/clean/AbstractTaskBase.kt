package com.easy.stro.clean

/**
 * Combines TaskBase with GenericCallback so one subclass serves as both.
 */
public abstract class AbstractTaskBase : TaskBase(), GenericCallback
