package com.easy.stro.clean;

import java.util.List;

/** The DataTask of every ListTaskFactory type other than 0. */
public final class AlternateListTask extends DataTask {
    public AlternateListTask(List items) {
        super(items);
    }
}
