// Stand-in for the device-intelligence SDK's AccelerometerData model (com.belnevio; a device SDK
// Maven Central does not serve). Only its type is used: DeviceDataFields declares the
// accelerometer_gyro_data key with it.
package com.belnevio.sse.models

class AccelerometerData
