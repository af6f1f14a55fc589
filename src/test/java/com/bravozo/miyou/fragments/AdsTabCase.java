package com.bravozo.miyou.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.GoodsAndAdvActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the advertorial tests share: the way to the ads tab, its rows and the share panel. */
public abstract class AdsTabCase extends AppTestCase {

	protected static final String LINK = SHOP_URL + "/showAdvertorial?adverId=";

	/** From the dashboard: goods tile → GoodsAndAdvActivity → its ads tab, the first page shown. */
	protected GoodsAndAdvActivity openAdsTab() {
		GoodsAndAdvActivity host = openGoodsTab();
		tap(host, R.id.activity_goods_advs_adv_tv);
		ListView ads = host.findViewById(R.id.activity_adv_lv);
		waitFor("first page", () -> rows(ads) == 10);
		settle();
		return host;
	}

	/** Runs what the app's tasks post, including their delayed end-of-load message. */
	protected static void settle() {
		idle(500);
	}

	@SuppressWarnings("unchecked")
	protected static HashMap<String, String> item(ListView list, int i) {
		return (HashMap<String, String>) list.getAdapter().getItem(list.getHeaderViewsCount() + i);
	}

	/** The recommendation mark of row i. */
	protected static String mark(ListView list, int i) {
		return text(row(list, i), R.id.item_adv_favour_tv);
	}

	/** Chooses Sina Weibo on the share panel on screen; the share service records the post. */
	protected static UMSocialService postToSina() {
		UMSocialService service = UMServiceFactory.getUMSocialService("专题分享");
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(panel).clickOnItem(service.getConfig().getPlatforms().indexOf(SHARE_MEDIA.SINA));
		return service;
	}
}
