/*
 * Reports whether the device has a mobile or Wi-Fi connection, querying ConnectivityManager on
 * every call and keeping the last answer in a field.
 */
package com.bravozo.miyou.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatusUtil {

	Context context;
	/**
	 * Stays null until the first isNetworkAvailable call, then holds the latest result.
	 */
	private Boolean connected = null;
	
	public NetworkStatusUtil(Context context){
		this.context = context;
	}
	
	/**
	 * 判断网络
	 * @return
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null for a network type the device does not support, so either
		// value may be null.
		NetworkInfo info2g = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo info3g = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		// When both infos exist, either one being connected is enough; when only one exists, that
		// one decides. For example, a disconnected mobile network with no Wi-Fi info gives false.
		if(info2g!=null&&info3g!=null){
			if (info2g.isConnected()||info3g.isConnected()) { 
				connected = true;
			}else{
				connected = false;
			}
		}else if(info2g!=null&&info3g==null){
			if (info2g.isConnected()) { 
				connected = true;
			}else{
				connected = false;
			}
		}else if(info2g==null&&info3g!=null){
			if (info3g.isConnected()) { 
				connected = true;
			}else{
				connected = false;
			}
		}else{
				// With neither info available, the method reports true.
				connected = true;
		}
		return connected;
	}
}
