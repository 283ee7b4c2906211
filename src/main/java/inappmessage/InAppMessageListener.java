/*
 * Callbacks for campaigns and in-app messages: campaign requested and loaded, message ready,
 * rendered, shown, tapped, acted on, closed, dismissed or failed, plus custom actions and log
 * text. Depending on the stage, a callback receives the Modal, a MessageEvent or InAppMessageData.
 */
package inappmessage;

import messaging.Campaign;
import messaging.CampaignRequest;
import messaging.MessageEvent;
import messaging.Modal;

public interface InAppMessageListener
{
	void onMessageShown(MessageEvent data);

	void onCampaignLoaded(Campaign campaign);

	void onMessageReady(Modal modal);

	void onMessageClosed(MessageEvent data);

	void onMessageTapped(InAppMessageData data);

	void onMessageRendered(Modal message);

	/**
	 * @param message
	 *            the {@link Modal}
	 * @param action
	 *            the action specifier.
	 */
	void onCustomAction(Modal message, String action);

	void onMessageDismissed(Modal modal);

	void onCampaignRequested(CampaignRequest camp);

	void onMessageFailed(InAppMessageData data);

	void onMessageAction(InAppMessageData data);

	void onLog(String text);
}
