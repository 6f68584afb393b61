/*
 * Wizard step where the user chooses the Wi-Fi network and password the box should join.
 * WiFiScanner builds the spinner list with a custom-SSID entry at position 0, then the current
 * sub-2500 MHz connection and the previously chosen network, and appends scan results once
 * location permission is granted. The scanner is created in onCreate, started from the permission
 * callback and stopped in onDestroyView. navigateTo writes the SSID, the password and whether the
 * custom entry was used back into wizardState.box, which the next onCreate reads to restore the
 * choice.
 */
package ru.quadenex.videocomfort.wizard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.utility.DialogUtils;
import ru.quadenex.videocomfort.wizard.WizardState.BoxSelection;

import unnamed.PermissionRequester;

public class WiFiFragment extends WizardFragment {
    private static final String TAG2 = WiFiFragment.class.getSimpleName();

    @Inject
    DialogUtils dialogUtils;

    /**
     * Spinner position that survives view re-creation; 0 means the custom-SSID entry is selected.
     */
    private int selectedPosition;
    private Spinner networkSpinner;
    private View customSsidContainer;
    private EditText customSsidField;
    private EditText passwordField;
    private ImageView passwordToggle;
    private WiFiScanner scanner;

    private static void log(String message, Object...args) {
        String.format(message, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is filled from wizardState right away, so the suggestion count used below is
        // known before any view exists.
        scanner = new WiFiScanner(getContext(), wizardState);
        SpinnerAdapter adapter = scanner.getAdapter();
        // enabled means the custom entry was last chosen, so start there; with only the custom
        // entry there is nothing else to pick. Otherwise preselect the last suggestion, which is
        // the previously chosen network. Example: the custom entry and the connected SSID give a
        // count of 2, so position 1.
        if (wizardState.box.enabled || adapter.getCount() <= 1) {
            selectedPosition = 0;
        } else {
            selectedPosition = adapter.getCount() - 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container,  savedInstanceState);
        return inflater.inflate(R.layout.wizard_choose_wifi, container,  false);
    }

    /**
     * Records the position and shows the custom-SSID field only while entry 0 is selected.
     */
    private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedPosition = position;
            customSsidContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSecondaryAction();

        bindClickListener(view.findViewById(R.id.action_button));
        bindClickListener(view.findViewById(R.id.password_visibility));

        customSsidField = view.findViewById(R.id.custom);
        customSsidContainer = view.findViewById(R.id.custom_ssid_container);
        // Position 0 restores the previously typed name into the custom field. Any other position
        // hides the field until the user picks the custom entry.
        if (selectedPosition == 0) {
            customSsidField.setText(wizardState.box.name);
        } else {
            customSsidContainer.setVisibility(View.GONE);
        }

        networkSpinner = view.findViewById(R.id.network_spinner);

        // The adapter is set before the saved position is applied, and the listener is attached
        // after setSelection.
        networkSpinner.setAdapter(scanner.getAdapter());
        networkSpinner.setSelection(selectedPosition);
        networkSpinner.setOnItemSelectedListener(spinnerListener);

        passwordField = view.findViewById(R.id.wifi_password);
        // The password is kept in box.state between visits.
        passwordField.setText(wizardState.box.state);
        passwordToggle = view.findViewById(R.id.password_visibility);
    }

    @Override
    public String getScreenName() {
        return "wf-step2";
    }

    @Override
    public void navigateTo(@NonNull FlagEntry entry) {
        if (entry.isVisible()) {
            wizardState.box.state = getPassword();
            wizardState.box.name = getSelectedSsid();
            // Records whether the custom entry was used; onCreate and getSuggestions read this
            // flag back.
            wizardState.box.enabled = networkSpinner.getSelectedItemPosition() == 0;
        }
        super.navigateTo(entry);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wi-Fi scan results need location permission on newer Android. Scanning starts only from
        // the grant callback, and a denial shows the settings dialog instead.
        PermissionRequester.withActivity(requireActivity()).permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .withCallback(this::onPermissionsGranted)
                .onDenied(this::onPermissionsDenied)
                .request();
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        // The visibility toggle is handled here. Every other click goes to the base class, which
        // navigates by the item tag or handles back and exit.
        switch (id) {
            case R.id.password_visibility: {
                togglePasswordVisibility();
                break;
            }
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        customSsidField = null;
        customSsidContainer = null;
        passwordField = null;
        passwordToggle = null;
        networkSpinner = null;
        // stopScanning leaves the scanner in STOPPED, and startScanning only acts from CREATED. A
        // view re-created on this same instance therefore keeps the current list without a new
        // scan.
        scanner.stopScanning();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(customSsidField);
        hideKeyboard(passwordField);
    }

    /**
     * At position 0 the SSID is the typed text; otherwise it is the adapter's string at the
     * selected position.
     */
    protected String getSelectedSsid() {
        return (networkSpinner.getSelectedItemPosition() == 0
                ? customSsidField.getText()
                : networkSpinner.getSelectedItem())
                .toString();
    }

    protected String getPassword() {
        return passwordField.getText().toString();
    }

    /**
     * The eye icon's drawable level is the visibility flag. The selection is saved around the
     * transformation change so the cursor or highlighted range stays where the user left it.
     */
    private void togglePasswordVisibility() {
        boolean visible = isPasswordVisible();
        setToggleState(!visible);

        int[] sel = new int[2];
        saveSelection(sel);
        setPasswordVisible(!visible);
        restoreSelection(sel);
    }

    private boolean isPasswordVisible() {
        // Level 1 means the password is shown as plain text, and level 0 means it is masked.
        return passwordToggle.getDrawable().getLevel() == 1;
    }

    private void setToggleState(boolean checked) {
        passwordToggle.setImageLevel(checked ? 1 : 0);
    }

    private void saveSelection(final int[] sel) {
        sel[0] = passwordField.getSelectionStart();
        sel[1] = passwordField.getSelectionEnd();
    }

    private void restoreSelection(int[] sel) {
        passwordField.setSelection(sel[0], sel[1]);
    }

    private void setPasswordVisible(boolean visible) {
        // A null transformation shows plain text; a fresh PasswordTransformationMethod masks it.
        passwordField.setTransformationMethod(visible ? null : new PasswordTransformationMethod());
    }

    private void onPermissionsGranted(List<String> permissions) {
        scanner.startScanning();
    }

    private void onPermissionsDenied(List<String> deniedPermissions) {
        dialogUtils.onGeoForeverDenied(requireContext()).show();
    }

    /**
     * Receives scan-result broadcasts and merges new SSIDs into the spinner adapter. State moves
     * CREATED → STARTED → STOPPED, so the receiver is registered at most once.
     */
    private static class WiFiScanner extends BroadcastReceiver {
        private enum State {
            CREATED, STARTED, STOPPED
        }

        private final Context context;
        private final WifiManager wifiManager;
        private final ArrayAdapter<String> adapter;
        private State scanState = State.CREATED;
        private final WizardState wizardState;

        private WiFiScanner(Context context, WizardState state) {
            this.context = context;
            wizardState = state;
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Seeds the adapter with the suggestions from wizardState and the current connection,
            // so the spinner has items before any scan finishes.
            adapter = new ArrayAdapter<>(context, R.layout.spinner, getSuggestions());
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        }

        /**
         * Frequency is in MHz, so 2437 passes and 5180 is rejected; only 2.4 GHz channels are
         * offered.
         */
        private static boolean isLowFrequency(ScanResult scanResult) {
            return scanResult.frequency < 2500;
        }

        private static List<ScanResult> filterByFrequency(List<ScanResult> results) {
            List<ScanResult> out = new ArrayList<>();
            for (ScanResult scanResult : results) {
                if (isLowFrequency(scanResult)) {
                    out.add(scanResult);
                } else {
                    log("Skip SSID: %s BSSID: %s frequency: %d", scanResult.SSID, scanResult.BSSID, scanResult.frequency);
                }
            }
            return out;
        }

        /**
         * Networks with an empty SSID (hidden networks) cannot be named in the list, so they are
         * dropped.
         */
        private static List<ScanResult> removeEmptySsids(List<ScanResult> results) {
            List<ScanResult> out = new ArrayList<>();
            for (ScanResult scanResult : results) {
                if (!scanResult.SSID.isEmpty()) {
                    out.add(scanResult);
                }
            }
            return out;
        }

        /**
         * Linear search by exact SSID, making removeDuplicates quadratic. Only the first scan
         * result per SSID is kept.
         */
        private static ScanResult findBySsid(ScanResult result, List<ScanResult> results) {
            for (ScanResult scanResult : results) {
                if (scanResult.SSID.equals(result.SSID)) {
                    return scanResult;
                }
            }
            return null;
        }

        private static List<ScanResult> removeDuplicates(List<ScanResult> results) {
            List<ScanResult> out = new ArrayList<>();
            for (ScanResult scanResult : results) {
                if (findBySsid(scanResult, out) == null) {
                    out.add(scanResult);
                }
            }
            return out;
        }

        /**
         * Copies the items in order, custom entry first, so the adapter can be cleared and
         * refilled without losing or reordering them.
         */
        private ArrayList<String> copyAdapterItems() {
            int count = adapter.getCount();
            ArrayList<String> out = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                out.add(adapter.getItem(i));
            }
            return out;
        }

        /**
         * WifiInfo.getFrequency exists only from Lollipop, so older devices accept the connection
         * without a band check.
         */
        private static boolean isLowBandConnection(WifiInfo info) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
                info.getFrequency() < 2500;
        }

        /**
         * The list is built in this order: the custom-SSID label; the connected SSID if the
         * supplicant state is COMPLETED and the band check passes; then the previously chosen
         * network if the custom entry was not used and that name is not already listed. Example:
         * connected to "Home" with a saved name of "Home" gives only two items.
         */
        public List<String> getSuggestions() {
            List<String> out = new ArrayList<>(2);
            out.add(context.getString(R.string.select_box_custom_ssid));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED &&
                isLowBandConnection(wifiInfo)) {
                String ssid = wifiInfo.getSSID();
                // From API 17 WifiInfo may wrap the SSID in double quotes. They are stripped so
                // the name matches unquoted scan-result SSIDs and the duplicate checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                    ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    // Strip the surrounding quotes
                    out.add(ssid.substring(1, ssid.length() - 1));
                } else {
                    out.add(ssid);
                }
            }
            BoxSelection selection = wizardState.box;
            if (!selection.enabled && !TextUtils.isEmpty(selection.name)) {
                String ssid = selection.name;
                if (out.indexOf(ssid) == -1) {
                    out.add(ssid);
                }
            }
            return out;
        }

        public void startScanning() {
            // Register first, then start the scan, so a result broadcast cannot arrive before the
            // receiver exists.
            if (scanState == State.CREATED) {
                scanState = State.STARTED;
                context.registerReceiver(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                wifiManager.startScan();
            }
        }

        public void stopScanning() {
            // Unregister only when registered, because unregistering an unknown receiver throws.
            // STOPPED is set in every case.
            if (scanState == State.STARTED) {
                context.unregisterReceiver(this);
            }
            scanState = State.STOPPED;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Filter order: band first, then empty SSIDs, then duplicates. New SSIDs are appended
            // after the existing items, and names no longer seen are never removed.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            scanResults = filterByFrequency(scanResults);
            scanResults = removeEmptySsids(scanResults);
            scanResults = removeDuplicates(scanResults);

            List<String> currentItems = copyAdapterItems();

            for (ScanResult scanResult : scanResults) {
                if (!currentItems.contains(scanResult.SSID)) {
                    log("Found SSID: %s BSSID: %s frequency: %d", scanResult.SSID, scanResult.BSSID, scanResult.frequency);
                    currentItems.add(scanResult.SSID);
                }
            }

            // Notifications are suppressed during clear so only addAll notifies, once. Existing
            // items keep their indices, so the spinner's selected position still points at the
            // same name.
            adapter.setNotifyOnChange(false);
            adapter.clear();
            adapter.setNotifyOnChange(true);
            adapter.addAll(currentItems);
        }

        public SpinnerAdapter getAdapter() {
            return adapter;
        }
    }
}
