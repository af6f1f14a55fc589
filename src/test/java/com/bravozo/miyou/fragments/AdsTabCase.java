package com.bravozo.miyou.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.GoodsAndAdvActivity;
import com.bravozo.miyou.activities.MainActivity;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.views.XListView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** What the advertorial tests share: the way to the ads tab, its rows, dialogs and the share panel. */
public abstract class AdsTabCase extends AppTestCase {

	protected static final String LINK = "http://m.mall.example/amall/shop/5f3a9c21/showAdvertorial?adverId=";

	/** From the dashboard: goods tile → GoodsAndAdvActivity → its ads tab, the first page shown. */
	protected GoodsAndAdvActivity openAdsTab() {
		signIn(OWNER);
		MainActivity main = start(MainActivity.class);
		waitFor("shop info", () -> !AppPreferences.getInstance(app).getEncryptId().isEmpty());
		main.findViewById(R.id.main_goods_manage_ly).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GoodsAndAdvActivity host = start(GoodsAndAdvActivity.class, nextStarted());
		host.findViewById(R.id.activity_goods_advs_adv_tv).performClick();
		waitFor("first page", () -> rows(host, R.id.activity_adv_lv) == 10);
		settle();
		return host;
	}

	/** Runs what the app's tasks post, including their delayed end-of-load message. */
	protected void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	protected static int rows(Activity screen, int listId) {
		XListView list = (XListView) screen.findViewById(listId);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@SuppressWarnings("unchecked")
	protected static HashMap<String, String> row(Activity screen, int listId, int i) {
		XListView list = (XListView) screen.findViewById(listId);
		return (HashMap<String, String>) list.getAdapter().getItem(i + list.getHeaderViewsCount());
	}

	/** Row i as the list draws it. */
	protected static View rowView(Activity screen, int listId, int i) {
		XListView list = (XListView) screen.findViewById(listId);
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** Taps the list's own footer, which asks for the next page. */
	protected static void loadMore(Activity screen, int listId) {
		XListView list = (XListView) screen.findViewById(listId);
		list.getAdapter().getView(list.getAdapter().getCount() - list.getFooterViewsCount(), null, list).performClick();
	}

	/** Answers the confirmation dialog on screen with its positive button. */
	protected static void confirm(String title) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
		dialog.findViewById(R.id.btn_pos).performClick();
	}

	/** A page of the server stand-in, as a browser would get it. */
	protected static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** Chooses Sina Weibo on the share panel on screen; the share service records the post. */
	protected static UMSocialService postToSina() {
		UMSocialService service = UMServiceFactory.getUMSocialService("专题分享");
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(panel).clickOnItem(service.getConfig().getPlatforms().indexOf(SHARE_MEDIA.SINA));
		return service;
	}
}
