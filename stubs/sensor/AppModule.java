// Stand-in for the bot-manager device SDK (its sensor entry point, under the obfuscated name the app
// imports): a device SDK, so it collects nothing and hands out empty sensor data.
package sensor;

public final class AppModule {
    private AppModule() {
    }

    /** The sensor data to send with a request; none is collected here. */
    public static String KeyGroup() {
        return "";
    }
}
