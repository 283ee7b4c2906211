// Stand-in for the bot-protection SDK (Akamai Bot Manager) that AppModule2's AkamaiManager asks for
// the traffic-protection header: no device sensor runs here, so the header data is always empty.
package app.akamai;

public final class TrafficProtection {
    private TrafficProtection() {
    }

    public static String getHeaderData() {
        return "";
    }
}
