/*
 * Checks the cover screen's flow: an album pick leads to a crop request, the cropped bitmap is
 * shown, and saving keeps it for the next opening. Leaving with an unsaved cover asks first, and
 * cancelling keeps the old cover. Activity results are fed back through Robolectric's shadow, so
 * the pick and the crop run without any other app.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ChangeCoverTest extends AppTestCase {

	/**
	 * The content URI that the album pick returns; the crop request must carry it as its data.
	 */
	static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

	private static Bitmap shown(ChangeCoverActivity screen) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.activity_change_cover_img)).getDrawable()).getBitmap();
	}

	/** Picks a picture from the album and answers the crop as the system crop does: the picture in "data". */
	private static Bitmap pickAndCrop(ChangeCoverActivity screen) {
		screen.findViewById(R.id.activity_change_cover_photo).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
		ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(PICKED, crop.intent.getData());
		// A 350-pixel square, unlike the 96-pixel-wide cover shown before any change, lets the
		// tests tell which picture is on screen.
		Bitmap cropped = Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(0xFF30A040);
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		return cropped;
	}

	@Test
	public void aPickedAndCroppedCoverIsSavedAndShownOnReopening() {
		signIn(OWNER);
		ChangeCoverActivity screen = start(ChangeCoverActivity.class);
		assertEquals(96, shown(screen).getWidth());
		Bitmap cropped = pickAndCrop(screen);
		assertSame(cropped, shown(screen));
		screen.findViewById(R.id.activity_change_cover_save).performClick();
		assertTrue(screen.isFinishing());

		// Reopening must read back the saved cover, so the check is on its 350 by 350 size rather
		// than on the object.
		Bitmap again = shown(start(ChangeCoverActivity.class));
		assertEquals(350, again.getWidth());
		assertEquals(350, again.getHeight());
	}

	@Test
	public void leavingWithAnUnsavedCoverAsksAndCancelKeepsTheOldOne() {
		signIn(OWNER);
		ChangeCoverActivity screen = start(ChangeCoverActivity.class);
		pickAndCrop(screen);
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0);
		tapInDialog("取消");
		assertTrue(screen.isFinishing());
		// After cancelling, a fresh screen must still show the 96-pixel-wide cover.
		assertEquals(96, shown(start(ChangeCoverActivity.class)).getWidth());
	}
}
