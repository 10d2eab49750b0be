package com.renlevex.libVisioMove;

import java.util.HashMap;
import java.util.Map;

/**
 * The type of a {@link VgIEvent}, as the native value the engine reports. One instance stands for
 * each value.
 */
public final class VgIEventType {
  private static final Map<Integer, VgIEventType> swigValues = new HashMap<>();
  private final int swigValue;

  private VgIEventType(int swigValue) {
    this.swigValue = swigValue;
  }

  public static synchronized VgIEventType swigToEnum(int swigValue) {
    return swigValues.computeIfAbsent(swigValue, VgIEventType::new);
  }

}
