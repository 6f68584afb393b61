/*
 * Checks that Preferences keeps the email and token separately for each content URL. Values stored
 * while one URL is set are read back by another Preferences instance on the same context only
 * after it sets that same URL.
 */
package ru.quadenex.vckit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void credentialsAreKeptPerContentUrl() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences first = new Preferences(context);
        first.setContentUrl("rtsp://camera-1");
        first.putEmail("user@example.com");
        first.putToken("token-1");

        Preferences second = new Preferences(context);
        second.setContentUrl("rtsp://camera-2");
        // Nothing was stored under the second URL, so the token is null rather than the first
        // URL's value.
        assertNull(second.getToken());

        // The second instance finds the first instance's values, so they live in the context's
        // storage and not in the object.
        second.setContentUrl("rtsp://camera-1");
        assertEquals("user@example.com", second.getEmail());
        assertEquals("token-1", second.getToken());
    }
}
