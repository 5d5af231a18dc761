/*
 * Data source over a fixed list whose task type is picked by an integer given at construction.
 */
package com.easy.stro.clean;

import java.util.List;

public final class ListTaskFactory extends ListDataSource {
    public final int type;

    public ListTaskFactory(List list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public final DataTask createTask() {
        // Type 0 builds a ListTask and any other value an AlternateListTask; both get the same
        // items list.
        switch (this.type) {
            case 0:
                return new ListTask(this.items);
            default:
                return new AlternateListTask(this.items);
        }
    }
}
