package com.easy.stro.clean

abstract class ThreadDispatcher : EventLoop() {

    abstract fun getThread(): Thread

    companion object {

        /**
         * The delayed task goes to the shared DefaultExecutor, scheduled relative to now.
         */
        @JvmStatic
        fun threadDispatcher(now: Long, task: EventLoopBase.DelayedTask) {
            DefaultExecutor.instance.schedule(now, task)
        }

    }

}
