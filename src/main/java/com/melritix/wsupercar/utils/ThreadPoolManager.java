/*
 * Process-wide executor created eagerly with the class; execute hands each task to a cached pool
 * that reuses idle threads and starts new ones with no fixed limit.
 */
package com.melritix.wsupercar.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池，空闲线程60秒后回收
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager instance = new ThreadPoolManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
