package com.easy.stro.clean

/** The figures that come with an event reported to a TaskCallback. */
class EventStats
