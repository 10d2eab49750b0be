/*
 * Handle to an added tile overlay for visibility, cache clearing and removal.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public interface MPITileOverlay {
    void clearTileCache();

    boolean isVisible();

    void remove();

    void setVisible(boolean visible);
}
