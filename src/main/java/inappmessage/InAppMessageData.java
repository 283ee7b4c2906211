/*
 * Read-only view of an in-app message: identity, text, type, JSON actions and dismissibility.
 */
package inappmessage;

import org.json.JSONArray;

public interface InAppMessageData
{
	String getId();

	String getTitle();

	String getBody();

	JSONArray getActions();

	String getType();

	boolean isDismissible();
}
