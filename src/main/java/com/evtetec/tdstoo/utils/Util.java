/*
 * Collects static helpers used across the app: date parsing and formatting against fixed patterns,
 * address and payment text building, and device, resource and intent utilities. The address
 * formatters pass their street lines through addressSingleLine, so blank or repeated lines are
 * dropped the same way in each of them. Payment text from formatPayment and formatNonCCPayment is
 * an HTML fragment joined with <br>, suited to getParsedTextFromHtml. buildPaymentCardNone
 * combines the profile's primary card with the basket's shipping address. No mutable state is
 * shared: every field is static final and each SimpleDateFormat is created per call.
 */
package com.evtetec.tdstoo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LongSparseArray;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.domain.model.IAddress;
import com.evtetec.tdstoo.managers.models.BasicOneIdState;
import com.evtetec.tdstoo.managers.models.RegistrationState;
import com.evtetec.tdstoo.network.models.AuthResponse;
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSPaymentCard;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.roottools.RootShell;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.resources.StringResources;

@SuppressWarnings("unused")
@Instrumented
public class Util {
    private static final String CC_DATE_FORMAT = "MM/yy";
    /**
     * The 'Z' is quoted, so a trailing Z is matched as literal text rather than read as a zone
     * offset, and the time is interpreted in the default time zone.
     */
    public static final String CONFIG_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Nine placeholders filled by formatPayment in this order: brand, last four digits, first
     * name, last name, street line, city, state, zip and email, with <br> separating the lines for
     * HTML rendering.
     */
    private static final String FORMAT_PAYMENT = "%s (****%s)<br>%s %s<br>%s, %s, %s %s<br>%s";
    public static final String DATE_FORMAT_FLEX = "M/d/yyyy";
    public static final String FORMAT_TWO_STRINGS = "%s\n%s";
    public static final String SINGLE_SPACE = " ";
    public static final String ELLIPSIZE = "...";
    private static final String TERMS_ALERT_DATE_FORMAT = "MMMM dd, yyyy";
    public static final String TAG = "Util";
    /**
     * Compared in checkForOneIDForceLogOut against elapsed milliseconds.
     */
    static final long oneIDForceLogoutTimeLimit = 84900;
    static final String DEFAULT_ORDER_NUMBER_FORMAT = "#%s";

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isArrayNullOrEmpty(List list) {
        return list == null

                || list.isEmpty()

                ;

    }

    /**
     * Reformats a CONFIG_DATE_FORMAT timestamp into full month name, two-digit day and four-digit
     * year in the default locale; on a ParseException it logs and returns the empty string.
     */
    public static String formatTermsConditionsDate(String date) {
        String convertedDate = "";
        SimpleDateFormat format = new SimpleDateFormat(CONFIG_DATE_FORMAT, Locale
                .getDefault());
        SimpleDateFormat convertFormat = new SimpleDateFormat(TERMS_ALERT_DATE_FORMAT, Locale
                .getDefault());
        try {
            convertedDate = convertFormat.format(Objects.requireNonNull(format.parse(date)));
        } catch (ParseException e) {
            LogInstrumentation.e(TAG, Objects.requireNonNull(e.getMessage()));
        }

        return convertedDate;
    }

    public static boolean isDateValid(String date) {
        boolean isValid = true;
        SimpleDateFormat inputFormat = new SimpleDateFormat(CONFIG_DATE_FORMAT, Locale
                .getDefault());
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year, so only well-formed timestamps count as valid.
        inputFormat.setLenient(false);
        try {
            inputFormat.parse(date);
        } catch (ParseException e) {
            isValid = false;
        }
        return isValid;
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
                .matches();
    }

    /**
     * A path starting with the site URL or with "http" (which also covers "https") is returned as
     * is; otherwise it is appended to the site URL with exactly one slash, so "shop/item" and
     * "/shop/item" both become mainUrl + "/shop/item".
     */
    public static String mWebSiteURLLinkWithCanonicalPath(EnvironmentConfiguration environmentConfiguration, String canonicalPath) {
        String mainUrl = environmentConfiguration.getWebSiteUrl();

        if (canonicalPath.startsWith(mainUrl) || canonicalPath.startsWith("http")) {
            return canonicalPath;
        } else {
            if (canonicalPath.startsWith("/")) {
                return mainUrl + canonicalPath;
            } else {
                return mainUrl + "/" + canonicalPath;
            }
        }
    }

    public static boolean isRegisteredUserEvent(BasicOneIdState event) {

        // True only for a logged-in event whose registration state is the UserRegistered
        // singleton, compared by identity.
        return event instanceof BasicOneIdState.OnLoggedIn
                && ((BasicOneIdState.OnLoggedIn) event).getRegisteredState() == RegistrationState.UserRegistered.INSTANCE;
    }

    public static Spanned getParsedTextFromHtml(String text) {
        // Empty or null text yields an empty Spanned without calling Html.fromHtml.
        return TextUtils.isEmpty(text) ? new SpannableStringBuilder() : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String formatOrderNumber(String orderNumber) {
        // Prefixes a hash sign, so "123" becomes "#123"; Locale.US keeps the output independent of
        // the device locale.
        return String.format(Locale.US, DEFAULT_ORDER_NUMBER_FORMAT, orderNumber);
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A single 100 ms pulse at the device's default amplitude.
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public static boolean checkForOneIDForceLogOut(long oneIDLoginTime)
    {
        LogInstrumentation.i("TAG", "lastOneIDLoginTime: " + oneIDLoginTime);
        // True once more than oneIDForceLogoutTimeLimit milliseconds have passed since
        // oneIDLoginTime; a login time of zero therefore always reports true.
        return oneIDForceLogoutTimeLimit < (System.currentTimeMillis() - oneIDLoginTime);
    }

    /**
     * Open keyboard.
     * @param editText EditText
     */
    public static void showKeyBoardOnEditText(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Looks up a string resource by its entry name in the app's own package; getIdentifier returns
     * 0 when no such resource exists, which is mapped to the empty string.
     */
    public static String getStringByName(String string, Context context) {
        int resourceId = context.getResources()
                .getIdentifier(string, "string", context.getPackageName());
        return (resourceId == 0) ? "" : context.getString(resourceId);
    }

    /**
     * Linear scan that matches only a value that is the same object as the argument (==), so an
     * equal but distinct value yields null; with several matching entries, which key is returned
     * depends on HashMap iteration order.
     */
    public static <K, V> K findKeyUsingValue(HashMap<K, V> hashMap, V value) {
        for (Map.Entry<K, V> entry : hashMap.entrySet()) {
            if (value == entry.getValue()) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Builds a pattern of optional digits, so trailing zeros are dropped: 3.14159 with 2 places
     * gives "3.14" and 3.0 gives "3"; DecimalFormat rounds half-even by default and uses the
     * default locale's decimal separator.
     */
    public static String roundDecimalFormat(final double value, int decimalPlaces) {
        String decimalFormat = buildDecimalFormat(decimalPlaces);
        DecimalFormat decimalFormat2 = new DecimalFormat(decimalFormat);
        return decimalFormat2.format(value);
    }

    public static double getTotalTimeSeconds(long startTime) {
        // Elapsed milliseconds become seconds as a float, then are rounded half-up to two
        // decimals, so 1234 ms gives 1.23.
        float result = (float) (System.currentTimeMillis() - startTime) / 1000;
        BigDecimal bigDecimal = new BigDecimal(result);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    private static String buildDecimalFormat(int decimalPlaces) {
        // Starts from "#." and adds one optional digit per place, so zero places gives "#." and
        // the value prints with no fraction digits.
        final StringBuilder builder = new StringBuilder("#".concat("."));
        for (int i = 0; i < decimalPlaces; i++) {
            builder.append("#");
        }
        return builder.toString();
    }


    public static <C> List<C> asList(final LongSparseArray<C> sparseArray) {
        // A null array returns null rather than an empty list.
        if (sparseArray == null)
            return null;
        final List<C> aList = new ArrayList<>(sparseArray.size());
        // Values are copied in index order, which for LongSparseArray is ascending key order.
        for (int i = 0; i < sparseArray.size(); i++) {
            aList.add(sparseArray.valueAt(i));
        }
        return aList;
    }

    public static boolean isDeviceRooted() {
        // Short-circuits, so the file probe and the shell check run only when the earlier checks
        // report false.
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

    private static boolean checkRootMethod1() {
        String buildTags = android.os.Build.TAGS;
        // Looks for "test-keys" in the build tags string.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean checkRootMethod2() {
        // Reports true as soon as any one of these fixed su or Superuser paths exists.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkRootMethod3() {
        // Delegates entirely to RootShell.isRootAvailable.
        if (RootShell.isRootAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Formate Auth Response
     *
     * @param authResponse AuthResponse
     * @return String
     */
    public static String formatAuthzToken(final AuthResponse authResponse) {
        // Joins the token type and access token with a single space.
        return String.format("%s %s", authResponse.getTokenType(), authResponse.getAccessToken());
    }

    public static void sendEmail(Context contextScope, String msg) {
        Intent i = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; recipient and
        // subject come from string resources and the body is msg.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{contextScope.getString(StringResources.about_email)});
        i.putExtra(Intent.EXTRA_SUBJECT, contextScope.getString(StringResources.about_info));
        i.putExtra(Intent.EXTRA_TEXT, msg);
        contextScope.startActivity(i);
    }

    public static String getEllipsizeEndText(String str, int maxChar) {
        // Returns the input unchanged when it is empty, shorter than maxChar, or maxChar is not
        // positive; otherwise it keeps maxChar characters and appends "...", so ("abcdef", 4)
        // gives "abcd..." and a string exactly maxChar long also gets the ellipsis.
        if (TextUtils.isEmpty(str) || str.length() < maxChar || maxChar <= 0) return str;
        return str.substring(0, maxChar).concat(ELLIPSIZE);
    }

    /**
     * Get devices IP Address
     *
     * @return String
     */
    public static String getIpAddress() {
        try {
            // Returns the first non-loopback address in interface enumeration order, which may be
            // IPv4 or IPv6; with none found or on any exception the result is the empty string.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            LogInstrumentation.e("IP Address", ex.toString());
        }
        return "";
    }

    public static DTSSPaymentCard getPrimaryPaymentCard(UserProfile userProfile) {
        return userProfile.getPrimaryPaymentCard();
    }

    /**
     * Formats an address with the address lines separated by a comma. Also handles blank/null address line values.
     *
     * @param addressLine1 String - Address line 1
     * @param addressLine2 String - Address line 2
     * @param addressLine3 String - Address line 3
     * @return String - single line address
     */
    public static String addressSingleLine(String addressLine1, String addressLine2, String addressLine3) {
        String singleLineAddress = addressLine1;

        if (!TextUtils.isEmpty(addressLine2) && !addressLine2.equals(addressLine1)) {
            singleLineAddress = singleLineAddress.concat(", ").concat(addressLine2);
        }

        if (!TextUtils.isEmpty(addressLine3) && !addressLine3.equals(addressLine1) && !addressLine3.equals(addressLine2)) {
            singleLineAddress = singleLineAddress.concat(", ").concat(addressLine3);
        }

        return singleLineAddress;
    }

    public static String formatNonCCPayment(DTSSPaymentCard primaryPaymentCard, DTSSPaymentCard disneyGiftCard, Context context){
        String payment = "";
        // The primary card takes precedence over the gift card; with neither present the result is
        // empty.
        if(primaryPaymentCard != null) {
            payment = String.format("%s<br>(****%s)<br>", context.getString(StringResources.disney_rewards_card), primaryPaymentCard.getLast4CardNumber());
        }else if(disneyGiftCard != null) {
            payment = String.format("%s<br>(%s****)<br>", context.getString(StringResources.disney_gift_card), disneyGiftCard.getGiftCardNumberFormatted());
        }
        return payment;
    }

    /**
     * format single string for given address
     *
     * @param address Address
     * @return String Address
     */
    public static String formatAddress(final Address address) {
        if (address == null) {
            return "";
        }
        return String.format("%s %s\n%s \n%s, %s %s",
                address.getFirstName(),
                address.getLastName(),
                addressSingleLine(address.getAddress1(), address.getAddress2(), ""),
                address.getCity(),
                address.getState(),
                address.getZipCode());
    }

    /**
     * format single string for given address
     *
     * @param address IAddress
     * @return String Address
     */
    public static String formatAddressRecommendation(final IAddress address) {
        if (address == null) {
            return "";
        }
        // Same as formatAddress(Address) but without the name line.
        return String.format("%s\n%s, %s %s",
                addressSingleLine(address.getAddress1(), address.getAddress2(), ""),
                address.getCity(),
                address.getState(),
                address.getZipCode());
    }

    /**
     * format single string for given address
     *
     * @param firstName String
     * @param lastName  String
     * @param address1  String
     * @param address2  String
     * @param address3  String
     * @param city      String
     * @param state     String
     * @param zip       String
     * @return String Address
     */
    public static String formatAddressWithOwner(String firstName, String lastName, String address1, String address2, String address3, String city, String state, String zip) {
        // Name on the first line, deduplicated street line on the second, city, state and zip on
        // the third.
        return String.format("%s %s\n%s\n%s, %s %s", firstName, lastName, addressSingleLine(address1, address2, address3), city, state, zip);
    }

    /**
     * format single string for given address
     *
     * @param address1 String
     * @param address2 String
     * @param address3 String
     * @param city     String
     * @param state    String
     * @param zip      String
     * @return String Address
     */
    public static String formatAddress(String address1, String address2, String address3, String city, String state, String zip) {
        // Unlike the other formatters, this one drops the comma before an empty state and the
        // space before an empty zip by way of citySingleLine.
        return String.format(FORMAT_TWO_STRINGS, addressSingleLine(address1, address2, address3), citySingleLine(city, state, zip));
    }

    public static String addressMultiLine(String addr1, String addr2, String addr3) {
        String adds = addr1;
        if (addr2 != null && !addr2.isEmpty()) {
            adds = adds + "\n" + addr2;
        }
        if (addr3 != null && !addr3.isEmpty()) {
            adds = adds + "\n" + addr3;
        }
        return adds;
    }

    /**
     * format single string for given address
     *
     * @param address Address
     * @return String Address
     */
    public static String formatUseShippingAddress(final Address address) {
        if (address == null) {
            return "";
        }
        return String.format("%s\n%s, %s %s",
                addressSingleLine(address.getAddress1(), address.getAddress2(), ""),
                address.getCity(),
                address.getState(),
                address.getZipCode());
    }

    public static String citySingleLine(String city, String state, String zip) {
        // The state is preceded by a comma and the zip by a space, each only when present, so
        // ("City", "ST", "12345") gives "City, ST 12345".
        StringBuilder sb = new StringBuilder(city);
        if (!TextUtils.isEmpty(state)) {
            sb.append(", ").append(state);
        }

        if (!TextUtils.isEmpty(zip)) {
            sb.append(SINGLE_SPACE).append(zip);
        }
        return sb.toString();
    }

    /**
     * format single string
     *
     * @param date Date
     * @return String
     */
    public static String formatDate(final Date date) {
        // No locale is passed, so digits follow the default locale.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        return dateFormat.format(date);
    }

    /**
     * format single string
     *
     * @param month Int
     * @param year  Int
     * @return String
     */
    public static String formatDateForCC(final int month, final int year) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1; pinning the day to 1 keeps a short
        // month from rolling over when today is a late day, so month 3 of a year ending in 27
        // gives "03/27".
        calendar.set(year, month - 1, 1);
        return (new SimpleDateFormat(CC_DATE_FORMAT, Locale.getDefault()).format(calendar.getTime()));
    }

    /**
     * get Address
     *
     * @param profile UserProfile?
     * @param basket  OcapiBasket
     *
     * @return Address
     */
    private static Address getAddressToPaymentNone(final UserProfile profile, OcapiBasket basket) {
        final DTSSPaymentCard dtssPaymentCard = getPrimaryPaymentCard(profile);
        Address shippingAddress = basket.getShippingAddress();
        String externalAddressBookId = shippingAddress.getExternalAddressBookId();
        String country = shippingAddress.getCountry();
        // The primary card's address is used only when the card exists and reports a valid
        // address; otherwise a new Address carries just the shipping address's address-book id and
        // country.
        return dtssPaymentCard != null &&
                dtssPaymentCard.isValidAddress() ? dtssPaymentCard.getAddress() : new Address(externalAddressBookId, country);
    }

    /**
     * get DTSSPaymentCard
     *
     * @param profile UserProfile?
     * @param basket  OcapiBasket
     *
     * @return DTSSPaymentCard
     */
    public static DTSSPaymentCard buildPaymentCardNone(final UserProfile profile, OcapiBasket basket) {
        // Creates a card constructed with "NONE" and attaches the address chosen by
        // getAddressToPaymentNone.
        final DTSSPaymentCard dtssPaymentCard = new DTSSPaymentCard("NONE");
        final Address address = getAddressToPaymentNone(profile, basket);
        dtssPaymentCard.setAddress(address);
        return dtssPaymentCard;
    }
    @Deprecated
    public static boolean isAddressChanged(Address one, Address two) {
        boolean isMatch = one.getAddress1().equalsIgnoreCase(two.getAddress1());
        isMatch &= one.getAddress2().equalsIgnoreCase(two.getAddress2());
        isMatch &= (one.getCity().equalsIgnoreCase(two.getCity()));

        String zipOne = one.getZipCode();
        String zipTwo = two.getZipCode();

        if (zipOne.length() >= 5) {
            zipOne = one.getZipCode().substring(0, 5);
        }
        if (zipTwo.length() >= 5) {
            zipTwo = two.getZipCode().substring(0, 5);
        }

        isMatch &= (zipTwo.equalsIgnoreCase(zipOne));

        return !isMatch;
    }
    public static String formatPayment(DTSSPaymentCard dtssPaymentCard) {
        String payment = "";
        if (dtssPaymentCard != null) {
            // Formats using the card's own stored address.
            payment = formatPayment(dtssPaymentCard, dtssPaymentCard.getAddress());
        }
        return payment;
    }
    public static String formatPayment(final DTSSPaymentCard paymentCard, final Address address) {
        String payment = "";
        // Both the card and the address are required; if either is null the result is the empty
        // string.
        if (paymentCard != null && address != null) {
            payment = String.format(
                    FORMAT_PAYMENT,
                    paymentCard.getCardBrandName(),
                    paymentCard.getLast4CardNumber(),
                    address.getFirstName(),
                    address.getLastName(),
                    addressSingleLine(address.getAddress1(), address.getAddress2(),address.getAddress3()),
                    address.getCity(),
                    address.getState(),
                    address.getZipCode(),
                    address.getEmail());
        }
        return payment;
    }


    @Nullable
    public static String readAssetText(Context context, String fileName){
        try {

            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded with the platform default charset; any exception yields null.
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            return new String(buffer);

        } catch (Exception e) {
            return null;
        }
    }

    public static String keyDecode(String value, String key) {
        // Decodes URL-safe Base64, then XORs each byte with the key bytes, cycling through the
        // key, so with a 3-byte key the decoded byte at index 4 uses key byte 1.
        byte[] base_decode = Base64.decode(value, Base64.URL_SAFE);

        byte[] s = key.getBytes();
        byte[] out = new byte[base_decode.length];

        for(int i=0; i < base_decode.length; i++) {
            out[i] = (byte) (base_decode[i] ^ s[i % s.length]);
        }
        return new String(out);
    }
}
