/*
 * Collects either bank card or Alipay binding details. The "isBankcard" intent extra, true when
 * absent, picks which input layout is shown and which branch of the submit check runs. Tapping the
 * bank-name row opens an action sheet of fourteen banks, each item with a listener built from its
 * index. Submit reads the form into fields, checks them in order, shakes and toasts on the first
 * failure, and only when every check passes starts a binding runnable on a new thread. A text
 * watcher regroups the card number into blocks of four digits while it is typed.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ActionSheetDialog;
import com.bravozo.miyou.views.ToastHelper;

public class BindingAccountActivity extends Activity implements View.OnClickListener {
	//ui
	private TextView titleText;
	private LinearLayout bankcardLayout;
	private LinearLayout alipayLayout;
	private RelativeLayout bankNameRow;
	private ImageView backButton;
	private LinearLayout submitButton;

	private EditText cardNumEdit;
	private EditText openBankEdit;
	private EditText accountNameEdit;
	private EditText alipayNumEdit;
	private EditText alipayNameEdit;
	private Animation shakeAnimation;
	private EditText idNumberEdit;
	private EditText alipayIdNumberEdit;
	
	
    ShopApi sessionManager;
    AppPreferences accountManager;
    
    @SuppressLint("HandlerLeak")
   	Handler handler = new BindingHandler(this);
    
    /**
     * Snapshots of the form taken on each submit; cardNumber has its spaces removed before any
     * check looks at it.
     */
    String bankName;
    String cardNumber;
    String accountName;
    String idNumber;
    String openBankName;
    String alipayAccount;
    String alipayIdNumber;

    /**
     * Read once in onCreate and used by both the layout choice and the submit branch.
     */
    private Boolean isBankcard;
    EditText bankNameEdit;
	
    int bankIndex;
	/**
	 * Names offered by the bank picker; an entry's position in this array is the index handed to
	 * its sheet item listener.
	 */
	static final String[] bankNames  = new String[] { "中国银行", "中国工商银行", "中国建设银行", "中国农业银行", "邮政储蓄银行", "交通银行","招商银行", "中信银行", "平安银行", "光大银行", "浦发银行", "华夏银行","广发银行", "民生银行"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_account);
		
        sessionManager = ShopApi.getInstance(this);
        accountManager = AppPreferences.getInstance(this);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		titleText = (TextView)findViewById(R.id.activity_binding_account_title_tv);
		bankcardLayout = (LinearLayout)findViewById(R.id.activity_binding_bankcard_linearLayout);
		alipayLayout = (LinearLayout)findViewById(R.id.activity_binding_alipay_linearLayout);
		backButton = (ImageView)findViewById(R.id.activity_binding_account_back_iv);
		submitButton = (LinearLayout)findViewById(R.id.activity_binding_excuteBinding_rl);
		
		bankNameRow = (RelativeLayout)findViewById(R.id.activity_binding_bankcard_bankName_rl);
		bankNameEdit = (EditText)findViewById(R.id.activity_binding_bankcard_bankName_et);
		cardNumEdit = (EditText)findViewById(R.id.activity_binding_bankcard_cardNum_et);
		openBankEdit = (EditText)findViewById(R.id.activity_binding_bankcard_openBank_et);
		accountNameEdit = (EditText)findViewById(R.id.activity_binding_bankcard_accountName_et);
		alipayNumEdit = (EditText)findViewById(R.id.activity_binding_alipayNum_et);
		alipayNameEdit = (EditText)findViewById(R.id.activity_binding_alipay_accountName_et);
		idNumberEdit = (EditText)findViewById(R.id.activity_binding_bankcard_accountNo_et);
		alipayIdNumberEdit = (EditText)findViewById(R.id.activity_binding_alipay_accountNo_et);
		
		// Reformats the card number as it is typed; the spaces this adds are stripped again at
		// submit.
		cardNumEdit.addTextChangedListener(new CardNumberFormatWatcher());
				
		isBankcard = getIntent().getBooleanExtra("isBankcard", true);
		
		if (isBankcard) {
			titleText.setText("绑定银行卡");
			bankcardLayout.setVisibility(View.VISIBLE);
			alipayLayout.setVisibility(View.GONE);
		} else {
			titleText.setText("绑定支付宝");
			bankcardLayout.setVisibility(View.GONE);
			alipayLayout.setVisibility(View.VISIBLE);
		}
		
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		bankNameRow.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes with the same slide-out animation as the back button; returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) //退出
        {
        	BindingAccountActivity.this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_binding_account_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_binding_bankcard_bankName_rl:
			ActionSheetDialog dialog = new ActionSheetDialog(this);
			dialog.builder();
			dialog.setTitle("热门银行选择");
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			
			// Each sheet item carries its own index, so picking the third bank gives its listener
			// 2.
			for (int i=0 ; i<bankNames.length ; i++)
				dialog.addSheetItem(bankNames[i], ActionSheetDialog.SheetItemColor.Orange, new BindingAccountSelectListener(this, i));

			dialog.show();
			
			break;
		case R.id.activity_binding_excuteBinding_rl:
			if (isBankcard) {
				bankName = bankNameEdit.getText().toString();
				cardNumber = cardNumEdit.getText().toString();
				openBankName = openBankEdit.getText().toString();
				accountName = accountNameEdit.getText().toString();
				idNumber = idNumberEdit.getText().toString();
				
				// Removes the grouping spaces added by CardNumberFormatWatcher, so "1234 5678 9012
				// 3456" becomes 16 digits before the length test.
				cardNumber = cardNumber.replaceAll(" ","");
				
				// Checks run top to bottom and stop at the first failure: only that field shakes,
				// and one toast names the problem.
				if (bankName.equals("")) {
					bankNameEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "银行名不能为空");
				} else if (openBankName.equals("")) {
					openBankEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "开户行不能为空");
				} else if (cardNumber.equals("")) {
					cardNumEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "卡号不能为空");
				} else if (cardNumber.length() != 16 && cardNumber.length() != 19) {
					cardNumEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "卡号位数不正确");
				} else if (!InputValidator.isBankCardNumber(cardNumber)) {
					cardNumEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "银行卡号不正确");
				} else if (accountName.equals("")) {
					accountNameEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "姓名不能为空");
				} else if (idNumber.equals("")) {
					idNumberEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "身份证号不能为空");
				} else {
					// Every check has passed; the binding call runs off the UI thread.
					new Thread(new BindCardRunnable(this)).start();
				}
			} else {
				alipayAccount = alipayNumEdit.getText().toString();
				accountName = alipayNameEdit.getText().toString();
				alipayIdNumber = alipayIdNumberEdit.getText().toString();
				
				if (alipayAccount.equals("")) {
					alipayNumEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "支付宝账号不能为空");
				} else if (!InputValidator.isEmail(alipayAccount) && !InputValidator.isPhoneNumber(alipayAccount)) {
					alipayNumEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "支付宝账号格式不正确");
				} else if (accountName.equals("")) {
					alipayNameEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "姓名不能为空");
				} else if (alipayIdNumber.equals("")) {
					alipayIdNumberEdit.startAnimation(shakeAnimation);
					ToastHelper.getInstance().show(this, "身份证号不能为空");
				} else {
					new Thread(new BindAlipayRunnable(this)).start();
				}
			}
			break;
		}
	}
	
	/**
	 * Inserts a space after every fourth digit while the card number is edited. The three
	 * callbacks share state: beforeTextChanged clears textBuffer and counts the existing spaces,
	 * onTextChanged copies in the new text and decides whether to reformat, and afterTextChanged
	 * rewrites the field. Its own setText re-enters these callbacks, and formatPending absorbs
	 * that nested change.
	 */
	class CardNumberFormatWatcher implements TextWatcher {
		int lastLength = 0;
		int currentLength = 0;
		/**
		 * True between an onTextChanged that asks for a reformat and the afterTextChanged that
		 * performs it; it also makes the nested change from setText return early.
		 */
		boolean formatPending = false;
		int cursorPos = 0;

		private char[] charBuffer;
		private StringBuffer textBuffer = new StringBuffer();

		int spaceCount = 0;

		public CardNumberFormatWatcher() {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// 如果字符没有变化则跳转
			currentLength = s.length();
			textBuffer.append(s.toString());

			// Skips the reformat when the length is unchanged, when the text has at most 3
			// characters and no space is due yet, or when this is the nested change from the
			// watcher's own setText; in every case the flag is cleared.
			if (currentLength == lastLength || currentLength <= 3
					|| formatPending) {
				formatPending = false;
				return;
			}

			formatPending = true;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			lastLength = s.length();

			if (textBuffer.length() > 0)
				textBuffer.delete(0, textBuffer.length());

			// Counts the spaces present before the edit; afterTextChanged compares this with the
			// spaces it inserts to shift the cursor.
			spaceCount = 0;
			for (int i = 0; i < s.length(); i++)
				if (s.charAt(i) == ' ')
					spaceCount++;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!formatPending)
				return;

			cursorPos = cardNumEdit.getSelectionEnd();

			// 去掉所有 " "
			int i = 0;
			// Strips spaces in place; i advances only past kept characters, so adjacent spaces are
			// all removed.
			while (i < textBuffer.length()) {
				if (textBuffer.charAt(i) == ' ')
					textBuffer.deleteCharAt(i);
				else
					i++;
			}

			// 插入 " "
			int tempSpaceCount = 0;
			// Spaces go at positions 4, 9, 14 and 19 of the growing buffer, giving groups of four:
			// "12345" becomes "1234 5", and 19 digits become "1234 5678 9012 3456 789".
			for (int index = 0; index < textBuffer.length(); index++)
				if (index == 4 || index == 9 || index == 14 || index == 19) {
					textBuffer.insert(index, ' ');
					tempSpaceCount++;
				}

			// Moves the cursor past newly added spaces: typing a fifth digit after "1234" (0
			// spaces) adds 1 space, so the cursor goes from 5 to 6. Fewer spaces do not move it
			// back.
			if (tempSpaceCount > spaceCount)
				cursorPos += (tempSpaceCount - spaceCount);

			charBuffer = new char[textBuffer.length()];
			textBuffer.getChars(0, textBuffer.length(), charBuffer, 0);
			String buffer = textBuffer.toString();
			// Clamps the cursor to the rewritten text so setSelection gets a valid offset.
			if (cursorPos > buffer.length())
				cursorPos = buffer.length();
			else if (cursorPos < 0)
				cursorPos = 0;
			// setText fires the watcher again; formatPending is still true, so the nested
			// onTextChanged only clears it and the nested afterTextChanged returns at once.
			cardNumEdit.setText(buffer);
			Selection.setSelection(cardNumEdit.getText(), cursorPos);
			// Leaves the flag clear so the next user edit is judged fresh.
			formatPending = false;
		}
	}

}
