package com.easy.stro.clean;

import java.util.List;

/** The DataTask of ListTaskFactory type 0. */
public final class ListTask extends DataTask {
    public ListTask(List items) {
        super(items);
    }
}
