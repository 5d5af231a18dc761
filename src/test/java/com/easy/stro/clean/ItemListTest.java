/*
 * Renders WifiSecuritySubItem rows through a FlexibleAdapter in a RecyclerView inside a
 * Robolectric BaseActivity, then reads the title views back after a forced layout. One test
 * replaces the data set and checks the new rows. The other wraps sub items in a SecurityGroup and
 * toggles its expansion through the view holder, counting the rows the adapter adds and removes.
 * layOut has to run after every change, because rows only appear as children once posted work has
 * run and the list has been measured and laid out.
 */
package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oh.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

/** Items show in a RecyclerView through FlexibleAdapter, and updateDataSet changes the rows. */
@RunWith(RobolectricTestRunner.class)
public class ItemListTest {

    /** An expandable row over the Wi-Fi security sub rows, in the shape of the app's expandable items. */
    static final class SecurityGroup extends ExpandableItem<WifiSecuritySubItem> {
        /**
         * The adapter reads this through isExpanded and flips it through setExpanded when the
         * holder toggles expansion.
         */
        private boolean expanded;
        private final List<WifiSecuritySubItem> subItems;

        /**
         * The list is kept as given, so the rows shown on expansion are exactly the entries passed
         * in.
         */
        SecurityGroup(List<WifiSecuritySubItem> subItems) {
            this.subItems = subItems;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public List<WifiSecuritySubItem> getSubItems() {
            return subItems;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.wifi_detail_wifi_security_item;
        }

        /**
         * An anonymous subclass gives the group a BaseViewHolder, which the test casts to when it
         * calls toggleExpansion.
         */
        @Override
        public ExpandableViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new BaseViewHolder(view, adapter) {
            };
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ExpandableViewHolder holder, int position, List<Object> payloads) {
            ((TextView) holder.itemView.findViewById(R.id.tv_security)).setText("Security");
        }

        /**
         * Identity equality means the adapter treats this group as equal only to itself.
         */
        @Override
        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    /**
     * Idles the main looper first so that work posted by the adapter runs. It then measures and
     * lays out at exactly 1080 × 1920 so the visible rows become children.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * The index is the child's place in the laid-out list. It matches the adapter position only
     * because every row fits on screen.
     */
    private static String titleAt(RecyclerView list, int index) {
        TextView title = list.getChildAt(index).findViewById(R.id.tv_title);
        return title.getText().toString();
    }

    @Test
    public void itemsShowAndUpdateThroughTheAdapter() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new SmoothScrollLinearLayoutManager(activity));
        List<IFlexible> items = new ArrayList<>(Arrays.<IFlexible>asList(
                new WifiSecuritySubItem("Encryption: WPA2", 1),
                new WifiSecuritySubItem("No ARP attack", 1)));
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(items);
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);

        assertEquals(2, list.getChildCount());
        assertEquals("Encryption: WPA2", titleAt(list, 0));
        assertEquals("No ARP attack", titleAt(list, 1));

        // The new list replaces the old one whole, so afterwards three rows show, in the order
        // given.
        adapter.updateDataSet(Arrays.<IFlexible>asList(
                new WifiSecuritySubItem("No DNS hijack", 2),
                new WifiSecuritySubItem("Encryption: WPA3", 2),
                new WifiSecuritySubItem("No SSL strip", 2)), false);
        layOut(list);

        assertEquals(3, list.getChildCount());
        assertEquals("No DNS hijack", titleAt(list, 0));
        assertEquals("Encryption: WPA3", titleAt(list, 1));
        assertEquals("No SSL strip", titleAt(list, 2));
    }

    @Test
    public void anExpandableItemShowsItsSubItemsWhileExpanded() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new SmoothScrollLinearLayoutManager(activity));
        // With no item animator, rows removed on collapse leave at once. Otherwise they would stay
        // as animating children that getChildCount still counts.
        list.setItemAnimator(null);
        SecurityGroup group = new SecurityGroup(new ArrayList<>(Arrays.asList(
                new WifiSecuritySubItem("Encryption: WPA2", 1),
                new WifiSecuritySubItem("No ARP attack", 1))));
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(new ArrayList<>(Arrays.<IFlexible>asList(group)));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);
        assertEquals(1, list.getChildCount());

        ((BaseViewHolder) list.findViewHolderForAdapterPosition(0)).toggleExpansion();
        layOut(list);
        assertEquals(3, list.getChildCount());
        assertEquals("Encryption: WPA2", titleAt(list, 1));
        assertEquals("No ARP attack", titleAt(list, 2));

        ((BaseViewHolder) list.findViewHolderForAdapterPosition(0)).toggleExpansion();
        layOut(list);
        assertEquals(1, list.getChildCount());
    }
}
