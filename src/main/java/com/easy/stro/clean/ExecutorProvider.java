package com.easy.stro.clean;

import java.util.concurrent.ExecutorService;

/** Hands out the executor that image loads (ImageRequest) run on; null drops the load. */
public interface ExecutorProvider {
    ExecutorService getExecutor();
}
