package com.easy.stro.clean

import java.util.concurrent.CountDownLatch

/** Called when a speed measurement is done: releases whoever waits on the latch. */
class SpeedTestDoneCallback(private val latch: CountDownLatch) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
