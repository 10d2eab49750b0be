package com.quadarix.core;

/**
 * Position presenter public interface.
 */
@SuppressWarnings({"JavadocReference", "RedundantSuppression"})
public interface MPIPositionPresenter {

    // Shared constants, visible to every implementation through the interface.
    String TAG = "MPIPositionPresenter";
    // A fixed marker string. Its value is used as it stands and is not derived from anything else.
    String MARKER_SIGNATURE = "-<MIBD>-";


    /**
     * Set position data for the presenter.
     *
     * @param positionData The new position data object.
     */
    void setPosition( MPPositionResultInterface positionData );

    /**
     * Set presenter visibility.
     *
     * @param isVisible Whether to make it visible or not.
     */
    void setVisible( boolean isVisible );

    /**
     * @return True if the presenter is visible.
     */
    boolean isVisible();

    /**
     * Set if the presenter should have an accuracy circle.
     *
     * @param showAccuracyCircle whether to display it.
     */
    void setAccuracyCircleVisible( boolean showAccuracyCircle );

    /**
     * Set presenter opacity between 0 and 1.
     *
     * @param markerOpacity The new marker opacity.
     */
    void setMarkerOpacity( float markerOpacity );

    /**
     * Update presentation style with a display rule.
     *
     * @param rule The new position display rule.
     */
    void updateDisplayRule( MPDisplayRule rule );

    /**
     * Destroy the presenter.
     */
    void destroy();
}
