/*
 * Checks on a Robolectric context that a new ThreeStateView reports STATE_NONE, that setState
 * keeps 0 and 2, and that 3 throws IllegalArgumentException.
 */
package com.oh.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A ThreeStateView starts at none (1), takes all (0), none (1) and some (2), and refuses others. */
@RunWith(RobolectricTestRunner.class)
public class ThreeStateViewTest {
    @Test
    public void takesTheThreeStatesOnly() {
        ThreeStateView view = new ThreeStateView(RuntimeEnvironment.getApplication());
        assertEquals(ThreeStateView.STATE_NONE, view.getState());
        view.setState(0);
        assertEquals(0, view.getState());
        view.setState(2);
        assertEquals(2, view.getState());
        // The refused value must leave the earlier state 2 in place, as the next line checks.
        assertThrows(IllegalArgumentException.class, () -> view.setState(3));
        assertEquals(2, view.getState());
    }
}
