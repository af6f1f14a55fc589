/*
 * Collects feedback text and a contact email, checks them on the UI thread, and sends valid input
 * on a background thread. Tapping the send area calls `submitFeedback`, which stops at the first
 * failed check with a toast. Only input that passes every check reaches `FeedbackSubmitTask`,
 * which gets the text and the email along with this activity. The handler is package-visible for
 * use with that task.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;

/**
 * 意见反馈
 * 
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	/**
	 * Package-visible, so code outside this class in the package can read or clear the inputs.
	 */
	EditText contentEdit;
	EditText emailEdit;
	private LinearLayout sendLayout;
	ShopApi sessionStore;
	AppPreferences accountHolder;

	@SuppressLint("HandlerLeak")
	Handler handler = new FeedbackHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		sessionStore = ShopApi.getInstance(this);
		accountHolder = AppPreferences.getInstance(this);
		backButton = (ImageView) findViewById(R.id.activity_feedback_back_iv);
		contentEdit = (EditText) findViewById(R.id.activity_feedback_contents_et);
		emailEdit = (EditText) findViewById(R.id.activity_feedback_email_et);
		sendLayout = (LinearLayout) findViewById(R.id.activity_feedback_send_linearLayout);
		backButton.setOnClickListener(this);
		sendLayout.setOnClickListener(this);
	}

	/**
	 * Checks run in a fixed order (content empty, email empty, email format), and only the first
	 * failure is reported; for example, if both fields are blank, only the content prompt appears.
	 * Input is not trimmed, so content of only spaces passes the empty check.
	 */
	private void submitFeedback() {
		String contents = contentEdit.getText().toString();
		String emailStr = emailEdit.getText().toString();
		if (contents.equals("")) {
			ToastHelper.getInstance().show(FeedbackActivity.this, "请填写反馈内容");
		} else if (emailStr.equals("")) {
			ToastHelper.getInstance().show(FeedbackActivity.this, "请填写邮箱");
		} else if (!InputValidator.isEmail(emailStr)) {
			ToastHelper.getInstance().show(FeedbackActivity.this, "邮箱格式不正确");
		} else {
			// The text read above is passed to the task, so the task does not read the EditTexts
			// from its own thread.
			new Thread(new FeedbackSubmitTask(this, contents, emailStr)).start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key finishes with the slide-out animation and returns true so the key event is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_feedback_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		// The whole send layout is the tap target, not a separate button.
		case R.id.activity_feedback_send_linearLayout:
			submitFeedback();
			break;
		}
	}

}
