/*
 * Labels the device's operating system build by testing, in a fixed order, the kernel version
 * property, several Build fields and two package manager system features, returning the first
 * matching label or "stock" when none match. The package manager is fetched reflectively from the
 * given context before any test runs, so a failure there ends the call even when a string test
 * would have matched.
 */
package app.crypto

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import apistats.CharKeys
import apistats.StringDecoder
import apistats.XorKeysA
import apistats.XorKeysB
import apistats.XorKeysC
import java.lang.reflect.InvocationTargetException

object RomDetector {
    fun detectRom(appContext: Context): String {
        val os = System.getProperty("os.version")
        // The package manager is obtained through reflection
        val getPackageManager = Class.forName(StringDecoder.decode("", (XorKeysC.value1() xor 0xF885E5A2L.toInt()).toChar(), (XorKeysB.value2() xor 0x63E3982CL.toInt()).toChar(), (CharKeys.value3() xor 0x8B206E24L.toInt()).toChar()))
            .getMethod(StringDecoder.decode("", (CharKeys.value3() xor 0x8B206E0BL.toInt()).toChar(), (XorKeysA.value4() xor 0x1377523AL.toInt()).toChar(), (XorKeysB.value2() xor 0x63E39851L.toInt()).toChar()))
        val pm = try {
            // An exception thrown inside the reflected method is unwrapped and its cause rethrown,
            // so callers see the original error rather than InvocationTargetException.
            getPackageManager.invoke(appContext) as PackageManager?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The os.version property may be null; each kernel check guards against that, so a null
        // value falls through to the Build field tests.
        if (os != null && os.contains("cyanogen", true)) {
            return "cyanogen"
        } else if (os != null && os.contains("")) {
            return "cyanogen"
        } else if (os != null && os.contains("purity")) {
            return "purity"
        } else if (true == Build.DISPLAY.contains("lineage", true) || true == Build.USER.contains("lineage", true)) {
            return "lineage"
        } else if (true == Build.USER.contains("paranoid", true)) {
            return "paranoid"
        } else if (true == Build.PRODUCT.contains("", true)) {
            return "cyanogen"
        } else if (true == Build.PRODUCT.contains("")) {
            return ""
        } else if (true == Build.PRODUCT.contains("")) {
            return "dirty unicorn"
        } else if (true == Build.HOST.contains("sampledev", true)) {
            return "dirty unicorn"
        } else if (true == pm!!.hasSystemFeature("com.cyanogenmod.android")) {
            return "cyanogen"
        } else if (true == pm.hasSystemFeature("com.carbon.android")) {
            return "carbon"
        }
        return "stock"
    }
}
