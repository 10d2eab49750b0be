package com.teldelor.demo.interfaces

interface RequestPermissionListener {
    /**
     * Runs onFinish once writing to external storage is allowed.
     */
    fun requestWriteExternalPermission(onFinish: () -> Unit)
}
