/*
 * Abstract callback: subclasses handle a string payload together with an array of app cookie
 * strings.
 */
package hybrid;

public abstract class MessageHandler
{
    public abstract void onMessage(String payload, String[] appCookies);
}
