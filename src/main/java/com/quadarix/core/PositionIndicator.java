/*
 * Drives the map's position marker through a presenter taken from the map provider. It keeps the
 * last position result, posts each new position, and sets marker opacity by comparing the
 * position's floor with the map's floor. It shows the marker only while the camera is locked. The
 * constructor registers the position-indicator display rule from the config's show flag.
 * refreshDisplayRule pushes that rule to the presenter after every new position, and release
 * clears host and presenter so later update calls return early.
 */
package com.quadarix.core;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * @exclude
 */
class PositionIndicator
{
    PositionIndicator(TileTaskMarker host, MPIMapConfig mapConfig) {
        mHost = host;
        mPresenter = mapConfig.getMapProvider().getPositionPresenter();
        applyVisibility(mapConfig.getShowUserPosition());
    }

    private void hidePosition() {
        updatePosition(null);
    }

    /**
     * A null result re-applies the last known position: opacity and visibility are recomputed, but
     * nothing is posted and the display rule is not refreshed; if no result was ever received,
     * nothing changes.
     */
    final void updatePosition(MPPositionResultInterface positionResult) {

        if (mHost == null) {
            return;
        }

        // The host is cast to MapControl.MapControlContext, and the state is read before the
        // presenter and position provider are checked.
        CameraTargetState state = ((MapControl.MapControlContext) mHost).getMapState();

        if (mPresenter == null || QuadaRix.getPositionProvider() == null) {
            return;
        }

        boolean isNewPosition = positionResult != null;
        mLastResult = positionResult != null ? positionResult : mLastResult;

        if (mLastResult == null) {
            return; // We have never positioned, don't update anything.
        }

        if (isNewPosition) {
            // Post a new position
            mPresenter.setPosition(positionResult);
        }

        // Set alpha based on the floor index of the position vs current floorIndex.
        int positionFloorIndex = (mLastResult.hasFloor()) ? mLastResult.getFloorIndex() : 0;
        // A result without a floor counts as floor 0; for example, a position on floor 2 while the
        // map shows floor 0 gives opacity 0.5, and floor 0 on floor 0 gives 1.
        int mapFloorIndex = state.getFloorIndex();

        if (positionFloorIndex == mapFloorIndex) {
            mPresenter.setMarkerOpacity(1);
        } else {
            mPresenter.setMarkerOpacity(0.5f);
        }

        // Visibility is recomputed on every call, so unlocking the camera hides the marker on the
        // next update even with no new position.
        mPresenter.setVisible(state.isCameraLocked());

        if (isNewPosition) {
            refreshDisplayRule();
        }
    }

    private TileTaskMarker mHost;
    private MPIPositionPresenter mPresenter;
    private MPPositionResultInterface mLastResult;

    /**
     * Posts hidePosition, which calls updatePosition(null), to the UI thread; nothing is posted
     * after release, without a map provider, or without a position provider.
     */
    final void requestUpdate() {

        if (mHost == null) {
            return;
        }

        if (((MapControl.MapControlContext) mHost).mapControl.getMapProvider() == null) {
            return;
        }

        if (QuadaRix.getPositionProvider() == null) {
            return;
        }

        // Refresh the marker from the last known position on the UI thread
        ThreadManager.postUi(this::hidePosition);
    }

    /**
     * Does nothing when the display rules reference has been cleared or the presenter is released.
     */
    void refreshDisplayRule() {
        Reference solutionRulesRef = QuadaRix.getInstance().getDisplayRulesRef();

        if (solutionRulesRef.get() != null) {
            DisplayRuleRegistry solutionRules = (DisplayRuleRegistry) solutionRulesRef.get();

            MPDisplayRule rule = solutionRules.getSolutionRule(MPSolutionDisplayRule.POSITION_INDICATOR);
            if (mPresenter != null) {
                mPresenter.updateDisplayRule(rule);
            }
        }
    }

    private void applyVisibility(Boolean showPositionInMapConfig) {
        DisplayRuleRegistry displayRules = (DisplayRuleRegistry) QuadaRix.getInstance().getDisplayRulesRef().get();

        if (displayRules != null) {
            WeakReference<MPDisplayRule> defaultRule = new WeakReference<>(displayRules.getDefaultRule());

            // A null show flag in the config counts as false, and the default rule is handed over
            // wrapped in a WeakReference.
            displayRules.addPositionIndicatorRule(defaultRule, showPositionInMapConfig != null && showPositionInMapConfig);
            refreshDisplayRule();
        }
    }

    /**
     * After this, updatePosition and requestUpdate return at their host check, and
     * refreshDisplayRule skips the presenter.
     */
    void release() {
        mHost = null;
        mPresenter = null;
    }
}
