/*
 * Tests the shop settings screen, opened from the dashboard's logo: showing the shop's fields,
 * editing them through a text dialog, and replacing the logo and cover through the gallery, camera
 * and crop requests. Edits go to the fake server's shop record; refused values never reach it.
 * Picture tests answer each request with answer, which writes a one-colour JPEG to the crop file
 * before returning OK. An upload ends with the toast 上传成功, and the screen reopened afterwards
 * loads the new addresses from AppDatabase.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

public class ShopSettingsTest extends ShopTestCase {

	private ShopSettingsActivity openSettings() {
		return open(ShopSettingsActivity.class, openDashboard(), R.id.activity_main_shop_logo_iv);
	}

	@Test
	public void theShopsFieldsShowAndAnEditedPhoneIsSavedAndShownInItsRow() throws Exception {
		shop().put("nameColor", "FEA57B");
		ShopSettingsActivity settings = openSettings();
		assertEquals("米优小店", text(settings, R.id.activity_shop_settings_shop_name_tv));
		assertEquals("13800138000", text(settings, R.id.activity_shop_settings_phone_tv));
		assertEquals("10001", text(settings, R.id.activity_shop_settings_qq_tv));
		// The colours fetched on opening go to their own keys; the login account stays.
		AppPreferences prefs = AppPreferences.getInstance(app);
		// The colour fetched on opening is stored with a "#" prefix.
		waitFor("the name colour", () -> "#FEA57B".equals(prefs.getNameColor()));
		// Fetching the shop does not overwrite the stored login name.
		assertEquals(OWNER, prefs.getUserName());

		tap(settings, R.id.activity_shop_settings_phone_rl);
		confirm("修改联系电话", "13900139000");
		// Only the phone changes; QQ and name stay as they were, both on screen and on the server.
		waitFor("the saved phone", () -> "13900139000".equals(text(settings, R.id.activity_shop_settings_phone_tv)));
		assertEquals("13900139000", shop().getString("mobile"));
		assertEquals("10001", text(settings, R.id.activity_shop_settings_qq_tv));
		assertEquals("10001", shop().getString("qq"));
		assertEquals("米优小店", shop().getString("name"));
	}

	@Test
	public void anEmptyOrEmojiValueIsRefusedAndAStaleSessionIsReported() throws Exception {
		ShopSettingsActivity settings = openSettings();
		tap(settings, R.id.activity_shop_settings_shopname_rl);
		confirm("修改店铺名称", "");
		// The refusals are read right after the dialog, so the empty and emoji checks run before
		// any request is sent.
		assertEquals("请输入修改信息", lastToast());
		tap(settings, R.id.activity_shop_settings_shopname_rl);
		confirm("修改店铺名称", "米优\uD83D\uDE00小店");
		assertEquals("暂不支持Emoji表情哦~", lastToast());

		// With an unknown session id the server rejects the edit as not logged in, and neither the
		// server nor the screen changes.
		AppPreferences.getInstance(app).setSessionId("stale");
		tap(settings, R.id.activity_shop_settings_qq_rl);
		confirm("修改QQ", "20002");
		waitFor("the error", () -> ("操作失败（错误码：" + ShopServer.NOT_LOGGED_IN + "）").equals(lastToast()));
		assertEquals("10001", shop().getString("qq"));
		assertEquals("10001", text(settings, R.id.activity_shop_settings_qq_tv));
		assertEquals("米优小店", shop().getString("name"));
	}

	/**
	 * Answers the screen's last request with this action the way the picker, camera or crop app does:
	 * it writes the picture where the request asked (the crop file) and returns OK.
	 */
	private static byte[] answer(Activity screen, int requestCode, String action, File output, int rgb) throws Exception {
		// The request must be the screen's next started-for-result activity, with the given
		// request code and action.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(requestCode, request.requestCode);
		assertEquals(action, request.intent.getAction());
		// The picture is written before the result arrives, and the result Intent is empty, so the
		// screen has to read the picture from the output file.
		byte[] written = writePicture(output, rgb);
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
		// Idling runs the result handling, including any follow-up request such as the crop.
		idle(0);
		return written;
	}

	@Test
	public void aLogoFromTheGalleryAndACoverFromTheCameraAreCroppedUploadedAndShownAgainAfterReopening() throws Exception {
		ShopSettingsActivity settings = openSettings();
		// Every answer writes to this crop file, the path the screen passes in its requests.
		File cropped = new File(settings.cropParams.uri.getPath());
		// Resetting the toasts keeps an earlier 上传成功 from ending the wait.
		ShadowToast.reset();
		settings.findViewById(R.id.activity_shop_settings_logo_rl).performClick();
		tapInDialog("从相册选择");
		// Request 127 carries ACTION_GET_CONTENT here and the crop action after the camera, so one
		// code covers both.
		byte[] logo = answer(settings, 127, Intent.ACTION_GET_CONTENT, cropped, 0xD03030);
		until("the upload", () -> "上传成功".equals(lastToast()));
		String logoUrl = shop().getString("logo");
		assertTrue(logoUrl, logoUrl.startsWith("http://image.shop.example/pictures/"));
		// The server holds exactly the bytes written to the crop file.
		assertArrayEquals(logo, server.files.get(Uri.parse(logoUrl).getPath()));

		ShadowToast.reset();
		settings.findViewById(R.id.activity_shop_decorate_cover_rl).performClick();
		tapInDialog("开启相机");
		// The camera answer (128) leads to a crop request, and the cropped picture (0x30A040), not
		// the photo, is the one uploaded.
		answer(settings, 128, MediaStore.ACTION_IMAGE_CAPTURE, cropped, 0x3060D0);
		// The photo is cropped in place before the upload.
		byte[] cover = answer(settings, 127, "com.android.camera.action.CROP", cropped, 0x30A040);
		until("the upload", () -> "上传成功".equals(lastToast()));
		String coverUrl = shop().getString("cover");
		assertTrue(coverUrl, coverUrl.contains("/cover-"));
		assertArrayEquals(cover, server.files.get(Uri.parse(coverUrl).getPath()));

		settings.finish();
		ShopSettingsActivity reopened = start(ShopSettingsActivity.class);
		// After reopening, the local database holds both new addresses.
		assertEquals(logoUrl, AppDatabase.getInstance(app).getShop(OWNER).get("logo"));
		assertEquals(coverUrl, AppDatabase.getInstance(app).getShop(OWNER).get("cover"));
		for (int id : new int[] { R.id.activity_shop_settings_logo_iv, R.id.activity_shop_decorate_cover_iv }) {
			ImageView picture = (ImageView) reopened.findViewById(id);
			// A RoundedDrawable shows that the picture was loaded and drawn through the rounded
			// displayer.
			waitFor("the uploaded picture", () -> picture.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		}
	}
}
