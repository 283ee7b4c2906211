// Stand-in for the device-intelligence SDK's EmulatorData model (com.belnevio.sse.models; a device
// SDK Maven Central does not serve): the emulator type found and the detector's score.
package com.belnevio.sse.models

class EmulatorData {
    var emulatorType: EmulatorType? = null
    var emulatorScore: Int = 0

    enum class EmulatorType { ANDROID_STUDIO, GENYMOTION, NOX_PLAYER, BLUE_STACKS }
}
