/*
 * Wraps a native map from string keys to place color descriptors, holding its native pointer in
 * swigCPtr and passing it to libVisioMoveJNI for each map operation. swigCMemOwn decides whether
 * delete frees that native map. delete runs when called directly or from finalize.
 */
package com.renlevex.libVisioMove;

public class VgPlaceColorDescriptorMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VgPlaceColorDescriptorMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper, so callers can hand native code a zero pointer.
   */
  protected static long getCPtr(VgPlaceColorDescriptorMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void clear() {
    libVisioMoveJNI.VgPlaceColorDescriptorMap_clear(swigCPtr, this);
  }

  public void del(String key) {
    libVisioMoveJNI.VgPlaceColorDescriptorMap_del(swigCPtr, this, key);
  }

  /**
   * The ownership flag is cleared before freeing and the pointer is zeroed, so a second call, such
   * as finalize after an explicit delete, does nothing.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgPlaceColorDescriptorMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return libVisioMoveJNI.VgPlaceColorDescriptorMap_empty(swigCPtr, this);
  }

  @Override
  protected void finalize() {
    delete();
  }

  public VgPlaceColorDescriptor get(String key) {
    // The descriptor is wrapped with ownership false, so dropping it never frees the map's native
    // entry.
    return new VgPlaceColorDescriptor(libVisioMoveJNI.VgPlaceColorDescriptorMap_get(swigCPtr, this, key), false);
  }

  public boolean has_key(String key) {
    return libVisioMoveJNI.VgPlaceColorDescriptorMap_has_key(swigCPtr, this, key);
  }

  public void set(String key, VgPlaceColorDescriptor x) {
    libVisioMoveJNI.VgPlaceColorDescriptorMap_set(swigCPtr, this, key, VgPlaceColorDescriptor.getCPtr(x), x);
  }

  public long size() {
    return libVisioMoveJNI.VgPlaceColorDescriptorMap_size(swigCPtr, this);
  }

  public VgPlaceColorDescriptorMap() {
        // Maps created here are owned, so delete frees them.
        this(libVisioMoveJNI.new_VgPlaceColorDescriptorMap__SWIG_0(), true);
      }

  public VgPlaceColorDescriptorMap(VgPlaceColorDescriptorMap other) {
        // Builds a new owned native map from the other map's pointer.
        this(libVisioMoveJNI.new_VgPlaceColorDescriptorMap__SWIG_1(VgPlaceColorDescriptorMap.getCPtr(other), other), true);
      }

}
