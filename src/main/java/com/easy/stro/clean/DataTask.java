package com.easy.stro.clean;

import java.util.List;

/** A task over a list of items; ListTaskFactory picks its kind (ListTask or AlternateListTask). */
public abstract class DataTask {
    public final List items;

    protected DataTask(List items) {
        this.items = items;
    }
}
