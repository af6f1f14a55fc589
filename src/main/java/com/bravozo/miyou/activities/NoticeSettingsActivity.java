/*
 * Edits a shop's announcement text. onCreate binds the views, attaches a watcher to the text field
 * and starts a background load of the current notice. The send button checks the text before it
 * starts a publish task, and the clear button starts a clear task. Each task runs on its own new
 * thread, so network work stays off the UI thread. Results return through the handler, which is
 * built with this activity, and Back (from the key or the icon) closes the screen with a
 * slide-right animation.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;

/**
 *公告编辑的activity
 */
public class NoticeSettingsActivity extends Activity implements View.OnClickListener{

	private ImageView backIv;
	private Button clearBtn,sendBtn;
	TextView contentsTv;
	EditText contentsEt;

	ShopApi userManager;
	AppPreferences appConfig;
	String pendingTarget, pendingContent;
	int retryCount;

	/**
	 * Created during field initialisation, before onCreate, so it already exists for the load task
	 * that onCreate starts.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new NoticeSettingsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_settings);
		
		userManager = ShopApi.getInstance(this);
		appConfig = AppPreferences.getInstance(this);
		backIv  = (ImageView) findViewById(R.id.activity_notice_settings_back_iv);
		contentsTv = (TextView) findViewById(R.id.activity_notice_contents_tv);
		contentsEt = (EditText) findViewById(R.id.activity_notice_contents_et);
		clearBtn = (Button) findViewById(R.id.activity_notice_contents_clear_btn);
		sendBtn = (Button) findViewById(R.id.activity_notice_contents_send_btn);

		backIv.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);

		addContentWatcher();

		loadNotices();
	}
	
	//监听公告内容的输入
	private void addContentWatcher() {
		// The watcher gets this activity, so it can reach the package-private fields such as
		// contentsTv.
		contentsEt.addTextChangedListener(new NoticeContentWatcher(this));
	}

	private void loadNotices() {
		new Thread(new NoticeLoadTask(this)).start();
	}

	private void sendNotice() {
		String content = contentsEt.getText().toString();
		// Only a truly empty string is refused here. Text made only of spaces, such as "  ", is
		// not empty, so it goes on to the emoji check and is published.
		if(content.equals("")) {
			ToastHelper.getInstance().show(this, "公告内容呢~");
		}
		else if(InputValidator.containsEmoji(content)) {
			ToastHelper.getInstance().show(this, "暂不支持Emoji表情哦~");
		}
		else {
			// The text is read on the UI thread and passed into the task, so later edits to the
			// field do not change what is sent.
			new Thread(new NoticePublishTask(this, content)).start();
		}
	}

	private void clearNotice() {
		new Thread(new NoticeClearTask(this)).start();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean flag = false;
		// Back always closes this screen and reports the key as handled. Other keys fall through
		// to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			flag = true;
		}
		else
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}

	@Override
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.activity_notice_settings_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_notice_contents_clear_btn:
			clearNotice();
			break;
		case R.id.activity_notice_contents_send_btn:
			sendNotice();
			break;
		default:
			break;
		}
	}
}
