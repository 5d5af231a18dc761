/*
 * IllegalStateException subtype that takes no arguments and always carries the message "Channel
 * was closed".
 */
package com.easy.stro.clean

public class ChannelClosedException : IllegalStateException("Channel was closed")
