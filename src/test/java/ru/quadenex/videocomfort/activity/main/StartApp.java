package ru.quadenex.videocomfort.activity.main;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import ru.quadenex.videocomfort.screens.start.StartFragment;

/**
 * The README start command, not a test (Surefire runs it only when named):
 * {@code mvn -B test -Dtest=StartApp [-Dstart.screenshot=target/start-screen.png]}.
 * Starts the stand-in server, points the app at it, launches App and MainActivity, waits for the
 * first screen after the splash, prints the texts the screen shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String base = AppUnderTest.server().baseUrl();
        AppUnderTest.pointAppAt(AppUnderTest.server());
        System.out.println("start: stand-in server at " + base);

        MainActivity activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("the first screen after the splash", () -> {
            Fragment screen = AppUnderTest.currentScreen(activity);
            return screen != null && !(screen instanceof StartFragment) && screen.isResumed();
        });

        Fragment screen = AppUnderTest.currentScreen(activity);
        assertNotNull(screen);
        System.out.println("start: screen " + screen.getClass().getSimpleName());
        for (String text : AppUnderTest.visibleTexts(activity)) {
            System.out.println("start: text | " + text.replace('\n', ' '));
        }
        File file = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
        AppUnderTest.screenshot(activity, file);
        System.out.println("start: screenshot " + file.getAbsolutePath());
    }
}
