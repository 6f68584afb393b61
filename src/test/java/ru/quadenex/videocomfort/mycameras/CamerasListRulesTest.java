package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;

/** The rules the Cameras list rests on: reading a long camera list, dashboard pages, search. */
@RunWith(RobolectricTestRunner.class)
public class CamerasListRulesTest {

    @Test
    public void aLongCameraListIsReadPageByPage() throws Exception {
        // 120 more cameras in no group: the camera list comes in pages of 50, the dashboard too.
        StubServer server = CamerasTabTest.serverWith(data -> {
            JsonArray cameras = data.getAsJsonArray("cameras");
            JsonObject template = cameras.get(1).getAsJsonObject();
            for (int i = 1; i <= 120; i++) {
                JsonObject c = template.deepCopy();
                c.addProperty("uid", String.format("cam-x%03d", i));
                c.addProperty("name", String.format("Cam %03d", i));
                cameras.add(c);
            }
        });
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);

            // Pages of 50, 50 and 24 joined into one list.
            assertEquals(124, App.getInject().getEventBus().getCameras().size());

            // The first dashboard page: the two groups and 50 cameras; the end of the list asks
            // for the next page.
            RecyclerView list = activity.findViewById(R.id.items_recycler);
            AppUnderTest.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 52);
            list.scrollToPosition(51);
            AppUnderTest.waitUntil("the next page", () -> list.getAdapter().getItemCount() > 52);
        } finally {
            server.stop();
        }
    }

    @Test
    public void searchNarrowsTheListToMatchingNamesAndClearingRestoresIt() {
        AppUnderTest.pointAppAt(AppUnderTest.server());
        MainActivity activity = CamerasTabTest.logInAndLoad(AppUnderTest.server());
        CamerasTabTest.waitForText(activity, "Neighbour's gate");

        EditText search = activity.findViewById(R.id.search_field);
        search.setText("porch");
        AppUnderTest.waitUntil("the other camera goes", () -> !AppUnderTest.visibleTexts(activity).contains("Neighbour's gate"));
        assertFalse(AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.manage_archive_empty)));

        search.setText("");
        CamerasTabTest.waitForText(activity, "Neighbour's gate");
    }
}
