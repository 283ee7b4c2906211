/*
 * Reads the active network through Android's ConnectivityManager. It reports whether the device is
 * connected, which transport is in use, a fast-or-slow flag as "1" or "0", and a connection-type
 * enum. Each query fetches the system service and the active network again, so nothing is cached
 * and every result reflects the moment of the call.
 */
package com.evtetec.tdstoo.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import javax.inject.Inject;

import app.resources.AddressData2;

public class ConnectionNetworkManager{
	
	private Context context;
	
	@Inject
    public ConnectionNetworkManager(Context context) {
        this.context = context;
    }
	 
	// "1" marks a fast connection, "0" a slow or unknown one
	private String isConnectionFast(int type, int subType){
	    if(type==ConnectivityManager.TYPE_WIFI){		        
	        return "1";
	    }
	    else if(type==ConnectivityManager.TYPE_MOBILE){
	        // Mobile subtypes split by speed: 1xRTT, CDMA, EDGE, GPRS and iDEN count as slow, the
	        // other listed subtypes count as fast, and any unlisted or unknown subtype falls to
	        // "0".
	        switch(subType){
		        case TelephonyManager.NETWORK_TYPE_1xRTT:
		            return "0";
		        case TelephonyManager.NETWORK_TYPE_CDMA:
		            return "0";
		        case TelephonyManager.NETWORK_TYPE_EDGE:
		            return "0";
		        case TelephonyManager.NETWORK_TYPE_EVDO_0:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_EVDO_A:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_GPRS:
		            return "0";
		        case TelephonyManager.NETWORK_TYPE_HSDPA:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_HSPA:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_HSUPA:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_UMTS:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_EHRPD:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_EVDO_B:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_HSPAP:
		            return "1";
		        case TelephonyManager.NETWORK_TYPE_IDEN:
		            return "0";
		        case TelephonyManager.NETWORK_TYPE_LTE:
		            return "1";
		        default:
		            return "0";
	        }
	    }
	    else{
	        // Any transport other than Wi-Fi or mobile is rated slow.
	        return "0";
	    }
	}
	
	public ConnectivityManager getConnectivityManager(){
		return (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public NetworkInfo getNetworkInfo(){
		return getConnectivityManager().getActiveNetworkInfo();
	}
	
	public boolean isConnected(){
		NetworkInfo info = getNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}
	
	/**
	 * With no active network getNetworkInfo returns null, so check isConnected first, as
	 * getConnectionType does.
	 */
	public boolean isWifiConnected() {
		return getNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
	}
	
	public boolean isMobileConnected() {
		return getNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE;
	}
	
	public String isGoodConnection() {
		String good = "0";
		NetworkInfo info = getNetworkInfo();
		// No active network leaves the default "0".
		if (info != null) {
			good = isConnectionFast(info.getType(),info.getSubtype());
		}
		return good;
	}
	public AddressData2.ConnectionType getConnectionType() {
		AddressData2.ConnectionType type = AddressData2.ConnectionType.Unreachable;
	    // Starts from Unreachable; a connected network that is neither Wi-Fi nor mobile also stays
	    // Unreachable.
	    if (ConnectionNetworkManager.this.isConnected()) {
	    	if (ConnectionNetworkManager.this.isWifiConnected()) {
	    		type = AddressData2.ConnectionType.Wifi;
	    	} else if (ConnectionNetworkManager.this.isMobileConnected()) {
	    		type = AddressData2.ConnectionType.PhoneCarrier;
	    	}
	    }
	    return type;
	}
}
