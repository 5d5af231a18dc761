package com.oh.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers in R.java hold in the packed resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void numbersOfRJavaNameTheirResources() {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(0x7f12003b, R.string.app_name);
        assertEquals("app_name", res.getResourceEntryName(R.string.app_name));
        assertEquals("Phone Cleaner", res.getString(R.string.app_name));
    }
}
