/*
 * Builds one shared registry of typed data keys, where each DataIdentifier pairs a string key with
 * a Kotlin KType for the value stored under it. The outer static block registers 35 sensor,
 * location, malware and telephony keys. The nested IdentifierFields and LogFields add 7 identifier
 * keys and 23 JsonArray log keys to the same list, but only when each nested class is first
 * initialized, so the list's length depends on which classes have been touched. Every key is also
 * kept in a public static final field, and the getters on each INSTANCE return it. Each class also
 * keeps public int counters tested by parity arithmetic; from the values its static code assigns,
 * none of those branches is taken, and no getter's result depends on them.
 */
package apistats;

import android.location.Location;

import com.belnevio.MalwareLog;
import com.belnevio.sse.models.AccelerometerData;

import java.util.ArrayList;
import java.util.List;

import app.crypto.AccelerometerModel;
import app.crypto.DataIdentifier;
import app.crypto.DisplayInfo;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.json.JsonArray;

/**
 * The private constructor makes INSTANCE the only instance, and callers reach the getters through
 * it, though every getter reads only static fields.
 */
public final class DeviceDataFields {
    // Opaque-predicate counters; the checks that update them never change what is returned.
    public static int guardValue;
    /**
     * Has no initializer, so it starts at the default 0, and the parity tests that compare with it
     * see 0 against 0 until some branch writes it.
     */
    public static int guardExpected;
    public static int guardStep;
    /**
     * Set in the static block before any test reads it. A guardModulus of 0 would make each % on
     * the field throw ArithmeticException, and any odd guardStep keeps value * (value + step)
     * even, so the remainder stays 0.
     */
    public static int guardModulus;
    /**
     * Created before any key is registered, so INSTANCE exists even while the registration below
     * is still running.
     */
    public static final DeviceDataFields INSTANCE;
    /**
     * Holds every registered DataIdentifier in the order the three classes add them. It is an
     * ArrayList behind a raw List type, so nothing checks element types or rejects a second entry
     * with the same key.
     */
    private static final List fieldList;
    
    static {
        // The counters get their values ahead of the first parity test below; if the test ran
        // first, guardModulus would still be 0 and the % would throw.
        guardValue = 96;
        guardStep = 1;
        guardModulus = 2;
        INSTANCE = new DeviceDataFields();
        // Must exist before the first add below: getFieldList hands back this field as it is, so
        // an add on a null list would throw NullPointerException.
        fieldList = new ArrayList();
        // typeOf gives a non-nullable KType, so this key declares an AccelerometerModel that must
        // be present; keys built with nullableTypeOf declare that null is allowed.
        final KType type = Reflection.typeOf(AccelerometerModel.class);
        final DataIdentifier dataIdentifier2 = new DataIdentifier("accelerometer_snapshot", type);
        // Each registration goes through getFieldList rather than the field, so every add also
        // runs that method's parity tests; whatever those tests do, they return the same list.
        DeviceDataFields.getFieldList().add(dataIdentifier2);
        // A static initializer may assign a static final field declared further down. Each such
        // field gets exactly one assignment here, right after its entry is added.
        accelerometerSnapshot = dataIdentifier2;
        final int check1 = guardValue;
        // Worked case: guardValue is 96, so (1 + 96) * 96 = 9312, and 9312 % 2 = 0 equals
        // guardExpected's 0, so the branch is skipped. With step 1 this is a product of two
        // consecutive ints, one of them even, and int overflow wraps modulo 2^32 without changing
        // parity, so the remainder is 0 for any guardValue.
        if ((guardStep + check1) * check1 % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = 33;
        }
        final KType type2 = Reflection.typeOf(AccelerometerData.class);
        final DataIdentifier dataIdentifier3 = new DataIdentifier("accelerometer_gyro_data", type2);
        DeviceDataFields.getFieldList().add(dataIdentifier3);
        accelerometerGyroData = dataIdentifier3;
        // The raw List class plus an invariant projection of DisplayInfo forms the KType
        // List<DisplayInfo>, so this key holds a list of display descriptions, not a single one.
        final Class<List> clazz = List.class;
        final KTypeProjection.Companion companion = KTypeProjection.Companion;
        final KType type3 = Reflection.typeOf(clazz, companion.invariant(Reflection.typeOf(DisplayInfo.class)));
        final DataIdentifier dataIdentifier4 = new DataIdentifier("display_info", type3);
        DeviceDataFields.getFieldList().add(dataIdentifier4);
        displayInfo = dataIdentifier4;
        // Boolean.TYPE is the primitive boolean, so this key is a non-null Kotlin Boolean. The
        // flag keys further down use the boxed class with nullableTypeOf instead.
        final KType type4 = Reflection.typeOf(Boolean.TYPE);
        final DataIdentifier dataIdentifier5 = new DataIdentifier("frida_detected", type4);
        DeviceDataFields.getFieldList().add(dataIdentifier5);
        fridaDetected = dataIdentifier5;
        // Each of the four location keys uses a nullable Location type, so null is a legal value
        // for every one of them.
        final KType nullableTypeOf = Reflection.nullableTypeOf(Location.class);
        final DataIdentifier dataIdentifier6 = new DataIdentifier("location_last_known_gps", nullableTypeOf);
        DeviceDataFields.getFieldList().add(dataIdentifier6);
        locationLastKnownGps = dataIdentifier6;
        final KType nullableTypeOf2 = Reflection.nullableTypeOf(Location.class);
        final DataIdentifier dataIdentifier7 = new DataIdentifier("location_last_known_network", nullableTypeOf2);
        DeviceDataFields.getFieldList().add(dataIdentifier7);
        locationLastKnownNetwork = dataIdentifier7;
        final KType nullableTypeOf3 = Reflection.nullableTypeOf(Location.class);
        final DataIdentifier dataIdentifier8 = new DataIdentifier("location_polled_gps", nullableTypeOf3);
        DeviceDataFields.getFieldList().add(dataIdentifier8);
        locationPolledGps = dataIdentifier8;
        final KType nullableTypeOf4 = Reflection.nullableTypeOf(Location.class);
        final DataIdentifier dataIdentifier9 = new DataIdentifier("location_polled_network", nullableTypeOf4);
        DeviceDataFields.getFieldList().add(dataIdentifier9);
        locationPolledNetwork = dataIdentifier9;
        final KType type5 = Reflection.typeOf(MalwareLog.class);
        final DataIdentifier dataIdentifier10 = new DataIdentifier("malware_report", type5);
        DeviceDataFields.getFieldList().add(dataIdentifier10);
        malwareReport = dataIdentifier10;
        final KType type6 = Reflection.typeOf(String.class);
        final DataIdentifier dataIdentifier11 = new DataIdentifier("malware_sigfile_version", type6);
        DeviceDataFields.getFieldList().add(dataIdentifier11);
        malwareSigfileVersion = dataIdentifier11;
        // Reuses the Companion fetched for the display key to build List<String>; the list type
        // itself is non-null.
        final KType type7 = Reflection.typeOf(List.class, companion.invariant(Reflection.typeOf(String.class)));
        final DataIdentifier dataIdentifier12 = new DataIdentifier("telephone_numbers", type7);
        DeviceDataFields.getFieldList().add(dataIdentifier12);
        telephoneNumbers = dataIdentifier12;
        // The numeric cell keys use the nullable boxed Integer, so each may hold null, which a
        // primitive-based type could not.
        final KType nullableTypeOf5 = Reflection.nullableTypeOf(Integer.class);
        final DataIdentifier dataIdentifier13 = new DataIdentifier("cell_tower_id", nullableTypeOf5);
        DeviceDataFields.getFieldList().add(dataIdentifier13);
        cellTowerId = dataIdentifier13;
        final KType nullableTypeOf6 = Reflection.nullableTypeOf(Integer.class);
        final DataIdentifier dataIdentifier14 = new DataIdentifier("local_area_code", nullableTypeOf6);
        DeviceDataFields.getFieldList().add(dataIdentifier14);
        localAreaCode = dataIdentifier14;
        // Repeats the first test. No branch has run since then, so guardValue is still 96, and
        // 9312 % 2 = 0 still matches guardExpected's 0.
        final int check2 = guardValue;
        if ((guardStep + check2) * check2 % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = 70;
        }
        final KType nullableTypeOf7 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier15 = new DataIdentifier("mobile_country_code", nullableTypeOf7);
        DeviceDataFields.getFieldList().add(dataIdentifier15);
        mobileCountryCode = dataIdentifier15;
        final KType nullableTypeOf8 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier16 = new DataIdentifier("iso_country_code", nullableTypeOf8);
        DeviceDataFields.getFieldList().add(dataIdentifier16);
        isoCountryCode = dataIdentifier16;
        final int check3 = guardValue;
        // Compares with a literal 0 rather than guardExpected. The product is even for every int
        // guardValue, so the branch is skipped whatever guardExpected holds.
        if (check3 * (guardStep + check3) % guardModulus != 0) {
            guardValue = 9;
            guardExpected = guardResetValue();
        }
        // The KType is built before the test and used after it; the test touches only the
        // counters, so where it sits does not change the entry.
        final KType nullableTypeOf9 = Reflection.nullableTypeOf(String.class);
        final int check4 = guardValue;
        if ((guardStep + check4) * check4 % guardModulus != guardExpected) {
            guardValue = 9;
            guardExpected = 56;
        }
        final DataIdentifier dataIdentifier17 = new DataIdentifier("mobile_network_code", nullableTypeOf9);
        DeviceDataFields.getFieldList().add(dataIdentifier17);
        mobileNetworkCode = dataIdentifier17;
        final KType nullableTypeOf10 = Reflection.nullableTypeOf(Integer.class);
        final DataIdentifier dataIdentifier18 = new DataIdentifier("cell_tower_longitude", nullableTypeOf10);
        DeviceDataFields.getFieldList().add(dataIdentifier18);
        cellTowerLongitude = dataIdentifier18;
        final KType nullableTypeOf11 = Reflection.nullableTypeOf(Integer.class);
        final DataIdentifier dataIdentifier19 = new DataIdentifier("cell_tower_latitude", nullableTypeOf11);
        DeviceDataFields.getFieldList().add(dataIdentifier19);
        cellTowerLatitude = dataIdentifier19;
        final KType nullableTypeOf12 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier20 = new DataIdentifier("subscriber_id", nullableTypeOf12);
        DeviceDataFields.getFieldList().add(dataIdentifier20);
        subscriberId = dataIdentifier20;
        final KType nullableTypeOf13 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier21 = new DataIdentifier("network_type", nullableTypeOf13);
        DeviceDataFields.getFieldList().add(dataIdentifier21);
        networkType = dataIdentifier21;
        final int check5 = guardValue;
        if (check5 * (guardStep + check5) % guardModulus != 0) {
            guardValue = 9;
            guardExpected = guardResetValue();
        }
        final KType nullableTypeOf14 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier22 = new DataIdentifier("phone_type", nullableTypeOf14);
        DeviceDataFields.getFieldList().add(dataIdentifier22);
        final int check6 = guardValue;
        if (check6 * (guardStep + check6) % guardModulus != 0) {
            guardValue = 52;
            guardExpected = 76;
        }
        phoneType = dataIdentifier22;
        final KType nullableTypeOf15 = Reflection.nullableTypeOf(String.class);
        // Ignores guardValue and uses guardResetValue's 76: 76 * (1 + 76) = 5852 and 5852 % 2 = 0,
        // so constants alone fix the outcome.
        final int check7 = guardResetValue();
        if (check7 * (guardStep + check7) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = 66;
        }
        final DataIdentifier dataIdentifier23 = new DataIdentifier("sim_state", nullableTypeOf15);
        DeviceDataFields.getFieldList().add(dataIdentifier23);
        simState = dataIdentifier23;
        final KType nullableTypeOf16 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier24 = new DataIdentifier("network_name", nullableTypeOf16);
        DeviceDataFields.getFieldList().add(dataIdentifier24);
        networkName = dataIdentifier24;
        final KType nullableTypeOf17 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier25 = new DataIdentifier("group_identifier_level1", nullableTypeOf17);
        DeviceDataFields.getFieldList().add(dataIdentifier25);
        groupIdentifierLevel1 = dataIdentifier25;
        final KType nullableTypeOf18 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier26 = new DataIdentifier("mms_user_agent_profile", nullableTypeOf18);
        DeviceDataFields.getFieldList().add(dataIdentifier26);
        mmsUserAgentProfile = dataIdentifier26;
        final KType nullableTypeOf19 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier27 = new DataIdentifier("mms_user_agent", nullableTypeOf19);
        DeviceDataFields.getFieldList().add(dataIdentifier27);
        mmsUserAgent = dataIdentifier27;
        final KType nullableTypeOf20 = Reflection.nullableTypeOf(String.class);
        final DataIdentifier dataIdentifier28 = new DataIdentifier("network_country_iso", nullableTypeOf20);
        DeviceDataFields.getFieldList().add(dataIdentifier28);
        networkCountryIso = dataIdentifier28;
        final KType nullableTypeOf21 = Reflection.nullableTypeOf(Integer.class);
        final DataIdentifier dataIdentifier29 = new DataIdentifier("phone_count", nullableTypeOf21);
        DeviceDataFields.getFieldList().add(dataIdentifier29);
        phoneCount = dataIdentifier29;
        // These flag keys use the nullable boxed Boolean, so each admits true, false or null.
        final KType nullableTypeOf22 = Reflection.nullableTypeOf(Boolean.class);
        final DataIdentifier dataIdentifier30 = new DataIdentifier("has_icc_card", nullableTypeOf22);
        DeviceDataFields.getFieldList().add(dataIdentifier30);
        hasIccCard = dataIdentifier30;
        final KType nullableTypeOf23 = Reflection.nullableTypeOf(Boolean.class);
        final DataIdentifier dataIdentifier31 = new DataIdentifier("hearing_aid_compatible", nullableTypeOf23);
        DeviceDataFields.getFieldList().add(dataIdentifier31);
        hearingAidCompatible = dataIdentifier31;
        final KType nullableTypeOf24 = Reflection.nullableTypeOf(Boolean.class);
        final DataIdentifier dataIdentifier32 = new DataIdentifier("is_network_roaming", nullableTypeOf24);
        DeviceDataFields.getFieldList().add(dataIdentifier32);
        isNetworkRoaming = dataIdentifier32;
        final KType nullableTypeOf25 = Reflection.nullableTypeOf(Boolean.class);
        final DataIdentifier dataIdentifier33 = new DataIdentifier("is_sms_capable", nullableTypeOf25);
        DeviceDataFields.getFieldList().add(dataIdentifier33);
        isSmsCapable = dataIdentifier33;
        final KType nullableTypeOf26 = Reflection.nullableTypeOf(Boolean.class);
        final DataIdentifier dataIdentifier34 = new DataIdentifier("is_tty_mode_supported", nullableTypeOf26);
        DeviceDataFields.getFieldList().add(dataIdentifier34);
        isTtyModeSupported = dataIdentifier34;
        final KType nullableTypeOf27 = Reflection.nullableTypeOf(Boolean.class);
        final DataIdentifier dataIdentifier35 = new DataIdentifier("is_voice_capable", nullableTypeOf27);
        DeviceDataFields.getFieldList().add(dataIdentifier35);
        isVoiceCapable = dataIdentifier35;
        final KType nullableTypeOf28 = Reflection.nullableTypeOf(Boolean.class);
        final DataIdentifier dataIdentifier36 = new DataIdentifier("is_world_phone", nullableTypeOf28);
        DeviceDataFields.getFieldList().add(dataIdentifier36);
        // Last registration in this class. With only DeviceDataFields initialized, the shared list
        // now holds 35 entries, from accelerometer_snapshot to is_world_phone.
        isWorldPhone = dataIdentifier36;
    }
    
    /**
     * Each constant here is assigned once in the static block above. The order they are declared
     * in differs from their order in the shared list, which follows the registration sequence.
     */
    public static final DataIdentifier accelerometerSnapshot;
    public static final DataIdentifier accelerometerGyroData;
    public static final DataIdentifier locationPolledNetwork;
    public static final DataIdentifier locationPolledGps;
    public static final DataIdentifier locationLastKnownNetwork;
    public static final DataIdentifier locationLastKnownGps;
    public static final DataIdentifier malwareReport;
    public static final DataIdentifier malwareSigfileVersion;
    public static final DataIdentifier fridaDetected;
    public static final DataIdentifier displayInfo;
    public static final DataIdentifier telephoneNumbers;
    public static final DataIdentifier cellTowerId;
    public static final DataIdentifier localAreaCode;
    public static final DataIdentifier mobileCountryCode;
    public static final DataIdentifier isoCountryCode;
    public static final DataIdentifier mobileNetworkCode;
    public static final DataIdentifier cellTowerLongitude;
    public static final DataIdentifier cellTowerLatitude;
    public static final DataIdentifier subscriberId;
    public static final DataIdentifier networkType;
    public static final DataIdentifier phoneType;
    public static final DataIdentifier simState;
    public static final DataIdentifier networkName;
    public static final DataIdentifier groupIdentifierLevel1;
    public static final DataIdentifier mmsUserAgentProfile;
    public static final DataIdentifier mmsUserAgent;
    public static final DataIdentifier networkCountryIso;
    public static final DataIdentifier phoneCount;
    public static final DataIdentifier hasIccCard;
    public static final DataIdentifier hearingAidCompatible;
    public static final DataIdentifier isNetworkRoaming;
    public static final DataIdentifier isSmsCapable;
    public static final DataIdentifier isTtyModeSupported;
    public static final DataIdentifier isVoiceCapable;
    public static final DataIdentifier isWorldPhone;
    
    /**
     * Private, so the INSTANCE built in the static block is the only instance.
     */
    private DeviceDataFields() {
        super();
    }
    
    /**
     * The helpers below return fixed values that match the counters' setup: step 1, remainder 0,
     * reset 76 and modulus 2. Because they match, a test that mixes a helper call with a field
     * read gives the same result as one using fields alone.
     */
    public static int guardStepValue() {
        return 1;
    }
    
    public static int guardRemainder() {
        return 0;
    }
    
    /**
     * 76 is the value many branches would write. Like any int, it gives an even product with its
     * successor, so writing it keeps tests against 0 from being taken.
     */
    public static int guardResetValue() {
        return 76;
    }
    
    public static int guardModulusValue() {
        return 2;
    }
    
    /**
     * Returns the live shared list, not a copy, so an add or remove by any caller changes the
     * registry that every other user sees. The first test compares with guardRemainder's 0 and the
     * second with guardExpected; with the starting counters neither branch runs.
     */
    public static final List getFieldList() {
        final List list = DeviceDataFields.fieldList;
        final int value = guardValue;
        // The product is taken before the first branch can rewrite guardValue, so the second test
        // judges the old value: with 96 that is 9312 % 2 = 0.
        final int product = (guardStep + value) * value;
        final int modulus = guardModulusValue();
        final int current = guardValue;
        if ((guardStep + current) * current % guardModulusValue() != guardRemainder()) {
            guardValue = 19;
            guardExpected = guardResetValue();
        }
        if (product % modulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return list;
    }
    
    public final DataIdentifier getAccelerometerGyroData() {
        return DeviceDataFields.accelerometerGyroData;
    }
    
    /**
     * The key is read first, then nested tests run. If the outer branch were entered, anything the
     * inner one wrote would be replaced at once by 6 and 99. With guardValue 96 and guardExpected
     * 0, the outer test is skipped and nothing is written.
     */
    public final DataIdentifier getAccelerometerSnapshot() {
        final DataIdentifier result = DeviceDataFields.accelerometerSnapshot;
        final int value = guardValue;
        final int step = guardStep;
        final int modulus = guardModulus;
        if ((value + step) * value % modulus != guardExpected) {
            if ((step + value) * value % modulus != guardRemainder()) {
                guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            guardValue = 6;
            guardExpected = 99;
        }
        return result;
    }
    
    /**
     * The reset value 76 is captured before the inner test, so an entered outer branch would end
     * at 76 and 40 whatever the inner test did. With 96, the outer remainder 0 equals
     * guardExpected, so the method only returns cellTowerId.
     */
    public final DataIdentifier getCellTowerId() {
        final DataIdentifier result = DeviceDataFields.cellTowerId;
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            final int reset = guardResetValue();
            final int current = guardValue;
            if (current * (guardStep + current) % guardModulus != 0) {
                guardValue = 62;
                guardExpected = 3;
            }
            guardValue = reset;
            guardExpected = 40;
        }
        return result;
    }
    
    public final DataIdentifier getCellTowerLatitude() {
        return DeviceDataFields.cellTowerLatitude;
    }
    
    /**
     * guardStep is read once and used by both tests, while guardValue is read again for the
     * second. If the first branch had set 97, the second test would compute (1 + 97) * 97 = 9506,
     * which is still even.
     */
    public final DataIdentifier getCellTowerLongitude() {
        final DataIdentifier result = DeviceDataFields.cellTowerLongitude;
        final int value = guardValue;
        final int step = guardStep;
        if (value * (value + step) % guardModulus != 0) {
            guardValue = 97;
            guardExpected = 78;
        }
        final int current = guardValue;
        if ((step + current) * current % guardModulusValue() != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * The two tests sit on either side of the read of displayInfo and use the guardStepValue
     * helper instead of the field. The second reads guardValue again; starting from 96, both
     * remainders are 0.
     */
    public final DataIdentifier getDisplayInfo() {
        final int value = guardValue;
        if (value * (guardStepValue() + value) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = 60;
        }
        final DataIdentifier result = DeviceDataFields.displayInfo;
        if ((guardValue + guardStepValue()) * guardValue % guardModulus != guardExpected) {
            guardValue = 81;
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * A single test against guardExpected: 9312 % 2 = 0 matches 0. The key is read before the
     * test, so the value returned does not depend on the branch.
     */
    public final DataIdentifier getFridaDetected() {
        final DataIdentifier result = DeviceDataFields.fridaDetected;
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = 29;
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * sum is captured from guardValue before the first branch, so the second test multiplies the
     * old sum by the old value even if the first branch rewrote the counter. groupIdentifierLevel1
     * is read only at the return.
     */
    public final DataIdentifier getGroupIdentifierLevel1() {
        final int value = guardValue;
        final int step = guardStep;
        final int sum = value + step;
        if ((step + value) * value % guardModulus != guardRemainder()) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        if (sum * value % guardModulusValue() != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = 66;
        }
        return DeviceDataFields.groupIdentifierLevel1;
    }
    
    /**
     * Compares with a literal 0, so the branch that writes 90 is skipped for every guardValue
     * while guardStep is 1 and guardModulus is 2.
     */
    public final DataIdentifier getHasIccCard() {
        final DataIdentifier result = DeviceDataFields.hasIccCard;
        final int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 90;
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * The nested test runs only after guardValue becomes 98. 98 * 99 = 9702 is even, so on that
     * path the inner reset is skipped too, and the counters would end at 98 and 76.
     */
    public final DataIdentifier getHearingAidCompatible() {
        final DataIdentifier result = DeviceDataFields.hearingAidCompatible;
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = 98;
            guardExpected = guardResetValue();
            final int current = guardValue;
            if (current * (guardStep + current) % guardModulus != 0) {
                guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
        }
        return result;
    }
    
    /**
     * Both tests compare with 0, the outer one through guardModulusValue and the inner one through
     * the field. An entered outer branch would replace the inner's 7 and 65 with 76 and 19 before
     * returning.
     */
    public final DataIdentifier getIsNetworkRoaming() {
        final DataIdentifier result = DeviceDataFields.isNetworkRoaming;
        final int value = guardValue;
        if (value * (guardStep + value) % guardModulusValue() != 0) {
            final int current = guardValue;
            if (current * (guardStep + current) % guardModulus != 0) {
                guardValue = 7;
                guardExpected = 65;
            }
            guardValue = guardResetValue();
            guardExpected = 19;
        }
        return result;
    }
    
    /**
     * Like the roaming getter, except the outer test uses guardExpected. While that is 0 the
     * branch is skipped; if it were entered, the counters would end at 76 and 63 whatever the
     * inner test chose.
     */
    public final DataIdentifier getIsSmsCapable() {
        final DataIdentifier result = DeviceDataFields.isSmsCapable;
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulusValue() != guardExpected) {
            final int current = guardValue;
            if (current * (guardStep + current) % guardModulus != 0) {
                guardValue = 47;
                guardExpected = 9;
            }
            guardValue = guardResetValue();
            guardExpected = 63;
        }
        return result;
    }
    
    /**
     * The branch writing 22 and 71 depends on a product that is even for any guardValue, so the
     * method returns isTtyModeSupported without changing any state.
     */
    public final DataIdentifier getIsTtyModeSupported() {
        final int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 22;
            guardExpected = 71;
        }
        return DeviceDataFields.isTtyModeSupported;
    }
    
    /**
     * The second test uses only constants: (76 + 1) * 76 = 5852 leaves remainder 0, equal to
     * guardRemainder's 0, so it is skipped on every call whatever the counters hold.
     */
    public final DataIdentifier getIsVoiceCapable() {
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        final DataIdentifier result = DeviceDataFields.isVoiceCapable;
        if ((guardResetValue() + guardStepValue()) * guardResetValue() % guardModulus != guardRemainder()) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * If the first branch ran, both counters would be 76. The second test would then compare 77 *
     * 76 % 2 = 0 with 76 and set them to 93 and 76. From the starting values, neither branch runs.
     */
    public final DataIdentifier getIsWorldPhone() {
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        final DataIdentifier result = DeviceDataFields.isWorldPhone;
        final int current = guardValue;
        if ((guardStep + current) * current % guardModulusValue() != guardExpected) {
            guardValue = 93;
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * Runs the same test twice, reading guardValue fresh each time. Each branch writes 76 to both
     * counters, so after a taken first branch the second would compare 0 with 76 and run the same
     * reset again.
     */
    public final DataIdentifier getIsoCountryCode() {
        final DataIdentifier result = DeviceDataFields.isoCountryCode;
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        final int current = guardValue;
        if ((guardStep + current) * current % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * The outer test mixes the helpers for step and modulus with direct reads of guardValue. An
     * entered outer branch ends at 76 and 70, whatever the inner test chose.
     */
    public final DataIdentifier getLocalAreaCode() {
        final DataIdentifier result = DeviceDataFields.localAreaCode;
        if ((guardValue + guardStepValue()) * guardValue % guardModulusValue() != guardExpected) {
            final int value = guardValue;
            if ((guardStep + value) * value % guardModulus != guardRemainder()) {
                guardValue = 41;
                guardExpected = guardResetValue();
            }
            guardValue = guardResetValue();
            guardExpected = 70;
        }
        return result;
    }
    
    /**
     * If the outer test were taken, the inner one would compute (41 + 1) * 41 = 1722, remainder 0,
     * against the just-written 71; it would be taken too and leave 84 and 90. From 96, the outer
     * remainder matches guardRemainder, so the method just returns malwareReport.
     */
    public final DataIdentifier getMalwareReport() {
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardRemainder()) {
            guardValue = 41;
            guardExpected = 71;
            if ((41 + guardStepValue()) * guardValue % guardModulus != guardExpected) {
                guardValue = 84;
                guardExpected = 90;
            }
        }
        return DeviceDataFields.malwareReport;
    }
    
    /**
     * Both tests use only the constant 76, (76 + 1) * 76 % 2 = 0, so they depend on guardExpected
     * alone. With that at 0 neither runs; with any other value, the outer branch would leave 21
     * and 76.
     */
    public final DataIdentifier getMalwareSigfileVersion() {
        final DataIdentifier result = DeviceDataFields.malwareSigfileVersion;
        if ((guardResetValue() + guardStep) * guardResetValue() % guardModulus != guardExpected) {
            if ((guardResetValue() + guardStep) * guardResetValue() % guardModulus != guardExpected) {
                guardValue = 44;
                guardExpected = guardResetValue();
            }
            guardValue = 21;
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * product is built from the constant 76 before anything else and tested last against
     * guardRemainder's 0. 5852 % 2 = 0, so that branch is always skipped, and the first test
     * depends only on guardExpected being 0.
     */
    public final DataIdentifier getMobileCountryCode() {
        final int product = (guardResetValue() + guardStep) * guardResetValue();
        final int modulus = guardModulus;
        if ((guardValue + guardStepValue()) * guardValue % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        if (product % modulus != guardRemainder()) {
            guardValue = guardResetValue();
            guardExpected = 46;
        }
        return DeviceDataFields.mobileCountryCode;
    }
    
    /**
     * The inner test uses only constants, 5852 % 2 = 0 against 0, so it is never taken, and an
     * entered outer branch would leave both counters at 76.
     */
    public final DataIdentifier getMobileNetworkCode() {
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
            if ((guardResetValue() + guardStepValue()) * guardResetValue() % guardModulus != guardRemainder()) {
                guardValue = guardResetValue();
                guardExpected = 12;
            }
        }
        return DeviceDataFields.mobileNetworkCode;
    }
    
    /**
     * product comes from the value read before the first branch, so the second test checks the old
     * value even if the first rewrote guardValue to 76. Both compare with 0 and are skipped for
     * any int value.
     */
    public final DataIdentifier getMmsUserAgent() {
        final int value = guardValue;
        final int product = value * (guardStep + value);
        final int modulus = guardModulusValue();
        final int current = guardValue;
        if (current * (guardStep + current) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = 81;
        }
        if (product % modulus != 0) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return DeviceDataFields.mmsUserAgent;
    }
    
    /**
     * After an entered outer branch, the inner test would compare 77 * 76 % 2 = 0 with the new
     * guardExpected of 76. It would be taken and leave 94 and 76; from the starting counters, the
     * outer branch is skipped.
     */
    public final DataIdentifier getMmsUserAgentProfile() {
        final int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
            final int current = guardValue;
            if ((guardStep + current) * current % guardModulusValue() != guardExpected) {
                guardValue = 94;
                guardExpected = guardResetValue();
            }
        }
        return DeviceDataFields.mmsUserAgentProfile;
    }
    
    /**
     * step and modulus are captured once, and both tests compare the same remainder with 0. An
     * entered outer branch would end at 76 and 3.
     */
    public final DataIdentifier getNetworkCountryIso() {
        final DataIdentifier result = DeviceDataFields.networkCountryIso;
        final int value = guardValue;
        final int step = guardStep;
        final int modulus = guardModulus;
        if ((value + step) * value % modulus != 0) {
            if ((step + value) * value % modulus != guardRemainder()) {
                guardValue = 29;
                guardExpected = guardResetValue();
            }
            guardValue = guardResetValue();
            guardExpected = 3;
        }
        return result;
    }
    
    /**
     * remainder and expected are captured before either branch, so the second test uses the values
     * from before the first branch, not anything it wrote. Both tests evaluate the same
     * expression; with 96 and 0, each gives 0 == 0 and is skipped.
     */
    public final DataIdentifier getNetworkName() {
        final int value = guardValue;
        final int step = guardStep;
        final int modulus = guardModulus;
        final int remainder = (value + step) * value % modulus;
        final int expected = guardExpected;
        if ((step + value) * value % modulus != expected) {
            guardValue = guardResetValue();
            guardExpected = 3;
        }
        if (remainder != expected) {
            guardValue = 14;
            guardExpected = 28;
        }
        return DeviceDataFields.networkName;
    }
    
    /**
     * The outer test uses guardExpected and the inner the literal 0, both on the same captured
     * value. An entered outer branch would finish at 76 and 72.
     */
    public final DataIdentifier getNetworkType() {
        final DataIdentifier result = DeviceDataFields.networkType;
        final int value = guardValue;
        final int step = guardStep;
        final int modulus = guardModulus;
        if ((value + step) * value % modulus != guardExpected) {
            if (value * (step + value) % modulus != 0) {
                guardValue = 72;
                guardExpected = guardResetValue();
            }
            guardValue = guardResetValue();
            guardExpected = 72;
        }
        return result;
    }
    
    /**
     * Both tests compare with a literal 0 and read guardValue again between them. Writing 76 keeps
     * the product even (5852), so the second test is skipped even after a taken first one.
     */
    public final DataIdentifier getPhoneCount() {
        final int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        final int current = guardValue;
        if (current * (guardStep + current) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return DeviceDataFields.phoneCount;
    }
    
    /**
     * The inner test is on the literal 18: 18 * (1 + 18) = 342, remainder 0. So an entered outer
     * branch would leave 18 and 59 in place.
     */
    public final DataIdentifier getPhoneType() {
        final DataIdentifier result = DeviceDataFields.phoneType;
        final int value = guardValue;
        final int step = guardStep;
        final int modulus = guardModulus;
        if (value * (value + step) % modulus != 0) {
            guardValue = 18;
            guardExpected = 59;
            if (18 * (step + 18) % modulus != 0) {
                guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
        }
        return result;
    }
    
    /**
     * A taken first branch would leave guardValue at 76, and 76 * 77 = 5852 is even, so the second
     * branch, which writes 34, is skipped after it too.
     */
    public final DataIdentifier getSimState() {
        final DataIdentifier result = DeviceDataFields.simState;
        final int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = 14;
        }
        final int current = guardValue;
        if (current * (guardStep + current) % guardModulus != 0) {
            guardValue = 34;
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * If the outer test were taken, the inner one would compute (1 + 50) * 50 = 2550, remainder 0,
     * against the just-written 89, and reset both counters to 76.
     */
    public final DataIdentifier getSubscriberId() {
        final DataIdentifier result = DeviceDataFields.subscriberId;
        final int value = guardValue;
        final int step = guardStep;
        if ((value + step) * value % guardModulus != guardExpected) {
            guardValue = 50;
            guardExpected = 89;
            if ((step + 50) * 50 % guardModulusValue() != guardExpected) {
                guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
        }
        return result;
    }
    
    /**
     * The key is read between two tests that both compare with 0. Neither branch is taken for any
     * guardValue, and telephoneNumbers is returned as read.
     */
    public final DataIdentifier getTelephoneNumbers() {
        final int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        final DataIdentifier result = DeviceDataFields.telephoneNumbers;
        final int current = guardValue;
        if (current * (guardStep + current) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return result;
    }
    
    /**
     * Holds the device identifier keys, with counters separate from the outer class's. Its static
     * blocks run only when this class is first initialized. Their first getFieldList call
     * initializes DeviceDataFields if needed, so these 7 keys come after the outer 35 in the
     * shared list.
     */
    public static final class IdentifierFields
    {
        // Opaque-predicate counters; the checks that update them never change what is returned.
        public static int guardModulus;
        public static int guardStep;
        public static int guardValue;
        /**
         * Has no initializer, so it starts at 0, the value this class's tests are matched against.
         */
        public static int guardExpected;
        public static final IdentifierFields INSTANCE;
        
        static {
            // Runs before the second static block because static initializers execute in textual
            // order. That block's tests take % guardModulus, which would throw ArithmeticException
            // while the field is still 0.
            IdentifierFields.guardValue = 13;
            guardModulus = 2;
            guardStep = 1;
            INSTANCE = new IdentifierFields();
        }
        
        private IdentifierFields() {
            super();
        }
        
        /**
         * Each is assigned once in the second static block, where it is also appended to the outer
         * class's shared list.
         */
        public static final DataIdentifier idAfaToken;
        public static final DataIdentifier idAdvertising;
        public static final DataIdentifier idAndroidId;
        public static final DataIdentifier idAnomaly;
        public static final DataIdentifier idDrm;
        public static final DataIdentifier idGsf;
        public static final DataIdentifier idResilient;

        static {
            // Five of these keys use nullable String. id_anomaly and id_resilient use non-null
            // String, so only those two declare a value that must be present.
            final KType nullableTypeOf = Reflection.nullableTypeOf(String.class);
            final DataIdentifier dataIdentifier = new DataIdentifier("id_afa_token", nullableTypeOf);
            DeviceDataFields.getFieldList().add(dataIdentifier);
            idAfaToken = dataIdentifier;
            final KType nullableTypeOf2 = Reflection.nullableTypeOf(String.class);
            final DataIdentifier dataIdentifier2 = new DataIdentifier("id_advertising", nullableTypeOf2);
            DeviceDataFields.getFieldList().add(dataIdentifier2);
            idAdvertising = dataIdentifier2;
            final KType nullableTypeOf3 = Reflection.nullableTypeOf(String.class);
            final DataIdentifier dataIdentifier3 = new DataIdentifier("id_android_id", nullableTypeOf3);
            DeviceDataFields.getFieldList().add(dataIdentifier3);
            idAndroidId = dataIdentifier3;
            final KType type = Reflection.typeOf(String.class);
            final DataIdentifier dataIdentifier4 = new DataIdentifier("id_anomaly", type);
            DeviceDataFields.getFieldList().add(dataIdentifier4);
            idAnomaly = dataIdentifier4;
            final KType nullableTypeOf4 = Reflection.nullableTypeOf(String.class);
            final DataIdentifier dataIdentifier5 = new DataIdentifier("id_drm", nullableTypeOf4);
            // Inside this nested class, the unqualified guardResetValue resolves to this class's
            // own method, which returns 65. (65 + 1) * 65 = 4290 leaves remainder 0, matching
            // guardExpected's 0, so idDrm is added unaffected.
            if ((guardResetValue() + guardStep) * guardResetValue() % guardModulus != guardExpected) {
                IdentifierFields.guardValue = 60;
                guardExpected = 70;
            }
            DeviceDataFields.getFieldList().add(dataIdentifier5);
            idDrm = dataIdentifier5;
            final KType nullableTypeOf5 = Reflection.nullableTypeOf(String.class);
            final DataIdentifier dataIdentifier6 = new DataIdentifier("id_gsf", nullableTypeOf5);
            DeviceDataFields.getFieldList().add(dataIdentifier6);
            idGsf = dataIdentifier6;
            // guardValue is 13 here: 13 * 14 = 182 is even, so the branch writing 65 and 85 is
            // skipped.
            final int value = IdentifierFields.guardValue;
            if (value * (guardStep + value) % guardModulus != 0) {
                IdentifierFields.guardValue = guardResetValue();
                guardExpected = 85;
            }
            final KType type2 = Reflection.typeOf(String.class);
            final DataIdentifier dataIdentifier7 = new DataIdentifier("id_resilient", type2);
            // Once both classes are initialized, this add brings the shared list to 42 entries.
            DeviceDataFields.getFieldList().add(dataIdentifier7);
            idResilient = dataIdentifier7;
        }
        
        /**
         * These helpers return 2, 1 and 65. Only the reset value differs from the outer class's
         * 76, and unqualified calls inside this class resolve to these versions.
         */
        public static int guardModulusValue() {
            return 2;
        }
        
        public static int guardStepValue() {
            return 1;
        }
        
        public static int guardResetValue() {
            return 65;
        }
        
        /**
         * With guardValue 13, 182 % 2 = 0 skips the outer branch. Even if it were entered, the
         * inner test on 73 gives 73 * 74 = 5402, which is even, so 99 and 37 would not be written.
         */
        public final DataIdentifier getIdAdvertising() {
            final DataIdentifier result = IdentifierFields.idAdvertising;
            final int value = IdentifierFields.guardValue;
            if (value * (guardStep + value) % guardModulusValue() != 0) {
                IdentifierFields.guardValue = 73;
                guardExpected = 13;
                if (73 * (guardStep + 73) % guardModulus != 0) {
                    IdentifierFields.guardValue = 99;
                    guardExpected = 37;
                }
            }
            return result;
        }
        
        /**
         * product is captured before guardValue can change. An entered branch sets 45; its inner
         * test, 45 * 46 = 2070, is even and skipped, and the branch ends with guardExpected 66.
         */
        public final DataIdentifier getIdAfaToken() {
            final int product = (IdentifierFields.guardValue + guardStepValue()) * IdentifierFields.guardValue;
            final int modulus = IdentifierFields.guardModulus;
            if (product % modulus != guardExpected) {
                IdentifierFields.guardValue = 45;
                if (45 * (guardStep + 45) % modulus != 0) {
                    IdentifierFields.guardValue = 42;
                    guardExpected = guardResetValue();
                }
                guardExpected = 66;
            }
            return IdentifierFields.idAfaToken;
        }
        
        /**
         * 182 % 2 = 0 equals guardExpected's 0, so 8 and 2 are not written and idAndroidId is
         * returned.
         */
        public final DataIdentifier getIdAndroidId() {
            final DataIdentifier result = IdentifierFields.idAndroidId;
            final int value = IdentifierFields.guardValue;
            if ((guardStep + value) * value % guardModulus != guardExpected) {
                IdentifierFields.guardValue = 8;
                guardExpected = 2;
            }
            return result;
        }
        
        /**
         * remainder is captured before the first branch, so the second test uses the old value.
         * Both come from 13 * 14 = 182 and are 0.
         */
        public final DataIdentifier getIdAnomaly() {
            final int value = IdentifierFields.guardValue;
            final int step = IdentifierFields.guardStep;
            final int modulus = IdentifierFields.guardModulus;
            final int remainder = (value + step) * value % modulus;
            if (value * (step + value) % modulus != 0) {
                IdentifierFields.guardValue = 92;
                guardExpected = guardResetValue();
            }
            if (remainder != guardExpected) {
                IdentifierFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            return IdentifierFields.idAnomaly;
        }
        
        public final DataIdentifier getIdDrm() {
            return IdentifierFields.idDrm;
        }
        
        /**
         * reset holds 65 before the inner test. The inner test on 65 gives 4290, which is even, so
         * an entered outer branch would end with both counters at 65.
         */
        public final DataIdentifier getIdGsf() {
            final DataIdentifier result = IdentifierFields.idGsf;
            if ((IdentifierFields.guardValue + guardStepValue()) * IdentifierFields.guardValue % guardModulus != guardExpected) {
                IdentifierFields.guardValue = guardResetValue();
                final int reset = guardResetValue();
                final int current = IdentifierFields.guardValue;
                if (current * (guardStep + current) % guardModulus != 0) {
                    IdentifierFields.guardValue = guardResetValue();
                    guardExpected = 61;
                }
                guardExpected = reset;
            }
            return result;
        }
        
        /**
         * A single test on guardExpected. With 13 and 0 it is skipped, and idResilient is returned
         * as stored.
         */
        public final DataIdentifier getIdResilient() {
            final int value = IdentifierFields.guardValue;
            if ((guardStep + value) * value % guardModulus != guardExpected) {
                IdentifierFields.guardValue = 91;
                guardExpected = guardResetValue();
            }
            return IdentifierFields.idResilient;
        }
    }
    
    /**
     * Holds 23 log keys, each typed as a non-null JsonArray. They are added to the shared list
     * only on this class's first initialization, after the outer class's entries; with all three
     * classes initialized, the list holds 65 entries.
     */
    public static final class LogFields
    {
        // Opaque-predicate counters; the checks that update them never change what is returned.
        public static int guardStep = 1;
        public static int guardModulus = 2;
        public static int guardValue;
        /**
         * Has no initializer, so it starts at 0, the value the tests compare with.
         */
        public static int guardExpected;
        public static final LogFields INSTANCE;
        
        static {
            // 68 * 69 = 4692 is even, so every parity test in this class starts with remainder 0.
            LogFields.guardValue = 68;
            INSTANCE = new LogFields();
        }
        
        private LogFields() {
            super();
        }
        
        public static final DataIdentifier accelerometerLogs;
        public static final DataIdentifier appActivityHistoryLogs;
        public static final DataIdentifier augmentedDeviceInfoLogs;
        public static final DataIdentifier batteryInfoLogs;
        public static final DataIdentifier bluetoothInfoLogs;
        public static final DataIdentifier cameraInfoLogs;
        public static final DataIdentifier deviceAccessLogs;
        public static final DataIdentifier deviceInfoLogs;
        public static final DataIdentifier gpsLocationLogs;
        public static final DataIdentifier grantedPermissionsLogs;
        public static final DataIdentifier malwareInfoLogs;
        public static final DataIdentifier netDataUsageLogs;
        public static final DataIdentifier powerManagerLogs;
        public static final DataIdentifier pollingGpsLocationLogs;
        public static final DataIdentifier rootCheckLogs;
        public static final DataIdentifier rootDeepCheckLogs;
        public static final DataIdentifier screenLogs;
        public static final DataIdentifier spoofHistoryLogs;
        public static final DataIdentifier systemSettingsLogs;
        public static final DataIdentifier telephonyInfoLogs;
        public static final DataIdentifier whiteboxPolicyLogs;
        public static final DataIdentifier wifiConnectionLogs;
        public static final DataIdentifier wifiNeighborLogs;

        static {
            // Every log key uses the kotlinx.serialization JsonArray as its value type, so each
            // log is held as a JSON array rather than as a typed model.
            final KType type = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier = new DataIdentifier("accelerometer_logs", type);
            DeviceDataFields.getFieldList().add(dataIdentifier);
            accelerometerLogs = dataIdentifier;
            final KType type2 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier2 = new DataIdentifier("app_activity_history_logs", type2);
            DeviceDataFields.getFieldList().add(dataIdentifier2);
            appActivityHistoryLogs = dataIdentifier2;
            final KType type3 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier3 = new DataIdentifier("augmented_device_info_logs", type3);
            DeviceDataFields.getFieldList().add(dataIdentifier3);
            augmentedDeviceInfoLogs = dataIdentifier3;
            final KType type4 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier4 = new DataIdentifier("battery_info_logs", type4);
            DeviceDataFields.getFieldList().add(dataIdentifier4);
            batteryInfoLogs = dataIdentifier4;
            final KType type5 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier5 = new DataIdentifier("bluetooth_info_logs", type5);
            DeviceDataFields.getFieldList().add(dataIdentifier5);
            bluetoothInfoLogs = dataIdentifier5;
            final KType type6 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier6 = new DataIdentifier("camera_info_logs", type6);
            DeviceDataFields.getFieldList().add(dataIdentifier6);
            cameraInfoLogs = dataIdentifier6;
            final KType type7 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier7 = new DataIdentifier("device_access_logs", type7);
            DeviceDataFields.getFieldList().add(dataIdentifier7);
            deviceAccessLogs = dataIdentifier7;
            final KType type8 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier8 = new DataIdentifier("device_info_logs", type8);
            DeviceDataFields.getFieldList().add(dataIdentifier8);
            deviceInfoLogs = dataIdentifier8;
            final KType type9 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier9 = new DataIdentifier("gps_location_logs", type9);
            DeviceDataFields.getFieldList().add(dataIdentifier9);
            gpsLocationLogs = dataIdentifier9;
            final KType type10 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier10 = new DataIdentifier("polling_gps_location_logs", type10);
            // The list is fetched before the test and added to after it. The test changes only
            // counters, so polling_gps_location_logs lands right after gps_location_logs.
            final List list = DeviceDataFields.getFieldList();
            final int check1 = LogFields.guardValue;
            if (check1 * (guardStep + check1) % guardModulus != 0) {
                LogFields.guardValue = 56;
                guardExpected = guardResetValue();
            }
            list.add(dataIdentifier10);
            pollingGpsLocationLogs = dataIdentifier10;
            final KType type11 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier11 = new DataIdentifier("granted_permissions_logs", type11);
            DeviceDataFields.getFieldList().add(dataIdentifier11);
            grantedPermissionsLogs = dataIdentifier11;
            final KType type12 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier12 = new DataIdentifier("malware_info_logs", type12);
            DeviceDataFields.getFieldList().add(dataIdentifier12);
            malwareInfoLogs = dataIdentifier12;
            final KType type13 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier13 = new DataIdentifier("net_data_usage_logs", type13);
            DeviceDataFields.getFieldList().add(dataIdentifier13);
            netDataUsageLogs = dataIdentifier13;
            final KType type14 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier14 = new DataIdentifier("power_manager_logs", type14);
            DeviceDataFields.getFieldList().add(dataIdentifier14);
            powerManagerLogs = dataIdentifier14;
            final KType type15 = Reflection.typeOf(JsonArray.class);
            final int check2 = LogFields.guardValue;
            if (check2 * (guardStep + check2) % guardModulus != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            final DataIdentifier dataIdentifier15 = new DataIdentifier("root_check_logs", type15);
            DeviceDataFields.getFieldList().add(dataIdentifier15);
            rootCheckLogs = dataIdentifier15;
            final KType type16 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier16 = new DataIdentifier("root_deep_check_logs", type16);
            final int check3 = LogFields.guardValue;
            // Uses the guardModulusValue helper rather than the field; both give 2, so the outcome
            // is the same.
            if (check3 * (guardStep + check3) % guardModulusValue() != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            DeviceDataFields.getFieldList().add(dataIdentifier16);
            rootDeepCheckLogs = dataIdentifier16;
            final KType type17 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier17 = new DataIdentifier("screen_logs", type17);
            DeviceDataFields.getFieldList().add(dataIdentifier17);
            screenLogs = dataIdentifier17;
            final KType type18 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier18 = new DataIdentifier("spoof_history_logs", type18);
            DeviceDataFields.getFieldList().add(dataIdentifier18);
            final int check4 = LogFields.guardValue;
            // spoof_history_logs is already in the list when this test runs, and its field is
            // assigned afterwards. The test compares 4692 % 2 = 0 with guardExpected's 0 and is
            // skipped.
            if ((guardStep + check4) * check4 % guardModulus != guardExpected) {
                LogFields.guardValue = guardResetValue();
                guardExpected = 10;
            }
            spoofHistoryLogs = dataIdentifier18;
            final KType type19 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier19 = new DataIdentifier("system_settings_logs", type19);
            DeviceDataFields.getFieldList().add(dataIdentifier19);
            systemSettingsLogs = dataIdentifier19;
            final KType type20 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier20 = new DataIdentifier("telephony_info_logs", type20);
            DeviceDataFields.getFieldList().add(dataIdentifier20);
            final int check5 = LogFields.guardValue;
            if (check5 * (guardStep + check5) % guardModulus != 0) {
                LogFields.guardValue = 48;
                guardExpected = 3;
            }
            telephonyInfoLogs = dataIdentifier20;
            final KType type21 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier21 = new DataIdentifier("whitebox_policy_logs", type21);
            DeviceDataFields.getFieldList().add(dataIdentifier21);
            whiteboxPolicyLogs = dataIdentifier21;
            final KType type22 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier22 = new DataIdentifier("wifi_connection_logs", type22);
            DeviceDataFields.getFieldList().add(dataIdentifier22);
            wifiConnectionLogs = dataIdentifier22;
            final KType type23 = Reflection.typeOf(JsonArray.class);
            final DataIdentifier dataIdentifier23 = new DataIdentifier("wifi_neighbor_logs", type23);
            // The last registration: the shared list gains this class's 23rd log key.
            DeviceDataFields.getFieldList().add(dataIdentifier23);
            wifiNeighborLogs = dataIdentifier23;
        }
        
        /**
         * These helpers return 0, 2, 1 and 31. 31 * 32 = 992 is even, so writing this class's
         * reset value keeps tests against 0 from being taken.
         */
        public static int guardRemainder() {
            return 0;
        }
        
        public static int guardModulusValue() {
            return 2;
        }
        
        public static int guardStepValue() {
            return 1;
        }
        
        public static int guardResetValue() {
            return 31;
        }
        
        /**
         * Uses the helpers for step and modulus with direct reads of guardValue. 4692 % 2 = 0
         * matches 0, so accelerometerLogs is returned with no writes.
         */
        public final DataIdentifier getAccelerometerLogs() {
            if ((LogFields.guardValue + guardStepValue()) * LogFields.guardValue % guardModulusValue() != guardExpected) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            return LogFields.accelerometerLogs;
        }
        
        /**
         * An entered branch would set 99 and 31; from 68 and 0 it is skipped.
         */
        public final DataIdentifier getBatteryInfoLogs() {
            final DataIdentifier result = LogFields.batteryInfoLogs;
            final int value = LogFields.guardValue;
            if ((guardStep + value) * value % guardModulus != guardExpected) {
                LogFields.guardValue = 99;
                guardExpected = guardResetValue();
            }
            return result;
        }
        
        /**
         * The second test reads guardValue again after the first. A taken first branch writes 31
         * to both counters, so the second would then compare 992 % 2 = 0 with 31 and run the same
         * reset again.
         */
        public final DataIdentifier getBluetoothInfoLogs() {
            final DataIdentifier result = LogFields.bluetoothInfoLogs;
            final int value = LogFields.guardValue;
            if ((guardStep + value) * value % guardModulus != guardRemainder()) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            final int current = LogFields.guardValue;
            if ((guardStep + current) * current % guardModulus != guardExpected) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            return result;
        }
        
        /**
         * product comes from the value read before the first branch. Both tests compare with 0 and
         * are skipped for any guardValue.
         */
        public final DataIdentifier getCameraInfoLogs() {
            final int value = LogFields.guardValue;
            final int step = LogFields.guardStep;
            final int product = (value + step) * value;
            final int modulus = LogFields.guardModulus;
            if (value * (step + value) % modulus != 0) {
                LogFields.guardValue = 53;
                guardExpected = 77;
            }
            if (product % modulus != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            return LogFields.cameraInfoLogs;
        }
        
        /**
         * Compares with a literal 0, so the branch writing 6 is skipped for any guardValue, and
         * deviceInfoLogs is returned as read.
         */
        public final DataIdentifier getDeviceInfoLogs() {
            final DataIdentifier result = LogFields.deviceInfoLogs;
            final int value = LogFields.guardValue;
            if (value * (guardStep + value) % guardModulus != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = 6;
            }
            return result;
        }
        
        /**
         * Same shape as the device-info getter: the even product keeps the branch writing 27 from
         * running.
         */
        public final DataIdentifier getGrantedPermissionsLogs() {
            final DataIdentifier result = LogFields.grantedPermissionsLogs;
            final int value = LogFields.guardValue;
            if (value * (guardStep + value) % guardModulus != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = 27;
            }
            return result;
        }
        
        /**
         * An entered outer branch sets 37, and 37 * (1 + 37) = 1406 is even, so the inner reset
         * would be skipped, leaving 37 and 31.
         */
        public final DataIdentifier getMalwareInfoLogs() {
            final DataIdentifier result = LogFields.malwareInfoLogs;
            final int value = LogFields.guardValue;
            if (value * (guardStep + value) % guardModulus != 0) {
                LogFields.guardValue = 37;
                guardExpected = guardResetValue();
                final int current = LogFields.guardValue;
                if (current * (guardStepValue() + current) % guardModulusValue() != 0) {
                    LogFields.guardValue = guardResetValue();
                    guardExpected = guardResetValue();
                }
            }
            return result;
        }
        
        public final DataIdentifier getNetDataUsageLogs() {
            return LogFields.netDataUsageLogs;
        }
        
        /**
         * Compares 4692 % 2 = 0 with guardExpected; while that is 0, 57 and 8 are not written.
         */
        public final DataIdentifier getPowerManagerLogs() {
            final int value = LogFields.guardValue;
            if ((guardStep + value) * value % guardModulus != guardExpected) {
                LogFields.guardValue = 57;
                guardExpected = 8;
            }
            return LogFields.powerManagerLogs;
        }
        
        /**
         * Tests against a literal 0, so rootCheckLogs is returned without the branch writing 31
         * and 57.
         */
        public final DataIdentifier getRootCheckLogs() {
            final DataIdentifier result = LogFields.rootCheckLogs;
            final int value = LogFields.guardValue;
            if (value * (guardStep + value) % guardModulus != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = 57;
            }
            return result;
        }
        
        /**
         * The second test multiplies the captured value plus step by a fresh read of guardValue.
         * That is a product of consecutive ints only while guardValue is unchanged, as it is when
         * the first branch is skipped: 69 * 68 = 4692, remainder 0.
         */
        public final DataIdentifier getRootDeepCheckLogs() {
            final DataIdentifier result = LogFields.rootDeepCheckLogs;
            final int value = LogFields.guardValue;
            final int step = LogFields.guardStep;
            if ((guardStepValue() + value) * value % guardModulus != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            if ((value + step) * LogFields.guardValue % guardModulus != guardExpected) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            return result;
        }
        
        /**
         * The key is read between the two tests. A taken first branch would leave 31, and 31 * 32
         * = 992 keeps the second test, against 0, from being taken.
         */
        public final DataIdentifier getScreenLogs() {
            final int value = LogFields.guardValue;
            if ((guardStep + value) * value % guardModulusValue() != guardExpected) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            final DataIdentifier result = LogFields.screenLogs;
            final int current = LogFields.guardValue;
            if (current * (guardStep + current) % guardModulusValue() != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            return result;
        }
        
        /**
         * remainder and expected are captured before the first branch, so the second test ignores
         * what the first wrote. From 68 and 0, both are skipped.
         */
        public final DataIdentifier getSystemSettingsLogs() {
            final DataIdentifier result = LogFields.systemSettingsLogs;
            final int value = LogFields.guardValue;
            final int step = LogFields.guardStep;
            final int modulus = LogFields.guardModulus;
            final int remainder = (value + step) * value % modulus;
            final int expected = LogFields.guardExpected;
            if (value * (step + value) % modulus != 0) {
                LogFields.guardValue = guardResetValue();
                LogFields.guardExpected = guardResetValue();
            }
            if (remainder != expected) {
                LogFields.guardValue = guardResetValue();
                LogFields.guardExpected = 26;
            }
            return result;
        }
        
        /**
         * Uses the guardStepValue helper with the guardModulus field. 4692 % 2 = 0, so
         * telephonyInfoLogs is returned directly.
         */
        public final DataIdentifier getTelephonyInfoLogs() {
            final DataIdentifier result = LogFields.telephonyInfoLogs;
            final int value = LogFields.guardValue;
            if (value * (guardStepValue() + value) % guardModulus != 0) {
                LogFields.guardValue = guardResetValue();
                guardExpected = guardResetValue();
            }
            return result;
        }
    }
}
