/*
 * Renders each view-model state onto the floor plan fragment by toggling the destination block and
 * waiting hint, setting texts, moving the map or requesting a route. Every branch calls
 * updateEnable on the view model, so each state also decides whether the controls are enabled.
 * Route states split three ways: a stand selection takes priority over the route mode, the two
 * select modes show a prompt, Route mode hands both endpoints to setRouting, and None mode builds
 * the origin and destination labels.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.util.Log
import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

internal fun observeState(fragment: FloorPlanMIFragment, state: FloorPlanMIViewModel.State) {
    Log.d(FloorPlanMIFragment.TAG, "observe viewModel.state $state")
    when (state) {
        // None resets the screen: it clears any drawn route and hides both the destination block
        // and the waiting hint.
        FloorPlanMIViewModel.State.None -> {
            fragment.viewModel.updateEnable(true)
            fragment.clearRoute()
            with(fragment.binding.destinationBlock) {
                gone()
            }
            with(fragment.binding.routeWaitingHint) {
                gone()
            }
        }

        is FloorPlanMIViewModel.State.Location -> {
            fragment.viewModel.updateEnable(true)
            // When mapControl is null the move is skipped.
            fragment.mapControl?.goTo(state.location)
        }

        is FloorPlanMIViewModel.State.Route -> {
            // A non-null stand selection wins over the route mode: the stands are highlighted,
            // setEnableStandLocationListener is passed false, and the source, destination and mode
            // fields are ignored.
            if (state.selectedStands != null) {
                Log.d(
                    FloorPlanMIFragment.TAG,
                    "State.Route# selectedStands: ${state.selectedStands.size}"
                )
                fragment.viewModel.updateEnable(true)
                fragment.setEnableStandLocationListener(false)
                fragment.selectLocations(state.selectedStands)
            } else {
                val source = state.source
                val destination = state.destination
                when (state.mode) {
                    // Both select modes put a prompt in routeType, show the waiting hint, hide the
                    // destination block and keep the controls enabled; they differ only in the
                    // prompt string.
                    FloorPlanMIViewModel.RouteMode.SelectOriginPoint -> {
                        with(fragment.binding.routeType) {
                            setText(R.string.select_origin)
                        }
                        with(fragment.binding.destinationBlock) {
                            gone()
                        }
                        with(fragment.binding.routeWaitingHint) {
                            visible()
                        }
                        fragment.viewModel.updateEnable(true)
                    }

                    FloorPlanMIViewModel.RouteMode.SelectDestinationPoint -> {
                        with(fragment.binding.routeType) {
                            setText(R.string.select_destination)
                        }
                        with(fragment.binding.destinationBlock) {
                            gone()
                        }
                        with(fragment.binding.routeWaitingHint) {
                            visible()
                        }
                        fragment.viewModel.updateEnable(true)
                    }

                    FloorPlanMIViewModel.RouteMode.Route -> {
                        // Controls are disabled only once both endpoints are present; if either is
                        // missing they stay enabled and no route is requested.
                        if (source != null && destination != null) {
                            fragment.viewModel.updateEnable(false)
                            with(fragment.binding.destinationBlock) {
                                gone()
                            }
                            with(fragment.binding.routeWaitingHint) {
                                gone()
                            }
                            // The source falls back to its raw point when it has no location, so a
                            // bare position can serve as the origin; the destination has no such
                            // fallback, so a destination without a location point requests no
                            // route.
                            val sourcePoint = source.location?.point
                                ?: source.point
                            val destinationPoint = destination.location?.point
                            if (sourcePoint != null && destinationPoint != null) {
                                fragment.setRouting(sourcePoint, destinationPoint)
                            }
                        } else {
                            fragment.viewModel.updateEnable(true)
                        }
                    }

                    // None mode shows the chosen endpoints as text in the destination block, hides
                    // the waiting hint and disables the controls.
                    FloorPlanMIViewModel.RouteMode.None -> {
                        // The origin label starts with the location's externalId, or its name when
                        // externalId is null, or is empty when there is no location.
                        val sourceLocation =
                            source?.location?.let { it.externalId ?: it.name } ?: ""
                        Log.d(
                            FloorPlanMIFragment.TAG,
                            "sourceLocation: '$sourceLocation'"
                        )
                        // Company names of the source accounts, else "my current location" when only a point is known
                        val sourceTextList =
                            when (val companies = (source?.list)?.list?.map { it.exhibitor.company }
                                ?.joinToString()?.takeIf { it.isNotEmpty() }) {
                                // Null covers both a missing account list and an empty joined
                                // string, so the point-based fallback applies in either case.
                                null -> {
                                    if (source?.point != null) {
                                        fragment.getString(R.string.my_current_location)
                                    } else {
                                        ""
                                    }
                                }

                                else -> ": $companies"
                            }
                        Log.d(
                            FloorPlanMIFragment.TAG,
                            "sourceTextList: '$sourceTextList'"
                        )
                        // For a location named Hall 1 with accounts from companies A and B, the
                        // origin reads "Hall 1: A, B", since joinToString separates with a comma
                        // and space; with no location and only a point, it is the current-location
                        // string alone.
                        val sourceText = "${sourceLocation}${sourceTextList}"
                        Log.d(
                            FloorPlanMIFragment.TAG,
                            "sourceText: '$sourceText'"
                        )
                        fragment.binding.origin.setText(sourceText)
                        // Unlike the origin, the destination label always uses the location name,
                        // never externalId, and has no point fallback.
                        val destLocation = destination?.location?.name ?: ""
                        Log.d(
                            FloorPlanMIFragment.TAG,
                            "destinationLocation: '$destLocation'"
                        )
                        val destTextList =
                            when (val companies = (destination?.list)?.list?.map { it.exhibitor.company }
                                ?.joinToString()?.takeIf { it.isNotEmpty() }) {
                                // With no companies the destination text is just the location
                                // name, or empty.
                                null -> ""
                                else -> ": $companies"
                            }
                        Log.d(
                            FloorPlanMIFragment.TAG,
                            "destinationTextList: '$destTextList'"
                        )
                        val destText = "${destLocation}${destTextList}"
                        Log.d(
                            FloorPlanMIFragment.TAG,
                            "destinationText: '$destText'"
                        )
                        fragment.binding.destination.setText(destText)
                        fragment.viewModel.updateEnable(false)
                        with(fragment.binding.destinationBlock) {
                            visible()
                        }
                        with(fragment.binding.routeWaitingHint) {
                            gone()
                        }
                    }
                }
            }
        }

        is FloorPlanMIViewModel.State.SelectedLocation -> {
            // SelectedLocation mirrors a Route carrying stands: it enables the controls, passes
            // false to setEnableStandLocationListener and highlights the given locations.
            Log.d(
                FloorPlanMIFragment.TAG,
                "SelectedLocation# ${state.locations}"
            )
            fragment.viewModel.updateEnable(true)
            fragment.setEnableStandLocationListener(false)
            fragment.selectLocations(state.locations)
        }
    }
}
