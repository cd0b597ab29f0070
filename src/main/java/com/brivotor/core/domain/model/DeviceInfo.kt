/*
 * Gathers device details: SDK level and model from Build, id and screen size from AppHelpers, plus
 * a fixed versionName. Each default is evaluated when an instance is built without that argument.
 */
package com.brivotor.core.domain.model

import app.helper.AppHelpers

class DeviceInfo(
    val versionName:String = "7.3.3",
    val deviceApi: String = android.os.Build.VERSION.SDK_INT.toString(),
    val deviceId: String = AppHelpers.getAndroidId(),
    val deviceModel: String= android.os.Build.MODEL,
    val deviceScrenSize:String =  AppHelpers.getScreenSize()
    )
