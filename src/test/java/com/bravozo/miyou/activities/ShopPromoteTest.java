/*
 * Tests the shop promotion screen: sharing the shop to each platform, copying its link, editing
 * the share text, opening the logo and opening the QR code and saving it to the pictures.
 * openPromotion gives the shop an uploaded logo on the fake server before the screen opens, so
 * shares can carry it. The QR test reads the shown code back with a QR decoder and checks the
 * saved file, the media insert recorded by MediaProvider and the scan broadcast. FileImageDecoder
 * lets the bitmap decoding that saving to the gallery needs read a real file.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

public class ShopPromoteTest extends ShopTestCase {

	/**
	 * Points at the file openPromotion registers on the fake server, so the logo can be loaded as
	 * well as compared.
	 */
	static final String LOGO = "http://image.shop.example/pictures/shops/" + SHOP + "/logo-1.jpg";

	private ShopPromoteActivity openPromotion() throws Exception {
		// The shop has an uploaded logo.
		server.files.put("/pictures/shops/" + SHOP + "/logo-1.jpg", picture(0xD03030));
		shop().put("logo", LOGO);
		return open(ShopPromoteActivity.class, openDashboard(), R.id.main_shop_share_ly);
	}

	private static void editShareText(ShopPromoteActivity promote, String text) {
		// The edit icon toggles editing: the first tap opens the text for editing, the second
		// submits it and asks for confirmation.
		promote.findViewById(R.id.activity_promote_shop_top_edit_iv).performClick();
		((EditText) promote.findViewById(R.id.activity_promote_shop_top_shareContent_et)).setText(text);
		promote.findViewById(R.id.activity_promote_shop_top_edit_iv).performClick();
		tapInDialog("确定");
	}

	@Test
	public void theShopIsSharedToEachPlatformItsLinkCopiedItsTextEditedAndItsLogoAndQrCodeOpened() throws Exception {
		ShopPromoteActivity promote = openPromotion();
		assertEquals("米优小店", text(promote, R.id.activity_promote_shop_top_shopName_tv));
		assertEquals("MY小店，我的店", text(promote, R.id.activity_promote_shop_top_shareContent_et));
		assertEquals("店铺链接：" + SHOP_URL, text(promote, R.id.activity_promote_shop_website_tv));

		UMSocialService share = promote.socialService;
		// rows[i] must stay paired with platforms[i]; both arrays list the same seven entries in
		// the same order.
		int[] rows = { R.id.activity_promote_shop_sharewechat_ly, R.id.activity_promote_shop_sharecircle_ly,
				R.id.activity_promote_shop_sharesina_ly, R.id.activity_promote_shop_shareqq_ly,
				R.id.activity_promote_shop_shareqqzone_ly, R.id.activity_promote_shop_sharetencent_ly,
				R.id.activity_promote_shop_sharesms_ly };
		SHARE_MEDIA[] platforms = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS };
		for (int i = 0; i < rows.length; i++) {
			promote.findViewById(rows[i]).performClick();
			assertEquals(platforms[i], share.getLastPostedPlatform());
			assertTrue(share.getLastPostedText().contains("MY小店，我的店"));
			// An SMS carries the link at the end of its text, while the other platforms carry the
			// link and the logo as separate fields.
			if (platforms[i] == SHARE_MEDIA.SMS) {
				assertTrue(share.getLastPostedText().endsWith("链接：" + SHOP_URL));
			} else {
				assertEquals(SHOP_URL, share.getLastPostedTargetUrl());
				assertEquals(LOGO, ((UMImage) share.getLastPostedImage()).getUrl());
			}
		}

		// This row copies the link to the clipboard and then shows a dialog that must be
		// dismissed.
		promote.findViewById(R.id.activity_promote_shop_sharewebsite_ly).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(SHOP_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		tapInDialog("确定");

		editShareText(promote, "新品上架，欢迎光临");
		// The edited text is saved to preferences and used word for word by the next share.
		assertEquals("新品上架，欢迎光临", AppPreferences.getInstance(app).getShareContent());
		promote.findViewById(R.id.activity_promote_shop_sharewechat_ly).performClick();
		assertEquals("新品上架，欢迎光临", share.getLastPostedText());

		// The logo opens full screen; a tap closes it.
		ShowImageActivity logo = open(ShowImageActivity.class, promote, R.id.activity_promote_shop_top_logo_iv);
		assertEquals(LOGO, logo.getIntent().getStringExtra("image_url"));
		ImageView picture = (ImageView) logo.findViewById(R.id.activity_show_image_iv);
		waitFor("the logo", () -> picture.getDrawable() instanceof BitmapDrawable);
		picture.performClick();
		assertTrue(logo.isFinishing());

		// The QR row starts QRCodeActivity with the shop link as its "uri" extra.
		tap(promote, R.id.activity_promote_shop_shareqrcode_ly);
		assertEquals(SHOP_URL, started(QRCodeActivity.class).getStringExtra("uri"));
	}

	@Test
	public void aBlankShareTextIsRefusedAndTheSavedOneRestored() throws Exception {
		ShopPromoteActivity promote = openPromotion();
		// Text of spaces only counts as blank: it is refused and both the field and the saved
		// preference keep the old text.
		editShareText(promote, "   ");
		assertEquals("你需要写点内容哦！", lastToast());
		assertEquals("MY小店，我的店", text(promote, R.id.activity_promote_shop_top_shareContent_et));
		assertEquals("MY小店，我的店", AppPreferences.getInstance(app).getShareContent());
	}

	/**
	 * Robolectric 4.18.1 shadows ImageDecoder's file decoder only in its older form; Android 15's
	 * nCreate(FileDescriptor, long, boolean, Source), which MediaStore.insertImage reaches, reads the file here.
	 */
	@Implements(ImageDecoder.class)
	public static class FileImageDecoder extends ShadowImageDecoder {
		@Implementation
		protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
				ImageDecoder.Source source) {
			// Wraps the descriptor in a stream and passes a 4096-byte buffer to the stream
			// decoder; length and preferAnimation are not used.
			return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], source);
		}
	}

	@Test
	@Config(shadows = FileImageDecoder.class)
	public void theQrCodeCarriesTheShopLinkAndIsSavedToThePictures() throws Exception {
		ShopPromoteActivity promote = openPromotion();
		QRCodeActivity qr = open(QRCodeActivity.class, promote, R.id.activity_promote_shop_shareqrcode_ly);
		assertEquals("米优小店", text(qr, R.id.activity_tdcode_shopname));

		// Read as shown: transparent pixels are the white screen behind them.
		Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.activity_tdcode_iv)).getDrawable()).getBitmap();
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			// The top byte is the alpha; the QR reader uses only the RGB channels, so without this
			// step a transparent pixel whose colour bits are zero would read as a dark module.
			pixels[i] = pixels[i] >>> 24 == 0 ? 0xFFFFFFFF : pixels[i];
		}
		assertEquals(SHOP_URL, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

		File saved = new File(Environment.getExternalStorageDirectory(), "ugeshop_cache/shopImg_cache/shop_qrcode.jpg");
		// Deleting first makes the length check prove that this save wrote the file.
		saved.delete();
		qr.findViewById(R.id.activity_tdcode_save_iv).performClick();
		tapInDialog("确定");
		idle(10);
		assertEquals("二维码已保存至相册", lastToast());
		assertTrue(saved.length() > 0);
		// MediaProvider records the values of the last insert, which here is the gallery entry for
		// the saved picture.
		assertEquals("shop_qrcode.jpg", MediaProvider.inserted.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		// The last broadcast asks the media scanner to scan the saved file's path.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(saved.getPath(), scan.getData().getPath());
	}
}
