/*
 * Lets the user pick a place for a rule from a list. onCreate builds the adapter and asks for
 * location access, passing findCurrentLocation as the step to run after it. Each edit of the
 * search field starts a geocoder query on the io scheduler, and its results replace the list. A
 * tap writes the place into the activity-scoped ThresholdSettings and leaves the screen. The
 * adapter belongs to the fragment rather than to its view, so the found location and the results
 * outlive a rebuilt view.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.location.NamedLocation;
import ru.quadenex.videocomfort.utility.DialogUtils;
import ru.quadenex.videocomfort.utility.PermissionHelper;

import unnamed.ThresholdSettings;

/**
 * The location chooser of a geozone rule (RuleSettingFragment's action_select_location): the
 * device's current location first (found once location access is granted), then the addresses the
 * geocoder finds for the typed text. The chosen one goes back through the activity's
 * ThresholdSettings (latitude, longitude, name; the radius stays, a rule without one gets RADIUS)
 * and its refresh().
 */
public class SelectLocationFragment extends SpiceFragment implements LocationAdapter.LocationListener, TextWatcher {

    /** The radius in metres of a place chosen for a rule that has none yet. */
    private static final int RADIUS = 150;

    @Inject DialogUtils dialogUtils;

    private ThresholdSettings locationModel;
    private LocationAdapter adapter;
    private RecyclerView list;
    private EditText searchField;
    private View upButton;
    /**
     * The geocoder query for the last typed text, or null before the first edit. Each edit
     * disposes it, so a slower answer to earlier text cannot overwrite the list.
     */
    @Nullable
    private Disposable search;

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Taken from the activity's provider, so this is the same ThresholdSettings instance the
        // activity's other screens get, and the choice made here reaches them.
        locationModel = ViewModelProviders.of(requireActivity()).get(ThresholdSettings.class);
        adapter = new LocationAdapter(this);
        // Until it is found, the current location is a name only (shown as being looked for).
        adapter.setCurrentLocation(new NamedLocation(getString(R.string.zone_rule_current_location)));
        PermissionHelper.requestGeoRulesPermissions(requireActivity(), dialogUtils, this::findCurrentLocation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        super.onCreateView(inflater, container, state);
        return inflater.inflate(R.layout.fragment_select_location, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        searchField = view.findViewById(R.id.search);
        searchField.addTextChangedListener(this);
        upButton = view.findViewById(androidx.appcompat.R.id.up);
        upButton.setOnClickListener(this);
    }

    /**
     * The fragment outlives its view, so the list, field and button are unhooked and released
     * here, while the adapter and its content stay for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        list.setAdapter(null);
        list = null;
        searchField.removeTextChangedListener(this);
        searchField = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    /** The last known location of the device, named by its address where the geocoder has one. */
    @SuppressWarnings("MissingPermission")
    private void findCurrentLocation() {
        LocationManager manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried first, then the network provider; with no fix from either, the placeholder
        // name stays as the current location.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return;
        }
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        final Geocoder geocoder = new Geocoder(requireContext());
        // The geocoder blocks, so it runs on the io scheduler and the adapter is updated on the
        // main thread. With no address for the fix, the coordinates become the name: 55.5, 37.25
        // gives "55.5, 37.25". A failure shows the error dialog.
        addDisposable(Single.fromCallable(() -> geocoder.getFromLocation(latitude, longitude, 1))
                .map(found -> found.isEmpty()
                        ? new NamedLocation(latitude, longitude, latitude + ", " + longitude)
                        : new NamedLocation(found.get(0), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setCurrentLocation, this::showErrorDialog));
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (search != null) {
            search.dispose();
        }
        final String query = text.toString().trim();
        // Spaces around the text are dropped, and an empty or blank field clears the results
        // without asking the geocoder.
        if (query.isEmpty()) {
            adapter.setLocations(Collections.emptyList());
            return;
        }
        final Geocoder geocoder = new Geocoder(requireContext());
        // Asks for up to 5 addresses for the text, each turned into a list entry in the geocoder's
        // order.
        search = Single.fromCallable(() -> geocoder.getFromLocationName(query, 5))
                .map(found -> {
                    List<NamedLocation> locations = new ArrayList<>();
                    for (Address address : found) {
                        locations.add(new NamedLocation(address, false));
                    }
                    return locations;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setLocations, this::showErrorDialog);
        addDisposable(search);
    }

    /**
     * Only afterTextChanged does work; this hook and onTextChanged are required by TextWatcher but
     * have nothing to do.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void onLocationClick2(@NonNull NamedLocation location) {
        // The current location has no coordinates while it is being looked for.
        if (location.geocoded) {
            return;
        }
        // The latitude is stored as the lower threshold, the longitude as the upper threshold and
        // the name as the label, each as a float. A priority of 0 or less becomes RADIUS (150),
        // and one already set is kept. Every field is written before refresh() and before the
        // screen exits.
        locationModel.setLowerThreshold((float) location.latitude);
        locationModel.setUpperThreshold((float) location.longitude);
        locationModel.setLabel(location.name);
        if (locationModel.getPriority() <= 0) {
            locationModel.setPriority(RADIUS);
        }
        locationModel.refresh();
        onExitRequested();
    }
}
