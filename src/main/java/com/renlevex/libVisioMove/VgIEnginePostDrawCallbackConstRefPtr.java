/*
 * Wraps a native pointer to a post-draw callback held in swigCPtr, and each call forwards that
 * handle to libVisioMoveJNI, including ref, unref and getNbReferences. Constructors and getNull
 * give owned wrappers that delete frees once, while set and the callback accessors give non-owning
 * wrappers that free nothing when dropped.
 */
package com.renlevex.libVisioMove;

public class VgIEnginePostDrawCallbackConstRefPtr {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgIEnginePostDrawCallbackConstRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIEnginePostDrawCallbackConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIEnginePostDrawCallbackConstRefPtr getNull() {
    return new VgIEnginePostDrawCallbackConstRefPtr(libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_getNull(), true);
  }

  /**
   * A zero native result becomes null here and in get, whereas __ref__ below always wraps its
   * result, even zero.
   */
  public VgIEnginePostDrawCallback __deref__() {
    long cPtr = libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr___deref__(swigCPtr, this);
    return (cPtr == 0) ? null : new VgIEnginePostDrawCallback(cPtr, false);
  }

  public VgIEnginePostDrawCallback __ref__() {
    return new VgIEnginePostDrawCallback(libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr___ref__(swigCPtr, this), false);
  }

  /**
   * Ownership is cleared first and the handle zeroed after, so repeat calls or finalize after an
   * explicit call skip the native delete.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIEnginePostDrawCallbackConstRefPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public VgIEnginePostDrawCallback get() {
    long cPtr = libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgIEnginePostDrawCallback(cPtr, false);
  }

  public int getNbReferences() {
    return libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_getNbReferences(swigCPtr, this);
  }

  public boolean isValid() {
    return libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_isValid(swigCPtr, this);
  }

  public void ref() {
    libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_ref(swigCPtr, this);
  }

  /**
   * The returned wrapper does not own its native pointer, so letting it go leaves the native
   * object alone.
   */
  public VgIEnginePostDrawCallbackConstRefPtr set(VgIEnginePostDrawCallback pData) {
    return new VgIEnginePostDrawCallbackConstRefPtr(libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_set(swigCPtr, this, VgIEnginePostDrawCallback.getCPtr(pData), pData), false);
  }

  public int unref() {
    return libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_unref(swigCPtr, this);
  }

  public VgIEnginePostDrawCallbackConstRefPtr() {
    this(libVisioMoveJNI.new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_0(), true);
  }

  /**
   * A null pData is passed as handle 0.
   */
  public VgIEnginePostDrawCallbackConstRefPtr(VgIEnginePostDrawCallback pData) {
    this(libVisioMoveJNI.new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_1(VgIEnginePostDrawCallback.getCPtr(pData), pData), true);
  }

  /**
   * A null pOther is passed as handle 0; the new wrapper owns what the native constructor returns.
   */
  public VgIEnginePostDrawCallbackConstRefPtr(VgIEnginePostDrawCallbackConstRefPtr pOther) {
    this(libVisioMoveJNI.new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_2(VgIEnginePostDrawCallbackConstRefPtr.getCPtr(pOther), pOther), true);
  }

}
