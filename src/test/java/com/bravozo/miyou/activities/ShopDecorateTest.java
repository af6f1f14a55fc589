/*
 * Tests the shop decoration screens: the name-colour grid and the top and goods templates, all
 * stored on the server's shop record. openDecorate waits until the shop's style has reached
 * AppPreferences before the test reads the screen. A colour tap saves at once; a template is saved
 * from ShopDecorateTemplateActivity, after which the decorate screen is reopened to show the new
 * state. Grid rows are bound through their adapters, as the screen shows them.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;

import org.junit.Test;

public class ShopDecorateTest extends AppTestCase {

	/** The grid's row as the screen shows it, bound by its adapter. */
	private static View row(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	private static int checkMark(GridView grid, int position) {
		// Returns the visibility of the row's check mark: VISIBLE marks the colour in use, GONE
		// the others.
		return row(grid, position).findViewById(R.id.item_textcolor_checked).getVisibility();
	}

	private static String templateButton(GridView grid, int position) {
		return ((TextView) row(grid, position).findViewById(R.id.item_decorate_template_checked_tv)).getText().toString();
	}

	private ShopDecorateActivity openDecorate() {
		AppPreferences prefs = AppPreferences.getInstance(app);
		ShopDecorateActivity decorate = start(ShopDecorateActivity.class);
		// The screen is ready only when the stored top template equals indexTopPart and the stored
		// name colour equals the server's nameColor with a "#" prefix.
		waitFor("the shop's style", () -> prefs.getDecorateTop() == shop().optInt("indexTopPart")
				&& ("#" + shop().optString("nameColor")).equals(prefs.getNameColor()));
		// Waiting for workers and then idling lets the grids bind with the loaded style before any
		// row is read.
		waitForWorkers();
		idle(0);
		return decorate;
	}

	@Test
	public void aChosenColourAndTemplatesAreSavedAndTheOnesInUseMarked() throws Exception {
		// With indexTopPart 2 the second top template shows and the first is INVISIBLE; colour
		// F9BBC8 is grid position 2.
		shop().put("nameColor", "F9BBC8").put("mobileColor", "F9BBC8").put("indexTopPart", 2).put("indexShowGoods", 3);
		openDashboard();
		ShopDecorateActivity decorate = openDecorate();
		assertEquals(View.VISIBLE, decorate.template2Layout.getVisibility());
		assertEquals(View.INVISIBLE, decorate.template1Layout.getVisibility());
		GridView colours = (GridView) decorate.findViewById(R.id.activity_shop_decorate_textcolor_gridview);
		waitFor("the colour in use marked", () -> checkMark(colours, 2) == View.VISIBLE);

		// One tap saves the colour as both nameColor and mobileColor, and the mark moves from
		// position 2 to 4.
		row(colours, 4).findViewById(R.id.item_textcolor_bg).performClick();
		waitFor("the saved colour", () -> "91AEFE".equals(shop().optString("nameColor")));
		assertEquals("91AEFE", shop().getString("mobileColor"));
		waitFor("the colour marked", () -> checkMark(colours, 4) == View.VISIBLE);
		assertEquals(View.GONE, checkMark(colours, 2));

		ShopDecorateTemplateActivity templates = open(ShopDecorateTemplateActivity.class, decorate, R.id.activity_shop_decorate_top_template1_iv);
		assertEquals(1, templates.getIntent().getIntExtra("top_template", 0));
		assertEquals("模板一", text(templates, R.id.activity_shop_decorate_template_title_tv));
		GridView grid = (GridView) templates.findViewById(R.id.activity_shop_decorate_template_gridview);
		// Grid position p stands for goods template p + 1, so indexShowGoods 3 marks position 2 as
		// in use.
		assertEquals("正在使用", templateButton(grid, 2));
		// Choosing position 0 saves indexTopPart 1 (this screen's top template) and indexShowGoods
		// 1, leaves the colour as it was, and closes the template screen.
		row(grid, 0).findViewById(R.id.item_decorate_template_checked_btn).performClick();
		waitFor("the template saved", () -> "模板设置成功".equals(lastToast()));
		assertEquals(true, templates.isFinishing());
		assertEquals(1, shop().getInt("indexTopPart"));
		assertEquals(1, shop().getInt("indexShowGoods"));
		assertEquals("91AEFE", shop().getString("nameColor"));

		// Back on the decorate screen (it reloads the style), then on the template screen again.
		decorate = openDecorate();
		assertEquals(View.VISIBLE, decorate.template1Layout.getVisibility());
		templates = open(ShopDecorateTemplateActivity.class, decorate, R.id.activity_shop_decorate_top_template2_iv);
		idle(0);
		grid = (GridView) templates.findViewById(R.id.activity_shop_decorate_template_gridview);
		assertEquals("模板二", text(templates, R.id.activity_shop_decorate_template_title_tv));
		// With indexShowGoods now 1, position 0 is in use and position 2 can be chosen again.
		assertEquals("正在使用", templateButton(grid, 0));
		assertEquals("立即使用", templateButton(grid, 2));
	}
}
