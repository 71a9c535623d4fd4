/*
 * Shows terminals near a location on a map, clustered, with a sliding panel that holds either one
 * terminal's details or the terminal filters. Control starts in onAuthenticatedCreate, which adds
 * the map fragment; onMapReady then configures the map, creates the cluster manager and asks for a
 * location, and moveToLocation loads terminals there and animates the camera. Later loads come
 * from user pans (debounced through the shared scheduler, cameraMoveReason and delayedReload),
 * fused location updates, address search, or closing the filter panel after a change. Marker
 * clicks fetch one terminal and fill the details panel, and the navigate button hands its
 * coordinates to an external map app.
 */
package com.landavia.planetmobile.android.terminals;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import terminal.availability.Terminal;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.executor.CallerAwareExecutor;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TerminalsActivity extends InjectableFragmentActivity implements OnMapReadyCallback,
        LocationListener {
    private static final String LOG_TAG = TerminalsActivity.class.getSimpleName();
    /**
     * Fallback camera target, used before any fix arrives, when permission is missing, and when
     * the last known location is null.
     */
    private static final LatLng DEFAULT_LOCATION = new LatLng(52.2007992, 20.9345809);
    /**
     * One static thread shared by every instance of the activity; in this code it only runs the
     * delayed reloads scheduled in onCameraIdle, which hop back to the UI thread before touching
     * the map.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Source of terminal lists and single terminals; both calls take a success callback and an
     * error callback.
     */
    @Inject
    PlanetApi terminalsRepository;

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;
    @BindView(R.id.button_current_location)
    FloatingActionButton fabCurrentLocation;
    @BindView(R.id.et_search_bar)
    EditText addressSearchEditText;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.terminal_details)
    RelativeLayout terminalDetailsContainer;
    @BindView(R.id.terminal_details_scroll)
    NestedScrollView terminalDetailsScroll;
    @BindView(R.id.filters)
    RelativeLayout filtersContainer;
    @BindView(R.id.tv_terminal_type)
    TextView tvTerminalType;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_street_number)
    TextView tvStreetNumber;
    @BindView(R.id.tv_postal_code_city)
    TextView tvPostalCodeCity;
    @BindView(R.id.tv_localization)
    TextView tvLocalization;
    @BindView(R.id.tv_availability)
    TextView tvAvailability;
    @BindView(R.id.button_navigate)
    Button buttonNavigate;

    /**
     * The single marker for the searched or located position; it always carries a tag so
     * onMarkerClick skips it. Set back to null in onLowMemory because map.clear() removes it from
     * the map.
     */
    Marker currentLocationMarker;
    private Terminal selectedTerminal;
    /**
     * Set only from a fused-location fix (onUserLocationReceived or onLocationChanged), never from
     * search or the default; while null, the details panel hides the distance and disables
     * navigation.
     */
    private LatLng userLocation;
    /**
     * True when the latest filter toggle changed its stored value; reset when the filter panel
     * opens, and while true it makes loadTerminalsAt reload even at an unchanged location.
     */
    private boolean filtersChanged;

    private GoogleMap map;
    protected TerminalClusterManager markers;
    /**
     * Query filters sent with each nearby-terminals request, keyed by the four names in
     * filterChange and holding "true" or "false"; a key is absent until its checkbox first
     * changes.
     */
    Map<String, String> filters = new HashMap<>(4);

    /**
     * Target of the last request, used to skip a reload when the camera target has not moved.
     */
    private LatLng lastLoadedLocation;
    /**
     * Reason of the most recent camera move start, null until the first move; onCameraIdle reads
     * it to tell user gestures from programmatic animations.
     */
    private Integer cameraMoveReason;
    /**
     * Pending debounced reload, cancelled by a new gesture or by onDestroy.
     */
    private ScheduledFuture<?> delayedReload;

    private final GoogleMap.OnMarkerClickListener mapClickListener = marker -> onMarkerClick(marker);

    /**
     * Passed to animateCamera in moveToLocation so markers re-cluster whether the animation
     * completes or is interrupted.
     */
    private final GoogleMap.CancelableCallback cameraIdleListener = new GoogleMap.CancelableCallback() {
        @Override
        public void onCancel() {
            markers.cluster();
        }

        @Override
        public void onFinish() {
            markers.cluster();
        }
    };

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            onLocationChanged(result.getLastLocation());
        }
    };

    /**
     * Handles only the keyboard search action; returning false for other actions leaves them to
     * the editor's default handling. The address text is geocoded synchronously here, and a null
     * result shows an info popup instead of moving the camera.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent _e) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        hideKeyboard();
        LatLng addressLocation = AddressGeocoder.geocodeAddress(this, view.getText().toString());
        if (addressLocation != null) {
            moveToLocation(addressLocation);
        } else {
            Dialogs.popupBuilder(this).setTitle(R.string.popup_header_info)
                    .setMessage(R.string.search_terminals_no_result)
                    .setButtonRes(R.string.popup_button_ok)
                    .show();
        }
        return true;
    }

    /**
     * Drops all markers before reloading at the camera centre, so terminals that no longer match
     * the changed filters do not stay on the map.
     */
    private void resetTerminals() {
        markers.clearItems();
        reloadTerminalsOnUiThread();
    }

    private void requestLocationPermission() {
        // Request code 1 is the value onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    private void setupSearchListener() {
        addressSearchEditText.setOnEditorActionListener((view, actionId, _e) -> onSearchAction(view, actionId, _e));
    }

    private void showTerminalDetails() {
        hideKeyboard();
        terminalDetailsContainer.setVisibility(View.VISIBLE);
        // Scrolls back to the top so a newly selected terminal is not shown at the previous
        // terminal's scroll offset.
        terminalDetailsScroll.scrollTo(0, 0);
        filtersContainer.setVisibility(View.GONE);
        expandDetailsPanel();
    }

    /**
     * Fills the details panel from selectedTerminal, hiding each row whose source fields are null,
     * then shows the panel; selectedTerminal must already be set.
     */
    private void updateTerminalDetails() {
        tvTerminalType.setText(TerminalAvailabilityFormatter.getTerminalTypeName(getApplicationContext(), selectedTerminal.type));

        // Distance and navigation both depend on the user's own location being known.
        if (userLocation != null) {
            float distanceMeters = TerminalAvailabilityFormatter.getDistance(userLocation, selectedTerminal);
            tvDistance.setText(getString(R.string.terminal_distance,
                    TerminalAvailabilityFormatter.formatDistance(distanceMeters)));
            tvDistance.setVisibility(View.VISIBLE);
            buttonNavigate.setEnabled(true);
        } else {
            buttonNavigate.setEnabled(false);
            tvDistance.setVisibility(View.GONE);
        }

        // Builds postal code, a space, then city; with only a postal code the text keeps a
        // trailing space, and with only a city it is just the city.
        StringBuilder postalCodeCityBuilder = new StringBuilder();
        if (selectedTerminal.postalCode != null) {
            postalCodeCityBuilder.append(selectedTerminal.postalCode)
                    .append(" ");
        }
        if (selectedTerminal.city != null) {
            postalCodeCityBuilder.append(selectedTerminal.city);
        }

        // The street row needs both parts and is shown as "street number," with a trailing comma
        // ahead of the postal row.
        if (selectedTerminal.street != null && selectedTerminal.number != null) {
            tvStreetNumber.setText(String.format("%s %s,", selectedTerminal.street, selectedTerminal.number));
            tvStreetNumber.setVisibility(View.VISIBLE);
        } else {
            tvStreetNumber.setVisibility(View.GONE);
        }

        if (selectedTerminal.postalCode != null || selectedTerminal.city != null) {
            tvPostalCodeCity.setText(postalCodeCityBuilder.toString());
            tvPostalCodeCity.setVisibility(View.VISIBLE);
        } else {
            tvPostalCodeCity.setVisibility(View.GONE);
        }

        if (selectedTerminal.localization != null) {
            tvLocalization.setText(selectedTerminal.localization);
            tvLocalization.setVisibility(View.VISIBLE);
        } else {
            tvLocalization.setVisibility(View.GONE);
        }

        // A null access list hides the row; an empty list shows the terminal as unavailable
        // instead of formatting opening hours.
        if (selectedTerminal.clientAccess != null) {
            tvAvailability.setText(selectedTerminal.clientAccess.size() == 0 ?
                    getString(R.string.terminal_unavailable) :
                    TerminalAvailabilityFormatter.formatOpeningHours(getApplicationContext(), selectedTerminal));
            tvAvailability.setVisibility(View.VISIBLE);
        } else {
            tvAvailability.setVisibility(View.GONE);
        }

        showTerminalDetails();
    }

    /**
     * Changes state only from expanded, leaving any other panel state untouched.
     */
    private void collapseDetailsPanel() {
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    // After a user gesture, terminals are reloaded for the new camera position with a short delay.
    private synchronized void onCameraIdle() {
        // Programmatic moves such as the animateCamera in moveToLocation have already loaded
        // terminals, so only a gesture schedules a reload. Example: a pan ends at t=0 and the
        // reload runs at 500 ms, unless onCameraMoveStarted sees another gesture first and cancels
        // it, so a quick series of pans yields one request.
        if (cameraMoveReason != null &&
                cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {

            final TerminalsActivity activity = this;
            delayedReload = scheduler.schedule(() -> activity.reloadTerminalsOnUiThread(),
                    500, TimeUnit.MILLISECONDS);
        }

        // The cluster manager is told of every idle, gesture or not.
        markers.onCameraIdle();
    }

    private void expandDetailsPanel() {
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * Runs on the map's main thread; cancel(false) stops a reload that has not started yet but
     * does not interrupt one already running.
     */
    private void onCameraMoveStarted(int reason) {
        cameraMoveReason = reason;

        if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE &&
                delayedReload != null &&
                !delayedReload.isDone() &&
                !delayedReload.isCancelled()) {

            delayedReload.cancel(false);
        }

    }

    /**
     * Loads terminals at the target, then creates the location marker on first use or moves the
     * existing one, tags it and animates to zoom 15. Needs map and markers to exist, which
     * onMapReady sets up before its first call.
     */
    private void moveToLocation(LatLng location) {
        loadTerminalsAt(location);

        Marker locationMarker = currentLocationMarker;
        String locationAvailability;

        // The tag is non-null in both branches, which is what keeps this marker out of
        // onMarkerClick's terminal handling.
        if (locationMarker == null) {
            locationAvailability = "CURRENT_LOCATION_UNAVAILABLE";
            locationMarker =  map.addMarker(new MarkerOptions()
                    .anchor(0.28f, 0.69f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
                    .position(location));
            currentLocationMarker = locationMarker;
        } else {
            locationMarker.setPosition(location);
            locationAvailability = "CURRENT_LOCATION_AVAILABLE";
        }

        locationMarker.setTag(locationAvailability);

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15), cameraIdleListener);
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called from onMapReady. Without permission it asks for it and moves to the default at once;
     * a later grant only starts periodic updates, which then move the camera through
     * onLocationChanged. The fix found here is not stored in userLocation.
     */
    @SuppressLint("MissingPermission")
    private void requestCurrentLocation(){
        if (!hasLocationPermission()) {
            requestLocationPermission();
            moveToLocation(DEFAULT_LOCATION);
        } else {
            LocationServices.getFusedLocationProviderClient(this)
                    .getLastLocation()
                    .addOnCompleteListener(task -> onLastLocationReceived(task));
        }
    }

    /**
     * Called from the scheduler thread, so reading the camera position is posted to the UI thread.
     */
    private void reloadTerminalsOnUiThread() {
        runOnUiThread(() -> reloadTerminalsAtCameraCenter());
    }

    private void loadTerminalsAt(LatLng location) {
        // A load is skipped for a null target, or for exactly the same coordinates unless filters
        // changed. lastLoadedLocation is updated before the request is sent, so a failed request
        // is not repeated for the same point.
        if (location != null &&
                (filtersChanged ||
                lastLoadedLocation == null ||
                !lastLoadedLocation.equals(location))) {
            lastLoadedLocation = location;
            progressBar.setVisibility(View.VISIBLE);

            terminalsRepository.getNearbyTerminals(location.latitude, location.longitude, filters,
                    terminals -> onTerminalsLoaded(terminals),
                    error -> onTerminalsLoadError(error));
        }
    }

    /**
     * Does nothing without permission or before the map is ready; unlike requestCurrentLocation it
     * stores the fix in userLocation, enabling distance and navigation.
     */
    @SuppressLint("MissingPermission")
    private void requestUserLocation(){
        if (hasLocationPermission()) {
            if (map != null) {
                LocationServices.getFusedLocationProviderClient(this)
                        .getLastLocation()
                        .addOnCompleteListener(task -> onUserLocationReceived(task));
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(addressSearchEditText.getWindowToken(), 0);
        }
    }

    /**
     * A null last location falls back to DEFAULT_LOCATION.
     */
    private void onLastLocationReceived(Task task) {
        Location lastLocation = (Location)task.getResult();

        if (lastLocation != null) {
            moveToLocation(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        } else {
            moveToLocation(DEFAULT_LOCATION);
        }
    }

    private void reloadTerminalsAtCameraCenter() {
        if (map != null) {
            loadTerminalsAt(map.getCameraPosition().target);
        }
    }

    /**
     * The finally block hides the progress bar even if setTerminals throws; a null list keeps the
     * current markers.
     */
    private void onTerminalsLoaded(List<TerminalMarkerItem> terminals) {
        try {
            if (terminals != null) {
                markers.setTerminals(terminals);
            }
        } finally {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void onTerminalsLoadError(ApiError error) {
        progressBar.setVisibility(View.INVISIBLE);
        Log.e(LOG_TAG, "Failed to get terminals coordinates: " + error.getMessage());
    }

    private void onUserLocationReceived(Task task) {
        Location userLocationData = (Location)task.getResult();

        if (userLocationData != null) {
            userLocation = new LatLng(userLocationData.getLatitude(), userLocationData.getLongitude());
            moveToLocation(userLocation);
        } else {
            moveToLocation(DEFAULT_LOCATION);
        }
    }

    /**
     * Success callback of loadSelectedTerminal; a null terminal is only logged, leaving the
     * previous selection and panel as they were.
     */
    private void onTerminalSelected(String terminalId, Terminal terminal) {
        try {
            if (terminal != null) {
                selectedTerminal = terminal;
                updateTerminalDetails();
            } else {
                Log.d(LOG_TAG, "Selected terminal not found: " + terminalId);
            }
        } finally {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void onTerminalLoadError(ApiError error) {
        progressBar.setVisibility(View.INVISIBLE);
        Log.e(LOG_TAG, "Failed to load selected terminal: " + error.getMessage());
    }

    /**
     * Always returns true, telling the map the click was handled so its default marker behaviour
     * does not run. Only markers passing the check are forwarded, with getTitle() used as the terminal
     * id.
     */
    private boolean onMarkerClick(Marker mrk) {
        // Untitled markers and the tagged location marker are left out; the cluster manager is
        // told of the click before the terminal is fetched by its title.
        if (mrk.getTag() == null && mrk.getTitle() != null) {
                markers.onMarkerClick(mrk);
                loadSelectedTerminal(mrk.getTitle());
        }
        return true;
    }

    private void initMapFragment(SupportMapFragment mapFragment) {
        mapFragment.getMapAsync(this);
    }

    /**
     * getMapAsync must be called on the main thread; the commit callback's thread is not
     * assumed.
     */
    private void initMapOnUiThread(SupportMapFragment f) {
        runOnUiThread(() -> initMapFragment(f));
    }

    private void onSettingsClick(View v) {
        openSettings();
    }

    private void onContactClick(View v) {
        openContactScreen();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onLocateClick(View v) {
        requestUserLocation();
    }

    /**
     * replace() swaps out any map fragment already in R.id.map, and the map is requested only
     * after the transaction commits, so the fragment is attached when getMapAsync runs.
     */
    private void addMapFragment() {
        SupportMapFragment mapFragment = new SupportMapFragment();
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.map, mapFragment)
            .runOnCommit(() -> initMapOnUiThread(mapFragment))
            .commit();
    }

    protected void openSettings() {
        startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
    }

    /**
     * The terminal map is reachable without logging in.
     */
    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        setContentView(R.layout.terminals);

        BottomNavigationFragment navigationFragment = (BottomNavigationFragment) getSupportFragmentManager()
            .findFragmentById(R.id.bottom_navigation_fragment_container);

        actionMenu.setLabel(R.string.search_terminal)
                .showLabel();

        // In the foreground case the app bar offers settings and contact; otherwise the bottom
        // navigation is hidden and the left button becomes a back button.
        if (((PlanetMobileApplication) getApplicationContext()).isForeground()) {
            actionMenu.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_settings))
                .setLeftButtonClickListener(view -> onSettingsClick(view))
                .showLeftButton()
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(view -> onContactClick(view))
                .showRightButton();
        } else {
            navigationFragment.hideNavigation();

            actionMenu
                    .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                    .setLeftButtonClickListener(view -> onBackClick(view))
                    .showLeftButton().hideRightButton();
        }

        fabCurrentLocation.setOnClickListener(view -> onLocateClick(view));

        setupSearchListener();

        // A Fragment may only be made on the main thread (lifecycle-runtime 2.6 checks it).
        runOnUiThread(() -> addMapFragment());

        // Touch dragging is off, so the panel moves only through expandDetailsPanel and
        // collapseDetailsPanel.
        slidingLayout.setTouchEnabled(false);
        slidingLayout.setClipPanel(true);
        slidingLayout.addPanelSlideListener(new PanelSlideListener(this::getWindow));
    }

    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        // High accuracy with both intervals at 360000 ms, so updates arrive about once every six
        // minutes.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(360000L);
        locationRequest.setFastestInterval(360000L);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // Without permission nothing is requested. It is called from onResume and after a grant in
        // onRequestPermissionsResult; Looper.myLooper() is the main looper there, so fixes are
        // delivered on the UI thread.
        if (hasLocationPermission()) {
            LocationServices.getFusedLocationProviderClient(this)
                    .requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    protected void stopLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(this)
                .removeLocationUpdates(locationCallback);
    }

    /**
     * Shows progress until onTerminalSelected or onTerminalLoadError hides it again.
     */
    protected void loadSelectedTerminal(String terminalId) {
        progressBar.setVisibility(View.VISIBLE);

        this.terminalsRepository.getTerminal(terminalId,
                terminal -> onTerminalSelected(terminalId, terminal),
                error -> onTerminalLoadError(error));
    }

    /**
     * All four filter checkboxes route here; the switch maps a view id to its query key and throws
     * for any other id.
     */
    @OnCheckedChanged
    protected void filterChange(CompoundButton buttonView, boolean isChecked) {
        String filterKey;

        switch (buttonView.getId()) {
            case R.id.terminals_filters_atms:
                filterKey = "atms";
                break;
            case R.id.terminals_filters_recyclers:
                filterKey = "recyclers";
                break;
            case R.id.terminals_filters_insurance_comm:
                filterKey = "insuranceComm";
                break;
            case R.id.terminals_filters_insurance_travel:
                filterKey = "insuranceTravel";
                break;
            default:
                throw new IllegalArgumentException("Invalid filter checkbox");
        }

        String filterValue = String.valueOf(isChecked);
        // Compares against the value stored for this key before the toggle. Example: the first
        // check of atms finds null, "true" differs, so the flag becomes true. Only the latest
        // toggle decides the flag.
        filtersChanged = !filterValue.equals(filters.get(filterKey));

        filters.put(filterKey, filterValue);
    }

    /**
     * Opens an external map app through a geo URI; Locale.US keeps a dot as the decimal separator.
     * Example: latitude 1.5, longitude 2.25 and name "A B" give
     * geo:1.500000,2.250000?q=1.500000,2.250000%20(A%20B), where %1$f and %2$f reuse the
     * coordinates and %s takes the third argument. Reads selectedTerminal, which is set before the
     * details panel holding this button is shown.
     */
    @OnClick
    public void navigate(View view) {
        Uri navigationUri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%1$f,%2$f%%20(%s)",
                selectedTerminal.latitude.doubleValue(), selectedTerminal.longitude.doubleValue(),
                Uri.encode(selectedTerminal.name)));

        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigationUri);
        try {
            startActivity(navigationIntent);
        } catch (ActivityNotFoundException e) {
            Dialogs.popupBuilder(this).setTitle(R.string.popup_header_error)
                    .setButtonRes(R.string.popup_button_error_ok)
                    .setMessage(R.string.terminal_no_navigation_app_error)
                    .show();
        }
    }

    /**
     * Cancels the pending reload so the shared scheduler does not later post to this destroyed
     * activity, then clears the map and the cluster items.
     */
    @Override
    protected void onDestroy() {
        if (delayedReload != null) {
            delayedReload.cancel(false);
        }
        if (map != null && markers != null) {
            map.clear();
            markers.clearItems();
        }

        super.onDestroy();
    }

    /**
     * map.clear() also removes the location marker, so the field is nulled and the next
     * moveToLocation creates a new one.
     */
    @Override
    public void onLowMemory() {
        if (map != null && markers != null) {
            map.clear();
            currentLocationMarker = null;
            markers.clearItems();
        }
        super.onLowMemory();
    }

    /**
     * Updates stop on pause and are restarted in onResume.
     */
    @Override
    protected void onPause() {
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only code 1 from requestLocationPermission is handled; a grant starts updates but does
        // not move the camera by itself.
        if (requestCode == 1) {
            if (grantResults.length == 1
                    &&  grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disables the transition animation for this screen.
        overridePendingTransition(0, 0);
        startLocationUpdates();
    }

    @Override
    public void onMapReady(GoogleMap m) {
        // A previous map, if any, goes through clear() before being replaced. Listeners and the start
        // camera are set before markers is created and the location request is made, so
        // moveToLocation finds markers ready.
        if (map != null) {
            map.clear();
        }
        map = m;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);
        map.setMinZoomPreference(7);
        map.setOnMarkerClickListener(mapClickListener);

        final TerminalsActivity activity = this;

        map.setOnCameraMoveStartedListener(reason -> activity.onCameraMoveStarted(reason));
        map.setOnCameraIdleListener(() -> activity.onCameraIdle());
        // The start camera is set before any location is known; the animated move in
        // moveToLocation follows once a location is chosen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 15));
        markers = new TerminalClusterManager(this, map);
        // The cluster library's marker manager takes over the map's marker clicks on its next
        // main-thread turn; this screen takes them back after it, and hands them on itself.
        new Handler(Looper.getMainLooper()).post(() -> map.setOnMarkerClickListener(mapClickListener));

        requestCurrentLocation();
    }

    /**
     * Opening the filters resets filtersChanged, so only toggles made during this visit trigger a
     * reload when the panel closes.
     */
    @OnClick void showFilters() {
        hideKeyboard();
        terminalDetailsContainer.setVisibility(View.GONE);
        filtersContainer.setVisibility(View.VISIBLE);
        expandDetailsPanel();
        filtersChanged = false;
    }

    /**
     * A reload happens only when closing from the filter view after a change; closing terminal
     * details just collapses the panel.
     */
    @OnClick void slideDownClick() {
        if (filtersContainer.getVisibility() == View.VISIBLE &&
                filtersChanged) {
            resetTerminals();
        }

        collapseDetailsPanel();
    }

    /**
     * Receives fixes from the updates started in startLocationUpdates, through locationCallback;
     * each fix records userLocation and moves the camera, which reloads terminals if the point
     * changed.
     */
    @Override
    public void onLocationChanged(Location location) {
        userLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // A fix may come before the map is ready; onMapReady then moves to the last location.
        if (map != null) {
        moveToLocation(userLocation);
        }
    }
}
