package com.renlevex.visiomoveessential.models;

import com.renlevex.visiomoveessential.enums.VMEFloorTransitionType;
import com.renlevex.visiomoveessential.enums.VMEManeuverType;
import com.renlevex.visiomoveessential.internal.math.DoubleUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * VMESegment is a part of a route, made of a list of positions.
 */
public class VMESegment {

    private List<VMEPosition> path = new ArrayList<>();
    private VMEManeuverType maneuverType;
    private VMEFloorTransitionType floorTransitionType;
    private String floorTransitionId;
    private double duration;
    private double length;

    /**
     * Create a segment
     *
     * @param maneuverType        maneuver type
     * @param floorTransitionType transition type
     * @param floorTransitionId   transition id
     * @param duration            segment expected duration
     * @param length              segment length
     * @param waypoints           A list containing the waypoints of the segment.
     */
    public VMESegment(
            VMEManeuverType maneuverType,
            VMEFloorTransitionType floorTransitionType,
            String floorTransitionId,
            double duration, double length,
            Collection<VMEPosition> waypoints
    ) {
        // Waypoints are copied into this segment's own list, so later changes to the given
        // collection do not reach the path. The positions themselves are shared. A null collection
        // throws here.
        for (VMEPosition waypoint : waypoints) {
            this.path.add(waypoint);
        }
        // Duration is rounded to 0 decimal places and length to 2, so getters return these rounded
        // values, not the inputs.
        this.duration = DoubleUtils.round(duration, 0);
        this.length = DoubleUtils.round(length, 2);
        this.maneuverType = maneuverType;
        this.floorTransitionType = floorTransitionType;
        this.floorTransitionId = floorTransitionId;
    }

    /**
     * Get the expected duration of this segment
     *
     * @return the expected duration
     */
    public double getDuration() {
        return this.duration;
    }

    /**
     * Get the floor transition identifier.
     *
     * @return the floor transition identifier
     */
    public String getFloorTransitionId() {
        return this.floorTransitionId;
    }

    /**
     * Get the floor transition type.
     *
     * @return the floor transition type
     */
    public VMEFloorTransitionType getFloorTransitionType() {
        return this.floorTransitionType;
    }

    /**
     * Get the segment length.
     *
     * @return the segment length
     */
    public double getLength() {
        return this.length;
    }

    /**
     * Get the maneuver type of this segment
     *
     * @return the maneuver type
     */
    public VMEManeuverType getManeuverType() {
        return this.maneuverType;
    }

    /**
     * Get the path that make this segment.
     *
     * @return unmodifiable list of positions
     */
    public List<VMEPosition> getPath() {
        // This is a read-only view over the internal list, not a copy. Callers cannot change the
        // path through it.
        return Collections.unmodifiableList(path);
    }
}
