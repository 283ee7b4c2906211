package com.evtetec.wdpro.commons.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The one-shot event the bag, address and product view models send their results and errors through: a value
 * reaches the observers present when it is set, once, and is never replayed to a new observer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleLiveEventTest {

    @Test
    public void valueReachesCurrentObserversOnceAndIsNotReplayed() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        event.observe(screen.get(), first::add);

        event.setValue("added to bag");
        screen.pause().stop().start().resume();
        List<String> late = new ArrayList<>();
        event.observe(screen.get(), late::add);
        assertEquals(Arrays.asList("added to bag"), first);
        assertTrue("a late observer got " + late, late.isEmpty());

        event.call();
        assertEquals(Arrays.asList("added to bag", null), first);
        assertEquals(Arrays.asList((String) null), late);
    }
}
