/*
 * A menu screen whose four entries each open another screen. Two entries open ShowHtmlActivity
 * with a title and page address as extras, and the other two open the read list and the
 * help-centre list. Moving forward uses the left-slide animation, and both the back key and the
 * back button finish with the right-slide one.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bravozo.miyou.R;

public class NewbieGuideActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private RelativeLayout quickLayout;
	private RelativeLayout readLayout;
	private RelativeLayout academyLayout;
	private RelativeLayout companyLayout;
	/**
	 * Reused for every navigation, so it only ever holds the last intent started.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newbie_guide);

		backButton = (ImageView) findViewById(R.id.activity_newbie_back_iv);
		readLayout = (RelativeLayout) findViewById(R.id.activity_newbie_read);
		academyLayout = (RelativeLayout) findViewById(R.id.activity_newbie_academy);
		companyLayout = (RelativeLayout) findViewById(R.id.activity_newbie_company);
		quickLayout = (RelativeLayout) findViewById(R.id.activity_newbie_quike);

		backButton.setOnClickListener(this);
		quickLayout.setOnClickListener(this);
		readLayout.setOnClickListener(this);
		academyLayout.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key behaves the same as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// 实现 View.OnClickListener 接口，点击事件响应
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.activity_newbie_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		// 快速入门
		case R.id.activity_newbie_quike:
			// Passes the heading and page address as the "title" and "url" extras.
			intent = new Intent(this, ShowHtmlActivity.class);
			intent.putExtra("title", "快速入门");
			intent.putExtra("url", "http://image.shop.example/app/protocols/newbie_quick.html");
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// 进入读区
		case R.id.activity_newbie_read:
			// Opens the list screen without extras; that screen chooses its own title and data.
			intent = new Intent(this, NewbieReadActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// 进入帮助中心
		case R.id.activity_newbie_academy:
			intent = new Intent(this, NewbieAcademyActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// 公司简介
		case R.id.activity_newbie_company:
			intent = new Intent(this, ShowHtmlActivity.class);
			intent.putExtra("title", "示例商城简介");
			intent.putExtra("url", "http://image.shop.example/app/protocols/company.html");
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		default:
			break;
		}
	}
}
