/*
 * Holds the native address of a layout descriptor and, only when it owns that memory, frees it
 * once through delete or finalize.
 */
package com.renlevex.libVisioMove;

public class VgLayoutDescriptor {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected VgLayoutDescriptor(long cPtr,
			boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(VgLayoutDescriptor vgLayoutDescriptor) {
		return vgLayoutDescriptor == null ? 0L : vgLayoutDescriptor.swigCPtr;
	}

	protected synchronized void delete() {
		if (this.swigCPtr != 0L) {
			// Only owned memory is freed; a borrowed handle just forgets its address.
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				libVisioMoveJNI.delete_VgLayoutDescriptor(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}
}
