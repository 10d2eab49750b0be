/*
 * Keeps live-data topic subscriptions in step with the visible map and turns received live values
 * into badges on location markers. subscribeDomain and unsubscribeDomain switch domains on and
 * off, and each camera IDLE event runs refreshSubscriptions in the background. That refresh builds
 * floor and location topics for the view in updateTopics and diffs them against each subscribed
 * domain's list. dispatchLiveUpdate routes incoming updates to their domain's listener, while
 * updateLocationBadge draws badges only for domains without one. Nothing is refreshed until the
 * active live data model arrives, fetched at construction or, offline, once a network appears.
 */
package com.quadarix.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;
import com.quadarix.core.models.MPVisibleRegion;
import com.quadarix.livedata.ActiveLiveDataModel;
import com.quadarix.livedata.AvailabilityProperty;
import com.quadarix.livedata.LiveDataManager;
import com.quadarix.livedata.MPLiveTopic;
import com.quadarix.livedata.LiveUpdate;
import com.quadarix.livedata.MPLiveTopic;
import com.quadarix.livedata.OccupancyProperty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class LiveTopicSubscriptions {
    /**
     * Fill colour passed only to the numeric badges drawn when a location has both occupancy and
     * availability values.
     */
    private static final int BADGE_COLOR = Color.parseColor("#ad5f00");

    private final MapControlCallbacks mapView;
    private final FloorSelectionCallbacks mapEvents;
    private final TileTaskMarker mapState;
    /**
     * Static and set again when QuadaRix is ready, because the data set can still be null when
     * this object is built.
     */
    private static String datasetId;

    /**
     * A null list means the domain is not subscribed; a non-null list, even an empty one, means it
     * is and holds its current topics. refreshSubscriptions counts the non-null lists and
     * updateTopics edits them in place.
     */
    private List<MPLiveTopic> availabilityTopics = null;
    private List<MPLiveTopic> occupancyTopics = null;
    private List<MPLiveTopic> positionTopics = null;
    private List<MPLiveTopic> temperatureTopics = null;
    private List<MPLiveTopic> countTopics = null;
    private List<MPLiveTopic> co2Topics = null;
    private List<MPLiveTopic> humidityTopics = null;
    /**
     * Topics built without a domain type; non-null only while every domain in the active model is
     * subscribed, and then the per-domain lists have been emptied into it.
     */
    private List<MPLiveTopic> anyDomainTopics = null;

    /**
     * A non-null listener receives that domain's updates and also keeps updateLocationBadge from
     * drawing a badge for that domain.
     */
    private OnLiveLocationUpdateListener availabilityListener = null;
    private OnLiveLocationUpdateListener occupancyListener = null;
    private OnLiveLocationUpdateListener positionListener = null;
    private OnLiveLocationUpdateListener temperatureListener = null;
    private OnLiveLocationUpdateListener countListener = null;
    private OnLiveLocationUpdateListener co2Listener = null;
    private OnLiveLocationUpdateListener humidityListener = null;

    /**
     * Buildings inside the last visible bounds and the camera floor index, written by
     * refreshSubscriptions and read by updateTopics to build floor topics.
     */
    private List<MPBuilding> buildings = new ArrayList<>();
    private int floorZIndex;
    private ActiveLiveDataModel activeLiveDataModel = null;
    /**
     * Set once any active model callback has run, even if it delivered null; refreshSubscriptions
     * does nothing until then.
     */
    private boolean hasActiveModel = false;
    private final List<MPLocation> markedLocations = new ArrayList<>();
    private WeakReference<Context> contextRef;
    private final LiveDataManager liveDataManager;
    /**
     * Registered only in offline mode: when a network becomes available it requests the active
     * model and, if a context exists, unregisters itself, so later network changes do not repeat
     * the request.
     */
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            liveDataManager.getActiveLiveData(model -> {
                if (QuadaRix.getContextOrNull() != null) {
                    ConnectivityManager cm =  (ConnectivityManager) QuadaRix.getContextOrNull().getSystemService(Context.CONNECTIVITY_SERVICE);
                    cm.unregisterNetworkCallback(networkCallback);
                }
                activeLiveDataModel = model;
                hasActiveModel = true;
            });
        }
    };

    /**
     * Order matters: the dataset id is read now if a data set exists and again on readiness, the
     * active model is requested at once when online or left to networkCallback when offline, and
     * map and live update listeners are wired last, after every field is set.
     */
    LiveTopicSubscriptions(TileTaskMarker mapState,
                           MapControlCallbacks mapView,
                           FloorSelectionCallbacks mapEvents,
                           WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
        this.liveDataManager = LiveDataManager.getInstance();
        // May leave datasetId unchanged here; onQuadaRixReady fills it in later.
        if (QuadaRix.getDataSet() != null) {
            datasetId = QuadaRix.getDataSet().getId();
        }

        // A static method reference, so readiness updates the shared datasetId for every instance.
        QuadaRix.addOnQuadaRixReadyListener(LiveTopicSubscriptions::onQuadaRixReady);

        this.mapState = mapState;
        this.mapEvents = mapEvents;
        this.mapView = mapView;


        if (!QuadaRix.isOfflineMode()) {
            liveDataManager.getActiveLiveData(this::setActiveLiveData);
        } else {
            if (QuadaRix.getContextOrNull() != null) {
                ConnectivityManager cm = (ConnectivityManager) QuadaRix.getContextOrNull().getSystemService(Context.CONNECTIVITY_SERVICE);
                // The request covers Wi-Fi and cellular transports.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
                cm.registerNetworkCallback(request, networkCallback);
            }
        }

        registerListeners();
    }

    /**
     * The error argument is ignored; only a data set present by then updates the id.
     */
    private static void onQuadaRixReady(MIError error) {
        if (QuadaRix.getDataSet() != null) {
            datasetId = QuadaRix.getDataSet().getId();
        }
    }

    private void refreshMarkers() {
        mapView.invalidate(false);
    }

    /**
     * Camera events drive subscription refreshes, live updates are routed through
     * dispatchLiveUpdate, and locations about to be drawn get badges in processLocations.
     */
    private void registerListeners() {
        mapEvents.addCameraEventListener(this::onCameraEvent);
        liveDataManager.setOnReceivedLiveUpdateListener(this::dispatchLiveUpdate);

        mapEvents.setOnWillUpdateLocationsOnMap(this::processLocations);
    }

    /**
     * Lets callers trigger a refresh as if the camera had just gone idle.
     */
    void onMapIdle() {
        this.onCameraEvent(MPCameraEvent.IDLE);
    }

    /**
     * Unsubscribes every topic held for the domain, then nulls its list and listener. The null
     * list lowers the domain count in refreshSubscriptions, so if combined topics were in use, the
     * next refresh leaves that mode and unsubscribes them. Unknown domain names change nothing.
     */
    synchronized void unsubscribeDomain(String domain) {
        switch (domain) {
            case "availability":
                if (availabilityTopics != null) {
                    for (MPLiveTopic topic : availabilityTopics) {
                        liveDataManager.unsubscribeTopic(topic);
                    }
                    availabilityTopics = null;
                }
                availabilityListener = null;

                break;
            case "occupancy":
                if (occupancyTopics != null) {
                    for (MPLiveTopic topic : occupancyTopics) {
                        liveDataManager.unsubscribeTopic(topic);
                    }
                    occupancyTopics = null;
                }
                occupancyListener = null;

                break;
            case "position":
                if (positionTopics != null) {
                    for (MPLiveTopic topic : positionTopics) {
                        liveDataManager.unsubscribeTopic(topic);
                    }
                    positionTopics = null;
                }
                positionListener = null;

                break;
            case "temperature":
                if (temperatureTopics != null) {
                    for (MPLiveTopic topic : temperatureTopics) {
                        liveDataManager.unsubscribeTopic(topic);
                    }
                    temperatureTopics = null;
                }
                temperatureListener = null;

                break;
            case "count":
                if (countTopics != null) {
                    for (MPLiveTopic topic : countTopics) {
                        liveDataManager.unsubscribeTopic(topic);
                    }
                    countTopics = null;
                }
                countListener = null;

                break;
            case "co2":
                if (co2Topics != null) {
                    for (MPLiveTopic topic : co2Topics) {
                        liveDataManager.unsubscribeTopic(topic);
                    }
                    co2Topics = null;
                }
                co2Listener = null;

                break;
            case "humidity":
                if (humidityTopics != null) {
                    for (MPLiveTopic topic : humidityTopics) {
                        liveDataManager.unsubscribeTopic(topic);
                    }
                    humidityTopics = null;
                }
                humidityListener = null;
        }
    }

    /**
     * Callback of the active live data request; after it runs, refreshSubscriptions may proceed.
     */
    private void setActiveLiveData(ActiveLiveDataModel activeTopics) {
        this.activeLiveDataModel = activeTopics;
        this.hasActiveModel = true;
    }

    /**
     * Updates whose id matches no known location are dropped; otherwise at most one listener is
     * called, the one for the topic's domain type, and only if it is set.
     */
    private void dispatchLiveUpdate(MPLiveTopic topic, LiveUpdate liveUpdate) {
        MPLocation location = QuadaRix.getLocationById(liveUpdate.getId());
        if (location != null) {
            if (topic.getDomainType().equals("occupancy") && occupancyListener != null) {
                occupancyListener.onLocationReceivedLiveUpdate(location);
            } else

            if (topic.getDomainType().equals("availability") && availabilityListener != null) {
                availabilityListener.onLocationReceivedLiveUpdate(location);
            } else

            if (topic.getDomainType().equals("position") && positionListener != null) {
                positionListener.onLocationReceivedLiveUpdate(location);
            } else

            if (topic.getDomainType().equals("temperature") && temperatureListener != null) {
                temperatureListener.onLocationReceivedLiveUpdate(location);
            } else

            if (topic.getDomainType().equals("count") && countListener != null) {
                countListener.onLocationReceivedLiveUpdate(location);
            } else

            if (topic.getDomainType().equals("co2") && co2Listener != null) {
                co2Listener.onLocationReceivedLiveUpdate(location);
            } else

            if (topic.getDomainType().equals("humidity") && humidityListener != null) {
                humidityListener.onLocationReceivedLiveUpdate(location);
            }
        }
    }

    /**
     * The raw list is cast element by element to MPLocation, so any other element type throws
     * ClassCastException. Only locations with live updates get a badge, and a marker refresh is
     * scheduled only if one of them is currently shown on the map.
     */
    private void processLocations(List locations) {
        boolean locationOnMap = false;
        for (Object locationObject: locations) {
            MPLocation location = (MPLocation)locationObject;
            if (!location.getLiveUpdates().isEmpty()) {
                updateLocationBadge(location);

                if (mapView.getLocations().contains(location)) {
                    locationOnMap = true;
                }
            }
        }

        if (locationOnMap) {
            // Refresh the markers shortly after, on the main thread.
            Handler mainThread = new Handler(Looper.getMainLooper());
            // Runs refreshMarkers on the main thread 50 ms later instead of on the caller's
            // thread.
            mainThread.postDelayed(this::refreshMarkers, 50);
        }
    }

    /**
     * Only IDLE does anything: the refresh runs through ThreadManager off the caller's thread, and
     * every other event is ignored.
     */
    private void onCameraEvent(MPCameraEvent event) {
        if (event == MPCameraEvent.IDLE) {
            ThreadManager.executeAsync(this::refreshSubscriptions);
        }
    }

    /**
     * Synchronized like subscribeDomain, unsubscribeDomain and updateTopics, so topic lists do not
     * change during a refresh. Returns early when buildings, visible bounds or the active model
     * are missing.
     */
    private synchronized void refreshSubscriptions() {
        CameraTargetState camState = mapState.getMapState();
        MPLatLngBounds bounds = camState.getPositionHelper().getVisibleBounds();

        if (QuadaRix.getBuildings() != null && bounds != null) {
            if (hasActiveModel) {
                // Stored for updateTopics, which reads both to build floor topics.
                buildings = QuadaRix.getBuildings().getBuildingsInBounds(bounds);
                floorZIndex = camState.getFloorIndex();
                // The loop and updateTopics work on this snapshot of the map's locations.
                ArrayList<MPLocation> locations = new ArrayList<>(mapView.getLocations());

                Iterator<MPLocation> iterator = locations.iterator();
                while (iterator.hasNext()) {
                    MPLocation location = iterator.next();
                    // Update the badges of locations whose marker bitmap is ready.
                    if ((location != null) && (location.getMarkerBitmap() != null)) {
                        this.updateLocationBadge(location);
                        markedLocations.remove(location);
                    }
                }

                boolean updateAny = false;

                // Counts subscribed domains, meaning non-null lists, whether or not they are
                // empty.
                int noOfTopicTypes = 0;
                if (availabilityTopics != null) {
                    noOfTopicTypes++;
                }

                if (positionTopics != null) {
                    noOfTopicTypes++;
                }

                if (occupancyTopics != null) {
                    noOfTopicTypes++;
                }

                if (temperatureTopics != null) {
                    noOfTopicTypes++;
                }

                if (countTopics != null) {
                    noOfTopicTypes++;
                }

                if (co2Topics != null) {
                    noOfTopicTypes++;
                }

                if (humidityTopics != null) {
                    noOfTopicTypes++;
                }

                // When every domain of the active model is subscribed, one set of topics without a
                // domain type replaces the per-domain ones. Example: model domains {occupancy,
                // availability} with both lists non-null gives 2 == 2, so combined mode is used.
                if (activeLiveDataModel != null
                        &&
                        activeLiveDataModel.getDomainTypes().size() == noOfTopicTypes) {
                    updateAny = true;
                }

                if (updateAny) {
                    // Built only on entering combined mode: the per-domain topics move into it and
                    // the domain lists are cleared but kept non-null, so the count above stays the
                    // same on the next refresh.
                    if (anyDomainTopics == null) {
                        anyDomainTopics = new ArrayList<>();
                        if (availabilityTopics != null) {
                            anyDomainTopics.addAll(availabilityTopics);
                            availabilityTopics.clear();
                        }

                        if (occupancyTopics != null) {
                            anyDomainTopics.addAll(occupancyTopics);
                            occupancyTopics.clear();
                        }

                        if (positionTopics != null) {
                            anyDomainTopics.addAll(positionTopics);
                            positionTopics.clear();
                        }

                        if (temperatureTopics != null) {
                            anyDomainTopics.addAll(temperatureTopics);
                            temperatureTopics.clear();
                        }

                        if (countTopics != null) {
                            anyDomainTopics.addAll(countTopics);
                            countTopics.clear();
                        }

                        if (co2Topics != null) {
                            anyDomainTopics.addAll(co2Topics);
                            co2Topics.clear();
                        }

                        if (humidityTopics != null) {
                            anyDomainTopics.addAll(humidityTopics);
                            humidityTopics.clear();
                        }
                    }
                    updateTopics("any", anyDomainTopics, locations);
                } else {
                    // Leaving combined mode unsubscribes all combined topics; the per-domain
                    // lists, emptied when that mode began, are then refilled by updateTopics.
                    if (anyDomainTopics != null) {
                        for (MPLiveTopic topic : anyDomainTopics) {
                            liveDataManager.unsubscribeTopic(topic);
                        }
                        anyDomainTopics = null;
                    }
                    // Don't try to update location topics  if activeLiveDataModel has not been retrieved yet.
                    if (hasActiveModel

                            &&

                            activeLiveDataModel != null

                            &&

                            activeLiveDataModel.getDomainTypes() != null) {

                        // A domain is refreshed only if it is subscribed and also listed in the
                        // active model.
                        if (availabilityTopics != null) {
                            if (activeLiveDataModel.getDomainTypes().contains("availability")) {
                                updateTopics("availability", availabilityTopics, locations);
                            }
                        }

                        if (occupancyTopics != null) {
                            if (activeLiveDataModel.getDomainTypes().contains("occupancy")) {
                                updateTopics("occupancy", occupancyTopics, locations);
                            }
                        }

                        if (positionTopics != null) {
                            if (activeLiveDataModel.getDomainTypes().contains("position")) {
                                updateTopics("position", positionTopics, locations);
                            }
                        }

                        if (temperatureTopics != null) {
                            if (activeLiveDataModel.getDomainTypes().contains("temperature")) {
                                updateTopics("temperature", temperatureTopics, locations);
                            }
                        }

                        if (countTopics != null) {
                            if (activeLiveDataModel.getDomainTypes().contains("count")) {
                                updateTopics("count", countTopics, locations);
                            }
                        }

                        if (co2Topics != null) {
                            if (activeLiveDataModel.getDomainTypes().contains("co2")) {
                                updateTopics("co2", co2Topics, locations);
                            }
                        }

                        if (humidityTopics != null) {
                            if (activeLiveDataModel.getDomainTypes().contains("humidity")) {
                                updateTopics("humidity", humidityTopics, locations);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the domain's topic list with a new empty one and sets its listener; topics are
     * filled in by a later refresh. An unknown domain changes no state but is still logged.
     */
    synchronized void subscribeDomain(String domain, OnLiveLocationUpdateListener listener) {
        switch (domain) {
            case "availability":
                availabilityTopics = new ArrayList<>();
                availabilityListener = listener;
                break;
            case "occupancy":
                occupancyTopics = new ArrayList<>();
                occupancyListener = listener;
                break;
            case "position":
                positionTopics = new ArrayList<>();
                positionListener = listener;
                break;
            case "temperature":
                temperatureTopics = new ArrayList<>();
                temperatureListener = listener;
                break;
            case "count":
                countTopics = new ArrayList<>();
                countListener = listener;
                break;
            case "co2":
                co2Topics = new ArrayList<>();
                co2Listener = listener;
                break;
            case "humidity":
                humidityTopics = new ArrayList<>();
                humidityListener = listener;
                break;
        }
        // Logging
        LogEvent subscriptionEvent = LogEvent.create(LogDomain.LIVE_DATA, Event.SUBSCRIPTION_STARTED)
                .addParameter("domain_type", domain);
        LogManager.getInstance(contextRef).addEntry(subscriptionEvent);
        this.onCameraEvent(MPCameraEvent.MOVE_STARTED_API_ANIMATION);
    }

    /**
     * Unknown domain names count as having no listener.
     */
    private boolean hasListener(String domain) {
        switch (domain) {
            case "availability":
                return availabilityListener != null;
            case "occupancy":
                return occupancyListener != null;
            case "position":
                return positionListener != null;
            case "temperature":
                return temperatureListener != null;
            case "count":
                    return countListener != null;
            case "co2":
                return co2Listener != null;
            case "humidity":
                return this.humidityListener != null;
        }
        return false;
    }

    /**
     * Draws at most one badge per location, taken from domains that have no listener. Returns
     * without a badge when display rules or a rule for this location are missing.
     */
    private void updateLocationBadge(MPLocation location) {
        if (QuadaRix.getInstance().getDisplayRulesRef().get() == null) {
            return;
        }

        MPDisplayRule rule = QuadaRix.getInstance().getDisplayRulesRef().get().findLocationRule(location);

        if (rule == null) {
            return;
        }

        // Badge size is half the rule's icon size, at least 30 on each side, or 30 by 30 when
        // either icon dimension is missing; for example an 80 by 40 icon gives 40 by 30.
        Integer width = 30;
        Integer height = 30;
        if (rule.getIconWidthPx() != null && rule.getIconHeightPx() != null) {
            width = Math.max(rule.getIconWidthPx() / 2, 30);
            height = Math.max(rule.getIconHeightPx() / 2, 30);
        }

        // Show only one live data domain.
        LiveUpdate liveUpdate = null;
        LiveUpdate availabilityUpdate = null;

        // A new paint is set up on each call and used for every numeric and text badge below.
        TextPaint numericBadgePaintStyle = new TextPaint();
        numericBadgePaintStyle.setAntiAlias(true);
        numericBadgePaintStyle.setTextSize(28);
        numericBadgePaintStyle.setTypeface(Typeface.createFromFile("/system/fonts/DroidSans.ttf"));
        numericBadgePaintStyle.setColor(Color.WHITE);

        // A domain with its own listener is left out of the badge.
        if (!hasListener("occupancy")) {
            liveUpdate = location.getLiveUpdate("occupancy");
        }

        if (!hasListener("availability")) {
            availabilityUpdate = location.getLiveUpdate("availability");
        }

        Bitmap liveBadge = null;

        // With both values present, the availability flag and the people count together choose
        // between an availability icon and a numeric badge filled with BADGE_COLOR.
        if (liveUpdate != null && availabilityUpdate != null) {
            // Both occupancy and availability are present: combine them into a single badge.
            AvailabilityProperty availabilityProperty = availabilityUpdate.getAvailabilityProperty();
            OccupancyProperty occupancyProperty = liveUpdate.getOccupancyProperties();

            if (availabilityProperty.isAvailable()) {
                if (occupancyProperty.getNoOfPeople() < 1) {
                    liveBadge = MPLiveBadge.getAvailabilityBadge(width, height, true);
                } else {
                    liveBadge = MPLiveBadge.getNaturalNumericBadge(occupancyProperty.getNoOfPeople(), numericBadgePaintStyle, BADGE_COLOR);
                }
            } else {
                if (occupancyProperty.getNoOfPeople() < 1) {
                    liveBadge = MPLiveBadge.getNaturalNumericBadge(occupancyProperty.getNoOfPeople(), numericBadgePaintStyle, BADGE_COLOR);
                } else {
                    liveBadge = MPLiveBadge.getAvailabilityBadge(width, height, false);
                }
            }
        } else if (liveUpdate != null) {
            // Only occupancy present: the people count, with no fill colour passed.
            OccupancyProperty property = liveUpdate.getOccupancyProperties();
            liveBadge = MPLiveBadge.getNaturalNumericBadge(property.getNoOfPeople(), numericBadgePaintStyle, null);
        } else if (availabilityUpdate != null) {
            // Only availability present: the availability icon for its flag.
            AvailabilityProperty property = availabilityUpdate.getAvailabilityProperty();
            liveBadge = MPLiveBadge.getAvailabilityBadge(width, height, property.isAvailable());
        } else {
            // Other domains are read only when neither occupancy nor availability gave a value.
            LiveUpdate temperatureUpdate = null;
            LiveUpdate countUpdate = null;
            LiveUpdate co2Update = null;
            LiveUpdate humidityUpdate = null;

            if (!hasListener("temperature")) {
                temperatureUpdate = location.getLiveUpdate("temperature");
            }

            if (!hasListener("count")) {
                countUpdate = location.getLiveUpdate("count");
            }

            if (!hasListener("co2")) {
                co2Update = location.getLiveUpdate("co2");
            }

            if (!hasListener("humidity")) {
                humidityUpdate = location.getLiveUpdate("humidity");
            }

            // Priority is temperature, then CO2, then humidity, then count; only the first present
            // value becomes the badge.
            if (temperatureUpdate != null) {
                liveBadge = MPLiveBadge.getTextBadge(temperatureUpdate.getTemperatureProperty().getLocalizedString(), numericBadgePaintStyle, null);
            } else if (co2Update != null) {
                // CO2 is shown as the raw ppm double, for example 415.0.
                liveBadge = MPLiveBadge.getTextBadge(Double.toString(co2Update.getCO2Property().getPPM()), numericBadgePaintStyle, null);
            } else if (humidityUpdate != null) {
                liveBadge = MPLiveBadge.getTextBadge(humidityUpdate.getHumidityProperty().getRelativeHumidityString(), numericBadgePaintStyle, null);
            } else if (countUpdate != null) {
                liveBadge = MPLiveBadge.getNaturalNumericBadge(countUpdate.getCountProperty().getCount(), numericBadgePaintStyle, null);
            }
        }

        // The badge is anchored at the bottom left of the marker icon through addIconIfNew.
        if (liveBadge != null) {
            location.addIconIfNew(new BitmapLayer(liveBadge, MPAlign.LEFT_BOTTOM));
        }
    }

    /**
     * Works out the wanted topics for one domain, or "any" for topics without a domain type, and
     * makes oldTopics match them in place. oldTopics must be the caller's field list, since later
     * refreshes diff against that list. Matching relies on MPLiveTopic equality through contains
     * and remove.
     */
    private synchronized void updateTopics(String domainType,
                                           List<MPLiveTopic> oldTopics,
                                           List<MPLocation> locations) {
        List<MPLiveTopic> newTopicSubscriptions = new ArrayList<>();
        MPVisibleRegion visibleRegion = null;
        // A projection failure is only logged; floor topics are then skipped but location topics
        // are still built.
        try {
            visibleRegion = mapState.getMapState().getPositionHelper().getProjection().getVisibleRegion();
        } catch (IllegalStateException e) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE("d1", "IllegalStateException caught: " + e.getMessage());
            }
        }

        if (visibleRegion != null) {
            ArrayList<MPLatLng> points = new ArrayList<>();
            points.add(visibleRegion.farLeft);
            points.add(visibleRegion.farRight);
            points.add(visibleRegion.nearRight);
            points.add(visibleRegion.nearLeft);

            double polygonArea = 0.0d;

            // Spherical area of the visible region
            int pointCount = points.size();
            // Each edge adds a signed angle from the tangents of half the colatitude at both ends
            // and their longitude difference; starting from the last vertex includes the closing
            // edge. The sum times earthRadiusMillis gives the area. The four corners always pass
            // the three-point check.
            if (pointCount >= 3) {
                double area = 0.0;
                double earthRadiusMillis = 6371009.0 * 6371009.0;
                MPLatLng firstPoint = points.get(pointCount - 1);
                double towerZ = 0.5 * (Math.PI / 2 - Math.toRadians(firstPoint.getLat()));
                double towerX = Math.tan(towerZ);
                double towerLon = Math.toRadians(firstPoint.getLng());
                double nodeZ, nodeX, nodeLon;
                for (MPLatLng p : points) {
                    nodeZ = 0.5 * (Math.PI / 2 - Math.toRadians(p.getLat()));
                    nodeX = Math.tan(nodeZ);
                    nodeLon = Math.toRadians(p.getLng());
                    double dLng = nodeLon - towerLon;
                    double sinZ = nodeX * towerX;
                    area += 2 * Math.atan2(sinZ * Math.sin(dLng), 1 + sinZ * Math.cos(dLng));

                    towerX = nodeX;
                    towerLon = nodeLon;
                }

                polygonArea = (area * earthRadiusMillis);
            }

            // The sign follows the winding order of the corners, so only the magnitude is kept.
            polygonArea = Math.abs(polygonArea);

            ArrayList<MPBuilding> bList = new ArrayList<>(buildings);
            for (MPBuilding fusionBuilding : bList) {
                MPFloor fusionFloor = fusionBuilding.getFloorByZIndex(floorZIndex);
                // A building qualifies only if its floor at the current index covers at least 5
                // percent of the visible area; for example, with a visible area of 20000, the
                // floor needs an area of 1000 or more.
                double areaLimit = 0.05;
                if (fusionFloor != null && fusionFloor.getGeometry().getArea() >= areaLimit * polygonArea) {
                    // The topic uses the floor found through getFloorMap at the same index; if
                    // that lookup gives null, no floor topic is added for this building.
                    MPFloor displayFloor = fusionBuilding.getFloorMap().get(floorZIndex);
                    MPLiveTopic topic = null;
                    if (displayFloor != null) {
                        if (domainType.equals("any")) {
                            topic = MPLiveTopic.getBuilder(datasetId).setBuildingId(fusionBuilding.getId()).setFloorId(displayFloor.getFloorId()).build();
                        } else {
                            topic = MPLiveTopic.getBuilder(datasetId).setBuildingId(fusionBuilding.getId()).setFloorId(displayFloor.getFloorId()).setDomainType(domainType).build();
                        }
                    }
                    if (topic != null) {
                        newTopicSubscriptions.add(topic);
                    }
                }
            }
        }

        // Every non-null location in the snapshot gets its own topic, whether or not it lies in a
        // qualifying building.
        for (MPLocation location : locations) {
            if (location == null) {
                continue;
            }
            MPLiveTopic topic;
            if (domainType.equals("any")) {
                topic = MPLiveTopic.getBuilder(datasetId).setLocationId(location.getLocationId()).build();
            } else {
                topic = MPLiveTopic.getBuilder(datasetId).setLocationId(location.getLocationId()).setDomainType(domainType).build();
            }
            newTopicSubscriptions.add(topic);
        }

        List<MPLiveTopic> topicsToUnsubscribe = new ArrayList<>();

        // Old topics missing from the new set are queued for removal; those present are dropped
        // from the new set, leaving only topics not yet subscribed. Example: old {A, B} and new
        // {B, C} unsubscribe A and subscribe C, leaving oldTopics as {B, C}.
        for (MPLiveTopic topic : oldTopics) {
            if (!newTopicSubscriptions.contains(topic)) {
                topicsToUnsubscribe.add(topic);
            } else {
                newTopicSubscriptions.remove(topic);
            }
        }

        if (topicsToUnsubscribe.size() > 0) {
            // Log subscription
            LogEvent subscriptionStopped = LogEvent.create(LogDomain.LIVE_DATA, Event.SUBSCRIPTION_STOPPED)
                    .addParameter("domain_type", domainType);
            LogManager.getInstance(contextRef).addEntry(subscriptionStopped);
        }

        for (MPLiveTopic topic : topicsToUnsubscribe) {
            liveDataManager.unsubscribeTopic(topic);
        }

        // Removed after the loop, since removing inside the for-each over oldTopics would throw
        // ConcurrentModificationException.
        oldTopics.removeAll(topicsToUnsubscribe);

        // New topics are subscribed in one call and logged once per domain, not once per topic.
        if (newTopicSubscriptions.size() > 0) {
            liveDataManager.subscribeTopics(newTopicSubscriptions);
            // Log subscription
            LogEvent subscriptionStarted = LogEvent.create(LogDomain.LIVE_DATA, Event.SUBSCRIPTION_STARTED)
                    .addParameter("domain_type", domainType);
            LogManager.getInstance(contextRef).addEntry(subscriptionStarted);
            oldTopics.addAll(newTopicSubscriptions);
        }
    }
}
