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

/** Items show in a RecyclerView through FlexibleAdapter, and updateDataSet changes the rows. */
@RunWith(RobolectricTestRunner.class)
public class ItemListTest {

    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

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
                new WifiSecurityItem2("Encryption: WPA2", 1),
                new WifiSecurityItem2("No ARP attack", 1)));
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(items);
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);

        assertEquals(2, list.getChildCount());
        assertEquals("Encryption: WPA2", titleAt(list, 0));
        assertEquals("No ARP attack", titleAt(list, 1));

        adapter.updateDataSet(Arrays.<IFlexible>asList(
                new WifiSecurityItem2("No DNS hijack", 2),
                new WifiSecurityItem2("Encryption: WPA3", 2),
                new WifiSecurityItem2("No SSL strip", 2)), false);
        layOut(list);

        assertEquals(3, list.getChildCount());
        assertEquals("No DNS hijack", titleAt(list, 0));
        assertEquals("Encryption: WPA3", titleAt(list, 1));
        assertEquals("No SSL strip", titleAt(list, 2));
    }
}
