/*
 * Checks whether a host accepts a TCP connection on the port implied by a URL's scheme.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.dlog.DLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Helper methods for testing the network
 *
 */
final class NetworkUtils {

	private NetworkUtils() {
	}

	/**
	 * Does a socket connect to a server at the given url
	 */
	public static boolean isHostReachable(String url) {
		Socket socket = null;
		try {
			URL aURL = new URL(url);
			int port = 80;
			if ("https".equalsIgnoreCase(aURL.getProtocol())) {
				port = 443;
			}
			// Success means the connect call returned; the socket is closed in finally either way,
			// and a malformed URL is an IOException, so it gives false.
			socket = new Socket(InetAddress.getByName(aURL.getHost()), port);

			return true;
		} catch (UnknownHostException e) {
			DLog.d(e, "Unknown host on isHostReachable");
			return false;
		} catch (IOException e) {
			DLog.d(e, "Exception on isHostReachable");
			return false;
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ex) {
					DLog.d(ex, "Exception closing isHostReachable socket");
				}
			}
		}
	}
}
