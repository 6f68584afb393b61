package ru.quadenex.videocomfort.activity.main;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before each test sets up its app (registered in
 * META-INF/services): the previous test's leftovers end first, see
 * {@link AppUnderTest#endPreviousTest()}.
 */
public final class EndPreviousTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppUnderTest.endPreviousTest();
    }
}
