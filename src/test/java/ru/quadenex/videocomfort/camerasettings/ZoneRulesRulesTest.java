package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.RuleSwitcherType;
import io.swagger.server.network.models.ZoneRuleIDType;
import io.swagger.server.network.models.body.ZoneRuleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quadenex.videocomfort.location.NamedLocation;
import unnamed.GeoHelper;
import unnamed.ZoneRuleBundleBuilder;
import unnamed.ZoneRuleMapper;

/**
 * The rules the geozone rule screens rest on: the list's rows, a rule's edited copy and its
 * arguments, the chooser's locations and the store that turns a camera's rules on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneRulesRulesTest {

    private static ZoneRuleIDType rule(int id, String name) {
        return new ZoneRuleIDType(name, 55.7f, 37.6f, 200,
                new RuleSwitcherType(RuleSwitcherType.PushesEnum.ON, null, RuleSwitcherType.TransmissionEnum.ON), new RuleSwitcherType(), id);
    }

    private static final ZoneRuleAdapter.RuleActionListener NO_ACTIONS = new ZoneRuleAdapter.RuleActionListener() {
        public boolean isEnabled() { return false; }
        public void onEnabled() { }
        public void onDisabled() { }
        public void onAddRuleClick() { }
        public void onRuleClick(@NonNull ZoneRuleIDType rule) { }
    };

    private static List<Integer> viewTypes(ZoneRuleAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types;
    }

    /** Spacer 2, add 0, rule 3, toggle 1: the add row goes with the third rule, rules keep id order. */
    @Test
    public void listRowsFollowTheRules() {
        ZoneRuleAdapter adapter = new ZoneRuleAdapter(NO_ACTIONS);
        assertEquals(0, adapter.getItemCount());
        adapter.setRules(new ArrayList<>());
        assertEquals(Arrays.asList(2, 0), viewTypes(adapter));
        adapter.setRules(new ArrayList<>(Arrays.asList(rule(5, "b"), rule(2, "a"))));
        assertEquals(Arrays.asList(2, 0, 3, 3, 1), viewTypes(adapter));
        adapter.addRule(rule(3, "c"));
        assertEquals(Arrays.asList(2, 3, 3, 3, 1), viewTypes(adapter));
        assertEquals(Arrays.asList(2, 3, 5), Arrays.asList(adapter.getRules().get(0).getId(), adapter.getRules().get(1).getId(), adapter.getRules().get(2).getId()));
        adapter.updateRule(rule(3, "renamed"));
        assertEquals("renamed", adapter.getRules().get(1).getName());
        adapter.removeRule("5");
        adapter.removeRule("99");
        assertEquals(Arrays.asList(2, 0, 3, 3, 1), viewTypes(adapter));
    }

    /** The rule screen edits a deep copy: a changed switch makes it differ (a patch), the original stays. */
    @Test
    public void anEditedCopyDiffersFromItsRuleOnlyWhenChanged() {
        ZoneRuleType original = ZoneRuleMapper.toZoneRule(rule(1, "Home"));
        ZoneRuleType copy = ZoneRuleMapper.copy(original);
        assertTrue(ZoneRuleMapper.areEqual(copy, original));
        copy.getEnter().setPushes(RuleSwitcherType.PushesEnum.OFF);
        assertFalse(ZoneRuleMapper.areEqual(copy, original));
        assertEquals(RuleSwitcherType.PushesEnum.ON, original.getEnter().getPushes());
    }

    /** A rule's arguments: the camera through the chain, editable as the microphone flag; a new rule has no id. */
    @Test
    public void ruleArgumentsCarryTheCameraTheEditableFlagAndTheRule() {
        ZoneRuleType body = ZoneRuleMapper.toZoneRule(rule(1, "Home"));
        Bundle bundle = new ZoneRuleBundleBuilder().setCameraUid("cam-porch").setEnabled(true).setRule(body).toBundle();
        ZoneRuleBundleBuilder args = new ZoneRuleBundleBuilder(bundle);
        assertEquals("cam-porch", args.getCameraUid());
        assertTrue(args.isMicrophonePresent());
        assertEquals(body, args.getRule());
        assertNull(args.getRuleId());
        assertFalse(new ZoneRuleBundleBuilder(new ZoneRuleBundleBuilder().setEnabled(false).setRuleId("1").toBundle()).isMicrophonePresent());
    }

    /** The chooser's rows: 0 the current location, n the (n-1)th found; a location survives a parcel and equals by place and name. */
    @Test
    public void locationsOfTheChooser() {
        LocationAdapter adapter = new LocationAdapter(location -> { });
        NamedLocation current = new NamedLocation("Current location");
        NamedLocation found = new NamedLocation(59.93, 30.31, "Nevsky");
        adapter.setCurrentLocation(current);
        adapter.setLocations(Arrays.asList(found));
        assertEquals(2, adapter.getItemCount());
        assertEquals(current, adapter.getLocationAt(0));
        assertEquals(found, adapter.getLocationAt(1));
        assertEquals(Arrays.asList(1, 0), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1)));

        Parcel parcel = Parcel.obtain();
        found.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NamedLocation back = NamedLocation.CREATOR.createFromParcel(parcel);
        assertEquals(found, back);
        assertFalse(back.current || back.geocoded);
        assertTrue(current.current && current.geocoded);
        assertNotEquals(found, new NamedLocation(59.93, 30.32, "Nevsky"));
        assertNotEquals(found, new NamedLocation(59.93, 30.31, "Other"));
    }

    /** A camera's rules are on while stored: rule changes reach the store only then, and off forgets them. */
    @Test
    public void theStoreKeepsRulesOnlyWhileTheyAreOn() {
        GeoHelper store = new GeoHelper(RuntimeEnvironment.getApplication());
        store.addRule("cam", rule(1, "Home"));
        store.saveRules("cam", Arrays.asList(rule(1, "Home")));
        assertFalse(store.isRulesEnabled("cam"));

        store.enableRules("cam", Arrays.asList(rule(1, "Home")));
        store.addRule("cam", rule(2, "Office"));
        store.updateRule("cam", rule(1, "Home 2"));
        store.removeRule("cam", "2");
        assertTrue(store.isRulesEnabled("cam"));
        assertEquals(1, store.getRules("cam").size());
        assertEquals("Home 2", store.getRules("cam").get(0).getName());

        store.disableRules("cam");
        assertFalse(store.isRulesEnabled("cam"));
        assertTrue(store.getRules("cam").isEmpty());
    }
}
