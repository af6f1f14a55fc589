/*
 * Shows the app's about screen: a version label, the cache size, and rows that open the update
 * notes, the service agreement or a newbie guide, or start an update check. onCreate binds the
 * views, hides the update progress bar, the update label and the new-update text, fills in the
 * cache size and version, and registers click listeners. This activity handles most clicks itself
 * in onClick. Cache clearing and update-check results go to helper objects built with this
 * activity. The update listener set in onCreate is removed again in onDestroy.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.CacheUtils;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.BadgeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;

public class AboutAppActivity extends Activity implements View.OnClickListener {

	ImageLoader imageLoader;
	private ShopApi urlBuilder;
	private com.bravozo.miyou.utils.AppUpdater appInfo;
	private TextView versionText;
	TextView updateLabel;
	private RelativeLayout introductionLayout,updateLayout,serviceAgreementLayout,aboutLayout; 
	private ImageView backImage;
	private RelativeLayout clearCacheLayout;
	TextView cacheSizeText,newUpdateText;
	BadgeView badgeView;
	ProgressBar updateProgress,cacheProgress;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new AboutAppHandler(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
		imageLoader = ImageLoader.getInstance();
		urlBuilder = ShopApi.getInstance(this);
    	appInfo = com.bravozo.miyou.utils.AppUpdater.getInstance(this);
        backImage = (ImageView) findViewById(R.id.activity_about_app_back_iv);
        introductionLayout = (RelativeLayout) findViewById(R.id.activity_about_app_introduction_rl);
        updateLayout = (RelativeLayout) findViewById(R.id.activity_about_app_update_rl);
        versionText=(TextView) findViewById(R.id.activity_about_app_num_tv);
        newUpdateText=(TextView) findViewById(R.id.activity_about_app_newupdate_tv);
        updateLabel=(TextView) findViewById(R.id.activity_about_app_update_label);
        serviceAgreementLayout = (RelativeLayout) findViewById(R.id.activity_about_app_service_agreement_rl);
        updateProgress=(ProgressBar) findViewById(R.id.activity_about_app_update_progressbar);
        // These three views start hidden. Clicking the update row makes the progress bar visible
        // again.
        updateProgress.setVisibility(View.GONE);
    	updateLabel.setVisibility(View.GONE);
    	newUpdateText.setVisibility(View.GONE);
    	clearCacheLayout=(RelativeLayout) findViewById(R.id.activity_my_info_clear_cache_rl);
    	cacheSizeText=(TextView) findViewById(R.id.activity_my_info_cache_size);
    	cacheProgress=(ProgressBar) findViewById(R.id.activity_my_info_cache_progressbar);
    	cacheProgress.setVisibility(View.GONE);
    	aboutLayout = (RelativeLayout) findViewById(R.id.activity_about_app_about_rl);
    	
		// Reading the cache size can throw. The error is only printed, so the screen still opens
		// with the layout's own text in that view.
		try {
			cacheSizeText.setText(CacheUtils.getCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	// Cache clearing uses its own listener rather than this activity, and onClick has no case
    	// for this row's id.
    	clearCacheLayout.setOnClickListener(new AboutAppClearCacheListener(this));
        backImage.setOnClickListener(this);
        introductionLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        newUpdateText.setOnClickListener(this);
        serviceAgreementLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        
		// The local version name gets a "V " prefix, so a name such as 1.0 is shown as "V 1.0". If
		// reading it fails, the label keeps its layout text.
		try {
			versionText.setText("V "+appInfo.getLocalVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        // With auto popup on, the update agent shows its own dialog when it finds an update. The
        // listener set next receives the result of each check.
        UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setUpdateListener(new AboutAppUpdateListener(this));
    }

	@Override
	protected void onDestroy() {
		// The listener is cleared before the activity goes away, so the update agent no longer
		// calls back into a destroyed screen.
		UmengUpdateAgent.setUpdateListener(null);
		super.onDestroy();
	}

	/**
	 * The back key finishes with the right-slide exit animation and consumes the key. Every other
	 * key gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			b = true;
		}else{
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
	
	/**
	 * Screens opened from here use the left-slide animation, and leaving uses the right-slide
	 * animation, the same as onKeyDown.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_about_app_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_about_app_about_rl:
			startActivity(new Intent(this, NewbieReadActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// The notes row and the agreement row both open the same HTML viewer with a "title" and a
		// "url" extra. The notes come from a bundled asset and the agreement from a remote page.
		case R.id.activity_about_app_introduction_rl:
			Intent intent = new Intent(this, ShowHtmlActivity.class);
			intent.putExtra("title", "更新说明");
			intent.putExtra("url", "file:///android_asset/version.html");
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.activity_about_app_service_agreement_rl:
			Intent i = new Intent(this, ShowHtmlActivity.class);
			i.putExtra("title", "服务协议");
			i.putExtra("url", "http://image.shop.example/store/protocols/service_agreement.html");
			startActivity(i);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// Shows the spinner and hides the new-update text before forcing a check. Nothing in this
		// method hides the spinner again.
		case R.id.activity_about_app_update_rl:
			updateProgress.setVisibility(View.VISIBLE);
			newUpdateText.setVisibility(View.GONE);
			UmengUpdateAgent.forceUpdate(this);
			break;
		default:
			break;
		}
	}
}
