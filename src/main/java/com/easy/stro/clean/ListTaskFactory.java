package com.easy.stro.clean;

import java.util.List;

public final class ListTaskFactory extends ListDataSource {
    public final int type;

    public ListTaskFactory(List list, int i) {
        super(list);
        this.type = i;
    }

    @Override
    public final DataTask createTask() {
        switch (this.type) {
            case 0:
                return new ListTask((List) this.items);
            default:
                return new AlternateListTask((List) this.items);
        }
    }
}
