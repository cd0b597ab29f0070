/*
 * Pairs error and device info, each defaulting to a default-constructed instance.
 */
package com.brivotor.core.domain.model

class FirebaseCrashlytics(
    val errorInfo: ErrorInfo = ErrorInfo(),
    val deviceInfo: DeviceInfo = DeviceInfo()
)
