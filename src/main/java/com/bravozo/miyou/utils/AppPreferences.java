/*
 * Keeps the logged-in user's session values and display settings in one SharedPreferences file
 * through a single shared instance, and also offers static helpers that record which guide
 * overlays have already been shown, in a second preferences file. Each setter writes one key and
 * commits it, and each getter returns a fixed default when its key is absent. Passing null to
 * setLoginInfo removes the shop keys. The guide helpers keep every shown id in one "|"-joined
 * string: markGuideShown appends to it and isGuideShown splits it.
 */
package com.bravozo.miyou.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("WorldReadableFiles")
public class AppPreferences {

	/**
	 * getInstance reads this twice, once without the lock and once inside the class lock, so only
	 * the first caller builds the instance; volatile makes that assignment visible to other
	 * threads.
	 */
	private static volatile AppPreferences instance;
	private SharedPreferences prefs;
	public static final String USER_PREFS = "user_preferences";

	private AppPreferences(Context context) {
		prefs = context.getSharedPreferences(USER_PREFS, Context.MODE_APPEND);
	}

	/**
	 * Only the first call's context is used to open the preferences; later calls return the
	 * existing instance and ignore their argument.
	 */
	public static AppPreferences getInstance(Context context) {
		if (instance == null) {
			synchronized (AppPreferences.class) {
				if (instance == null) {
					instance = new AppPreferences(context);
				}
			}
		}
		return instance;
	}

	/**
	 * sessionId
	 */
	public void setSessionId(String sessionId) {
		// commit() writes synchronously before returning, and every setter below does the same.
		prefs.edit().putString("sessionId", sessionId).commit();
	}

	public String getSessionId() {
		return prefs.getString("sessionId", "");
	}

	/**
	 * UserName
	 */
	public void setUserName(String shopId) {
		// Stores the argument under the UserName key, whatever the parameter is called.
		prefs.edit().putString("UserName", shopId).commit();
	}

	public String getUserName() {
		return prefs.getString("UserName", "");
	}

	/**
	 * shopId
	 */
	public void setShopId(String shopId) {
		prefs.edit().putString("shopId", shopId).commit();
	}

	public String getShopId() {
		// Unlike the other ids, an absent shopId reads as "1" rather than "", so after
		// setLoginInfo(null) removes it, this getter returns "1".
		return prefs.getString("shopId", "1");
	}

	/**
	 * encryptId
	 */
	public void setEncryptId(String encryptId) {
		prefs.edit().putString("encryptId", encryptId).commit();
	}

	public String getEncryptId() {
		return prefs.getString("encryptId", "");
	}

	/**
	 * nameColor
	 */
	public void setNameColor(String nameColor) {
		prefs.edit().putString("nameColor", nameColor).commit();
	}

	public String getNameColor() {
		// The default is a colour string in "#RRGGBB" form, as is the mobileColor default below.
		return prefs.getString("nameColor", "#000000");
	}

	/**
	 * mobileColor
	 */
	public void setMobileColor(String mobilColr) {
		prefs.edit().putString("mobileColor", mobilColr).commit();
	}

	public String getMobileColor() {
		return prefs.getString("mobileColor", "#000000");
	}

	/**
	 * decorateTop
	 */
	public void setDecorateTop(int decorateTop) {
		prefs.edit().putInt("decorateTop", decorateTop).commit();
	}

	public int getDecorateTop() {
		return prefs.getInt("decorateTop", 1);
	}

	/**
	 * decorateMid
	 */
	public void setDecorateMid(int decorateMid) {
		prefs.edit().putInt("decorateMid", decorateMid).commit();
	}

	public int getDecorateMid() {
		return prefs.getInt("decorateMid", 1);
	}

	/**
	 * openPush
	 */
	public void setOpenPush(boolean openPush) {
		prefs.edit().putBoolean("openPush", openPush).commit();
	}

	public boolean isOpenPush() {
		// Push stays on until setOpenPush(false) has been stored.
		return prefs.getBoolean("openPush", true);
	}

	/**
	 * shareContent
	 */
	public void setShareContent(String shareContent) {
		prefs.edit().putString("shareContent", shareContent).commit();
	}

	public String getShareContent() {
		// Returns fixed default text until setShareContent stores a value.
		return prefs.getString("shareContent", "MY小店，我的店");
	}

	/**
	 * loginInfo: null (logout) removes the shop keys kept for the logged-in account (shopId,
	 * encryptId). UserName stays: the login screen prefills it and cached rows are keyed by it.
	 */
	public void setLoginInfo(String loginInfo) {
		// Only null has an effect; a non-null argument writes nothing.
		if (loginInfo == null) {
			prefs.edit().remove("shopId").remove("encryptId").commit();
		}
	}

	
	
	/*
	 * 用于App首次启动时显示引导图
	 */
	public static final String GUIDE_PREFS = "my_pref";
	/**
	 * All ids marked as shown are joined under this one key, each preceded by "|".
	 */
	private static final String GUIDE_KEY = "guide_activity";
	public static boolean isGuideShown(Context context, String id) {
		// A null context or a null or empty id always reads as not shown.
		if (context != null && id != null && !"".equalsIgnoreCase(id)) {
			String ids = context.getSharedPreferences(GUIDE_PREFS, Context.MODE_WORLD_READABLE).getString(GUIDE_KEY, "");
			
			// The pipe is escaped because split takes a regex. Example: the stored value
			// "|A_0_0|B_2_0" splits into "", "A_0_0" and "B_2_0"; the leading empty entry never
			// matches, because an empty id is rejected above.
			String[] values = ids.split("\\|");
			for (String val : values) {
				if (id.equalsIgnoreCase(val))
					return true;
			}
			
			return false;
		}
		
		return false;
	}
	
	public static void markGuideShown(Context context, String id) {
		if (context != null && id != null && !"".equalsIgnoreCase(id)) {
			String ids = context.getSharedPreferences(GUIDE_PREFS, Context.MODE_WORLD_READABLE).getString(GUIDE_KEY, "");
			
			StringBuffer idsBuf = new StringBuffer(ids);
			// The id is appended even if it is already present, so the string only grows; the
			// first mark of "X" on an empty value stores "|X".
			idsBuf.append("|" + id);
			context.getSharedPreferences(GUIDE_PREFS, Context.MODE_WORLD_READABLE).edit().putString(GUIDE_KEY, idsBuf.toString()).commit();;
		}
	}
	
}
