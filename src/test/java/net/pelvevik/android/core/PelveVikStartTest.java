/*
 * Starts the SDK with a config that has a name, a url and a listener but no token, and records
 * each listener callback in the order it arrives. The start must report failure once with the
 * reason text and never report success. It must also leave getInstance null.
 */
package net.pelvevik.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.service.ConfigBuilder;
import app.service.StartUpListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PelveVikStartTest {

    @Test
    public void startWithoutTokenReportsFailureToListener() {
        List<String> outcomes = new ArrayList<>();
        StartUpListener listener = new StartUpListener() {
            @Override
            public void onStartUpSuccess() {
                outcomes.add("started");
            }

            @Override
            public void onStartUpFailure(String reason) {
                outcomes.add(reason);
            }
        };

        PelveVik.start(RuntimeEnvironment.getApplication(),
                new ConfigBuilder().withName("app-key").withUrl("secret").withListener(listener).build());

        // A single entry shows that failure was reported once and success was not reported as
        // well.
        assertEquals(List.of("Token must not be null"), outcomes);
        assertNull(PelveVik.getInstance());
    }
}
