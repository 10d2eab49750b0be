/*
 * Wraps a native vector of layer reference pointers held by address in swigCPtr, passing that
 * address and this object to libVisioMoveJNI for every operation; swigCMemOwn decides whether
 * delete, also run from finalize, frees the native vector.
 */
package com.renlevex.libVisioMove;

/*     * Vector of VgLayer*.
     */
public class VgLayerVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected VgLayerVector(long cPtr,
			boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(VgLayerVector vgLayerVector) {
		// A null wrapper maps to the zero address, so native calls receive 0L instead of failing
		// here.
		return vgLayerVector == null ? 0L : vgLayerVector.swigCPtr;
	}

	public void add(VgLayerRefPtr _x) {
		libVisioMoveJNI.VgLayerVector_add(this.swigCPtr, this,
				VgLayerRefPtr.getCPtr(_x),
				_x);
	}

	public long capacity() {
		return libVisioMoveJNI.VgLayerVector_capacity(this.swigCPtr, this);
	}

	public void clear() {
		libVisioMoveJNI.VgLayerVector_clear(this.swigCPtr, this);
	}

	protected synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				// Clearing ownership before the native delete and then zeroing the pointer makes
				// later delete calls, such as the one from finalize, do nothing.
				this.swigCMemOwn = false;
				libVisioMoveJNI.delete_VgLayerVector(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public VgLayerRefPtr get(int _index) {
		// The element wrapper is created without ownership, so deleting it never frees memory that
		// the vector still holds.
		return new VgLayerRefPtr(libVisioMoveJNI.VgLayerVector_get(
				this.swigCPtr, this, _index), false);
	}

	public boolean isEmpty() {
		return libVisioMoveJNI.VgLayerVector_isEmpty(this.swigCPtr, this);
	}

	public void reserve(long _n) {
		libVisioMoveJNI.VgLayerVector_reserve(this.swigCPtr, this, _n);
	}

	public void set(int _index, VgLayerRefPtr _value) {
		libVisioMoveJNI.VgLayerVector_set(this.swigCPtr, this, _index,
				VgLayerRefPtr.getCPtr(_value),
				_value);
	}

	public long size() {
		return libVisioMoveJNI.VgLayerVector_size(this.swigCPtr, this);
	}

	public VgLayerVector() {
		this(libVisioMoveJNI.new_VgLayerVector__SWIG_0(), true);
	}

	public VgLayerVector(long _n) {
		this(libVisioMoveJNI.new_VgLayerVector__SWIG_1(_n), true);
	}
}
