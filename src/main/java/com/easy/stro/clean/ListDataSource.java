package com.easy.stro.clean;

import java.util.List;

/** A list of items that hands out a DataTask over them (see ListTaskFactory). */
public abstract class ListDataSource {
    public final List items;

    public ListDataSource(List items) {
        this.items = items;
    }

    public abstract DataTask createTask();
}
