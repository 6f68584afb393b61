/*
 * Checks the step machine's rules on small JSON catalogues held in memory and on the catalogue
 * bundled in the assets: how transitions, states and camera models choose the current range and
 * step, how catalogue versions compare, how pages are named, stored and reloaded, which image size
 * a screen density picks, and what WizardState.reset does. The tests build DeviceCatalog on
 * MemoryStorage, which imitates PageStorage with a map, so saving, loading and clearing run
 * without files. Each test builds its own catalogue, so no state carries over between tests.
 */
package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The rules the wizard's step machine rests on, grouped by rule. */
@RunWith(RobolectricTestRunner.class)
public class WizardRulesTest {

    /**
     * Written in the lenient syntax org.json accepts (single quotes, unquoted keys). It sets up
     * the edge cases the tests need: range a has two "next" transitions, an interface "nope" that
     * the catalogue does not list and model names in mixed case; range b is marked initial and
     * default Wi-Fi and has a state "Two" that differs from a's "two" only in case.
     */
    private static final String CATALOG = "{version:'3', boxes:[{name:'qx', img:{normal:'qx-n.png', large:'qx-l.png'}}],"
            + " network_interfaces:[{name:'wifi', event:'wifi'}, {name:'eth', event:'eth'}],"
            + " model_ranges:["
            + "  {name:'a', title:'A', camera_models:['A-1','a-2'], box:'qx', initial_state:'one', reset_state:'two',"
            + "   network_interfaces:['eth','nope','wifi'],"
            + "   states:[{name:'one', content:[{name:'next', event:'Next'}],"
            + "            transitions:[{event:'next', to:'two'}, {event:'next', to:'never'}]},"
            + "           {name:'two', transitions:[{event:'back'}]}]},"
            + "  {name:'b', initial:true, default_wifi_camera:true, initial_state:'start', reset_state:'reset',"
            + "   camera_models:['A-1'],"
            + "   states:[{name:'start'}, {name:'reset'}, {name:'Two'}]}]}";

    /** Pages kept in memory. */
    static class MemoryStorage extends PageStorage {
        /**
         * Keys are sanitized names, the same function used for reading, writing and the URI, so
         * all three address one entry.
         */
        final Map<String, byte[]> files = new HashMap<>();

        @Override void clear() { files.clear(); }

        @Override InputStream openInput(String name) throws java.io.IOException {
            byte[] b = files.get(sanitizeName(name));
            // Throws like a missing file would; the reload test depends on load failing here once
            // the map is cleared.
            if (b == null) throw new java.io.FileNotFoundException(name);
            return new ByteArrayInputStream(b);
        }

        @Override OutputStream openOutput(String name) {
            return new java.io.ByteArrayOutputStream() {
                // The bytes are stored only on close(), so a writer that never closes its stream
                // leaves nothing behind.
                @Override public void close() { files.put(sanitizeName(name), toByteArray()); }
            };
        }

        /**
         * The "mem:" prefix shows in getImageUri results, so a test can tell that the URI came
         * from this storage.
         */
        @Override String getUri(String name) { return "mem:" + sanitizeName(name); }
    }

    private static DeviceCatalog catalog(String json) throws Exception {
        return new DeviceCatalog(new MemoryStorage(), new JSONObject(json));
    }

    private static String state(DeviceCatalog c) {
        return c.getCurrentModel().getCurrentState().getName();
    }

    // ---- step transitions

    @Test
    public void transitionsMatchEventsIgnoringCaseAndTheFirstOneWins() throws Exception {
        DeviceCatalog c = catalog(CATALOG);
        // Only range a has a state named "one", so this selects a at that state.
        c.selectModelWithState("one");
        DeviceCatalog.BoxInfo one = c.getCurrentModel().getCurrentState();
        // "NEXT" matches the event "next" ignoring case; of the transitions next→two and
        // next→never, the first one listed gives "two".
        assertEquals("two", one.findTransitionTarget("NEXT"));
        assertNull(one.findTransitionTarget("missing"));
        // a button's event is looked up as written in the content
        assertEquals("two", one.findTransitionTarget(one.findContentByName("next").getEvent()));
        c.selectModelWithState("two");
        // a transition without "to" leads nowhere
        assertNull(c.getCurrentModel().getCurrentState().findTransitionTarget("back"));
    }

    @Test
    public void selectingAStateByNameIsCaseSensitiveAndKeepsTheModelWhenUnknown() throws Exception {
        DeviceCatalog c = catalog(CATALOG);
        // A fresh catalogue starts on the range marked initial:true (b) at its initial_state
        // "start".
        assertEquals("start", state(c));
        // "Two" matches only b's state and "two" only a's, which proves the name match is
        // case-sensitive.
        c.selectModelWithState("Two");
        assertEquals("b", c.getCurrentModel().getName());
        c.selectModelWithState("two");
        assertEquals("a", c.getCurrentModel().getName());
        // An unknown name changes nothing: the catalogue stays on range a at state "two".
        c.selectModelWithState("nowhere");
        assertEquals("two", state(c));
    }

    @Test
    public void cameraModelChoosesItsRangeAtTheResetStateElseTheDefaultWiFiRange() throws Exception {
        DeviceCatalog c = catalog(CATALOG);
        // "a-1" matches "A-1" ignoring case in both ranges; a comes first, and selecting a model
        // puts it at its reset_state "two", not its initial state.
        c.selectModel("a-1");
        assertEquals("a", c.getCurrentModel().getName());      // the first range listing it wins
        assertEquals("two", state(c));
        // No range lists "unknown", so the range marked default_wifi_camera (b) is chosen, at its
        // reset state "reset".
        c.selectModel("unknown");
        assertEquals("b", c.getCurrentModel().getName());
        assertEquals("reset", state(c));
        c.selectModel("A-2");
        // A null model also falls back to b, even straight after "A-2" selected range a.
        c.selectModel(null);
        assertEquals("b", c.getCurrentModel().getName());
    }

    @Test
    public void aRangeWithoutAValidInitialStateIsRefused() throws Exception {
        // Covers both a range with no initial_state and one naming a state it does not have;
        // either way the constructor throws a RuntimeException whose message starts with "State
        // not found".
        for (String initial : new String[]{"", "initial_state:'missing',"}) {
            try {
                catalog("{model_ranges:[{name:'x', initial:true, " + initial + " states:[{name:'one'}]}]}");
                fail("built a range with initial state " + initial);
            } catch (RuntimeException expected) {
                assertTrue(expected.getMessage().startsWith("State not found"));
            }
        }
    }

    @Test
    public void bundledCatalogueResetsKnownAndUnknownCamerasToTheirResetStep() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceCatalog c = DeviceCatalog.load(new AssetSource(context));
        c.selectModel("qx-210");
        assertEquals("reset", state(c));
        // Moving to another step first shows that the unknown camera below is really sent back to
        // range "qx" at its reset step, not merely left where it was.
        c.selectModelWithState("start-rtsp");
        c.selectModel("somebody else's camera");
        assertEquals("qx", c.getCurrentModel().getName());
        assertEquals("reset", state(c));
    }

    // ---- catalogue versions, storage

    @Test
    public void versionsCompareAsMavenVersionsAndAMissingOneIsOldest() throws Exception {
        // A minimal valid catalogue body; each version prefix below is completed by it, including
        // the closing brace.
        String range = ", model_ranges:[{initial:true, initial_state:'s', states:[{name:'s'}]}]}";
        DeviceCatalog v19 = catalog("{version:'1.9'" + range);
        DeviceCatalog v110 = catalog("{version:'1.10'" + range);
        DeviceCatalog none = catalog("{x:1" + range);
        // Compared as strings, "1.10" would sort before "1.9"; as versions, 10 > 9 in the second
        // part, so 1.10 is newer.
        assertTrue(v110.compareTo(v19) > 0);
        assertTrue(v19.compareTo(v110) < 0);
        assertTrue(none.compareTo(v19) < 0);
        assertTrue(v19.compareTo(none) > 0);
        // Two catalogues without a version compare equal, and "1.9.0" equals "1.9" because the
        // trailing zero part is ignored.
        assertEquals(0, none.compareTo(catalog("{y:2" + range)));
        assertEquals(0, v19.compareTo(catalog("{version:'1.9.0'" + range)));
    }

    @Test
    public void savedConfigLoadsBackAndReloadForgetsIt() throws Exception {
        MemoryStorage storage = new MemoryStorage();
        DeviceCatalog c = new DeviceCatalog(storage, new JSONObject(CATALOG));
        c.saveConfig(CATALOG.getBytes(StandardCharsets.UTF_8));
        // load reads back the bytes saveConfig stored, so the saved catalogue's version "3" comes
        // out.
        assertEquals("3", DeviceCatalog.load(storage).getString("version"));
        // reload clears the storage, which for MemoryStorage empties the map, so the next load
        // finds no file and throws.
        c.reload();
        try {
            DeviceCatalog.load(storage);
            fail("loaded a cleared catalogue");
        } catch (RuntimeException expected) {
            // the stored file is gone
        }
    }

    @Test
    public void pageNamesAreSanitizedTheSameForReadsWritesAndUris() throws Exception {
        // "/" and space become "_", while "-" and "." are kept.
        assertEquals("cam_img_1.png", PageStorage.sanitizeName("cam/img 1.png"));
        assertEquals("a-b.c", PageStorage.sanitizeName("a-b.c"));
        Context context = RuntimeEnvironment.getApplication();
        WizardFileStorage files = new WizardFileStorage(context);
        try (OutputStream out = files.openOutput("https://h/x y.png")) {
            out.write(7);
        }
        try (InputStream in = files.openInput("https:__h_x_y.png")) {
            assertEquals(7, in.read());
        }
        assertTrue(files.getUri("https://h/x y.png").endsWith("/https___h_x_y.png"));
        assertEquals("file:///android_asset/a_b.png", new AssetSource(context).getUri("a/b.png"));
        try {
            new AssetSource(context).openOutput("api.json");
            fail("wrote into the assets");
        } catch (RuntimeException expected) {
            // assets are read-only
        }
        // Deletes the page written into the app's own storage, so later tests start without it.
        files.clear();
    }

    // ---- what the steps show

    @Test
    @Config(qualifiers = "mdpi")
    public void imagesFallBackOnlyToLargerSizes() throws Exception {
        DeviceCatalog c = catalog(CATALOG);
        DeviceCatalog.ModelRange a = c.getModelRanges().get(0);
        // mdpi asks for "small", missing: "normal" is the next larger one
        assertEquals("qx-n.png", a.getImageKey());
        // The chosen key is passed through storage.getUri, hence the "mem:" prefix.
        assertEquals("mem:qx-n.png", a.getImageUri());
        // optJSONObject returns null for the missing key, and findImage gives null for a null
        // image object.
        assertNull(a.findImage(new JSONObject("{small:'s'}").optJSONObject("none")));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void largeScreensNeverTakeASmallerImage() throws Exception {
        DeviceCatalog c = catalog(CATALOG);
        assertEquals("qx-l.png", c.getModelRanges().get(0).getImageKey());
        // xxhdpi asks for "large", which this object lacks; "big" is not a size it recognizes and
        // smaller sizes are never taken, so the result is null.
        assertNull(c.getModelRanges().get(0).findImage(new JSONObject("{small:'s', normal:'n', big:'b'}")));
    }

    @Test
    public void modelNamesAndInterfacesAreListedInTheRangesOrder() throws Exception {
        DeviceCatalog.ModelRange a = catalog(CATALOG).getModelRanges().get(0);
        // Names keep their case and are joined by ", ", with each hyphen replaced by U+2011, a
        // hyphen that allows no line break.
        assertEquals("A\u20111, a\u20112", a.getCameraModelsText());
        // "nope" is not defined in the catalogue and is dropped; the rest follow the range's own
        // order (eth, wifi).
        assertEquals(2, a.getInterfaces().size());
        assertEquals("eth", a.getInterfaces().get(0).getName());
        assertEquals("wifi", a.getInterfaces().get(1).getEvent());
    }

    @Test
    public void wizardStateResetStartsFreshObjects() {
        WizardState s = new WizardState();
        // Keeps the old selection object: after reset, s.box is a new object with a null name
        // while this one still holds "home", so reset replaces objects instead of clearing them.
        WizardState.BoxSelection box = s.box;
        box.name = "home";
        s.selectedName = "SN1";
        s.reset();
        assertNull(s.selectedName);
        assertNull(s.box.name);
        assertEquals("home", box.name);
    }
}
