package com.easy.stro.clean

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

abstract class AsyncTaskPool<Param, Result> {

    /**
     * 线程池大小
     */
    @JvmField
    val poolSize = 12

    /**
     * Capacity is poolSize * 2, which is 24. Once full, put blocks and offer fails.
     */
    @JvmField
    val workQueue = LinkedBlockingQueue<Param>(this.poolSize * 2)

    /**
     * Holds at most one result at a time.
     */
    @JvmField
    val resultQueue = LinkedBlockingQueue<Result>(1)

    @JvmField
    val activeCount = AtomicInteger(0)

    /** TaskRunnableWithArg's name for [activeCount]. */
    @JvmField
    val runningCount = activeCount

    @JvmField
    val lock = Any()

    /**
     * 返回任务名称
     */
    abstract fun getTaskName(): String

    /**
     * 实现运行任务方法
     * @param param 传递的参数
     */
    abstract fun runTask(param: Param): List<Result>?

    /**
     * 执行完任务
     * @param result 数据
     */
    abstract fun onResult(result: Result?)

}
