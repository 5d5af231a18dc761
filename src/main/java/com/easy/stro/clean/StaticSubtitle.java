/*
 * A subtitle with one fixed list of cues and a single event time at 0; its timing rules depend on
 * a mode code. Mode 0, and every code other than 1, shows the cues from time 0 on and nothing
 * before it. Mode 1 shows the cues at every time and reports no next event. The ArrayList
 * constructor sets mode 2.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final int mode;
    public final List cues;

    public StaticSubtitle(List list, int mode) {
        this.mode = mode;
        this.cues = list;
    }

    @Override
    public final List getCues(long timeUs) {
        switch (this.mode) {
            case 0:
                // For example, getCues(-1) gives an empty list and getCues(0) gives the cues.
                if (timeUs >= 0) {
                    return this.cues;
                }
                return Collections.emptyList();
            case 1:
                return this.cues;
            default:
                if (timeUs >= 0) {
                    return this.cues;
                }
                return Collections.emptyList();
        }
    }

    @Override
    public final long getEventTime(int index) {
        boolean valid;
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (index != 0) {
                    valid = false;
                } else {
                    valid = true;
                }
                Assertions.checkArgument(valid);
                return 0L;
            }
            return 0;
        }
        if (index != 0) {
            valid = false;
        } else {
            valid = true;
        }
        Assertions.checkArgument(valid);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        switch (this.mode) {
            case 0:
                // Before time 0 the next event is index 0, the event at time 0. From 0 on, -1
                // means there are no more events.
                return timeUs >= 0 ? -1 : 0;
            case 1:
                return -1;
            default:
                return timeUs >= 0 ? -1 : 0;
        }
    }

    /**
     * unmodifiableList returns a read-only view, so later changes to the passed ArrayList still
     * show through. The other constructor stores its list as given.
     */
    public StaticSubtitle(ArrayList arrayList) {
        this.mode = 2;
        this.cues = Collections.unmodifiableList(arrayList);
    }
}
