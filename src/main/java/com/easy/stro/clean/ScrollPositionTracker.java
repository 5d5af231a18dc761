/*
 * Adapts a RecyclerView layout manager to FlexibleAdapter's IFlexibleLayoutManager, answering span
 * count, orientation and first or last visible positions. Each query fetches the manager through
 * getLayoutManager, so a tracker built from a RecyclerView follows whatever manager the view
 * currently holds, while one built from a manager keeps that one. Staggered grids report one
 * position per span, and the queries reduce these to their minimum for first positions and their
 * maximum for last ones. Every other manager is cast to LinearLayoutManager, which
 * GridLayoutManager extends.
 */
package com.easy.stro.clean;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

public final class ScrollPositionTracker implements IFlexibleLayoutManager {
    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;

    /**
     * Stores the view's current manager as a fallback, then the view itself, which
     * getLayoutManager prefers from then on.
     */
    public ScrollPositionTracker(RecyclerView recyclerView) {
        this(recyclerView.getLayoutManager());
        this.recyclerView = recyclerView;
    }

    public ScrollPositionTracker(RecyclerView.LayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    public final int findFirstCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int first = 0;
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            first = ((StaggeredGridLayoutManager)layoutManager).findFirstCompletelyVisibleItemPositions(null)[0];
            // Keeps the lowest per-span position: spans reporting 4, 2 and 7 give 2. Here
            // getSpanCount matches the array length.
            for(int span = 1; span < this.getSpanCount(); ++span) {
                int position = ((StaggeredGridLayoutManager)layoutManager).findFirstCompletelyVisibleItemPositions(null)[span];
                if(position < first) {
                    first = position;
                }
            }
        }
        else {
            first = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
        }

        return first;
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView recyclerView = this.recyclerView;
        // A null view means the tracker was built from a manager alone.
        return recyclerView == null ? this.layoutManager : recyclerView.getLayoutManager();
    }

    public final int getSpanCount() {
        int spanCount;
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        }
        else if(layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }
        else {
            // Plain linear lists, and any other manager, count as one span.
            spanCount = 1;
        }

        return spanCount;
    }

    @Override
    public final int getOrientation() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        // Non-staggered managers must be LinearLayoutManager subclasses, or this cast throws
        // ClassCastException.
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    /** The lowest adapter position shown at least in part (over all spans of a staggered grid). */
    @Override
    public final int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Starting at MAX_VALUE lets any span's position replace it; spans at 5, 3 and 8 give
            // 3.
            int first = Integer.MAX_VALUE;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)) {
                first = Math.min(first, position);
            }
            return first;
        }
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    /** The highest adapter position shown in full (over all spans of a staggered grid). */
    @Override
    public final int findLastCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // If every span reports NO_POSITION, the result stays NO_POSITION; spans at 9, 11 and
            // 10 give 11.
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
    }

    @Override  // eu.davidea.flexibleadapter.common.IFlexibleLayoutManager
    public final int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int last = 0;
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            last = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(null)[0];
            // Keeps the highest per-span position, so spans at 6, 9 and 8 give 9.
            for(int span = 1; span < this.getSpanCount(); ++span) {
                int position = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(null)[span];
                if(position > last) {
                    last = position;
                }
            }
        }
        else {
            last = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }

        return last;
    }
}
