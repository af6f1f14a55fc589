/*
 * Shows a login form whose account field is prefilled from the stored user name. A press on the
 * login button or the password field's keyboard action leads to attemptLogin, which hides the
 * keyboard, copies both field texts into account and password and checks them in a fixed order. A
 * failure shakes the bad field and shows a toast. Only input that passes every check starts a
 * LoginTask on a new thread. The back button and the back key both finish with a right-push
 * transition; the forget-password link opens RegisterActivity, and onDestroy clears loginHandler's
 * queue and any showing loadingDialog.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;
import com.bravozo.miyou.views.ClearEditText;

public class LoginActivity extends FragmentActivity implements View.OnClickListener {

    private ClearEditText accountEditText;
    private ClearEditText passwordEditText;
    private Button loginButton;
    private ImageView backButton;
    private TextView forgetPasswordText;
    
    /**
     * Copies of the two field texts made by attemptLogin; they are overwritten on every attempt,
     * whether it passes validation or not.
     */
    String account;
    String password;
    Boolean loginFlag;
    int retryCount;
    /**
     * Null until a dialog is assigned; onDestroy dismisses it only when it exists and is still
     * showing.
     */
    Dialog loadingDialog = null;
    
    ShopApi settingsStore;
    AppDatabase dataStore;
    AppPreferences accountStore;

    private Animation shakeAnimation;
    /**
     * The handler is bound to this activity, and onDestroy removes every message and callback
     * still queued on it.
     */
    @SuppressLint("HandlerLeak")
    Handler loginHandler = new LoginHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        settingsStore = ShopApi.getInstance(this);
        dataStore = AppDatabase.getInstance(this);
        accountStore = AppPreferences.getInstance(this);

        // Loaded once here and reused for whichever field fails validation.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        loginFlag = false;

        // 初始化界面控件
        loginButton = (Button) findViewById(R.id.activity_login_bt);
        backButton = (ImageView) findViewById(R.id.activity_login_back);
        forgetPasswordText = (TextView) findViewById(R.id.activity_login_forget_tv);
        accountEditText = (ClearEditText) findViewById(R.id.activity_login_id_et);
        passwordEditText = (ClearEditText) findViewById(R.id.activity_login_password_et);
        // The password field's keyboard action is routed to LoginEditorActionListener, which is
        // given this activity.
        passwordEditText
                .setOnEditorActionListener(new LoginEditorActionListener(this));

        // Prefills the account with the stored user name and puts the cursor after its last
        // character, so typing appends to it.
        accountEditText.setText(accountStore.getUserName());
        accountEditText.setSelection(accountEditText.getText().toString()
                .length());
        passwordEditText.setSelection(passwordEditText.getText().toString()
                .length());

        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
    }

    /**
     * 校验账号和密码，通过后在新线程中登录，否则抖动输入框并提示
     */
    final void attemptLogin() {
        // Hide soft keyboard
        InputMethodManager imm = (InputMethodManager) 
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when a manager exists;
        // the decor view's window token is used to hide it.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        account = accountEditText.getText().toString();
        password = passwordEditText.getText().toString();

        boolean cancel = false;

        // The checks form one else-if chain, so only the first failure is reported. For example,
        // account "abc" with an empty password shows only the account-format toast. An account
        // passes when it is either a phone number or an email.
        if (account == null || "".equals(account)) {
            accountEditText.startAnimation(shakeAnimation);
            ToastHelper.getInstance().show(this, "账号不能为空");
            cancel = true;
        } else if (!InputValidator.isPhoneNumber(account)
                && !InputValidator.isEmail(account)) {
            accountEditText.startAnimation(shakeAnimation);
            ToastHelper.getInstance().show(this, "账号格式不正确");
            cancel = true;
        } else if (password == null || "".equals(password)) {
            passwordEditText.startAnimation(shakeAnimation);
            ToastHelper.getInstance().show(this, "密码不能为空");
            cancel = true;
        } else if (!InputValidator.hasNoSpecialCharacters(password)) {
            passwordEditText.startAnimation(shakeAnimation);
            ToastHelper.getInstance().show(this, "密码中不能含有特殊字符");
            cancel = true;
        }
        
        // LoginTask is given this activity and runs on a new thread, off the UI thread.
        if (!cancel) {
            new Thread(new LoginTask(this)).start();
        }
    }

    /**
     * 按钮回调函数
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
        case R.id.activity_login_back:
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            break;

        case R.id.activity_login_bt:
            attemptLogin();
            break;

        case R.id.activity_login_forget_tv:
            // Forgot-password reuses RegisterActivity, and the "type" extra set to "forget"
            // selects that mode.
            intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", "forget");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes all pending messages and callbacks, so none reach this destroyed
        // activity. A dialog that is still showing is dismissed before super.onDestroy, so its
        // window does not outlive the activity.
        loginHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Back is consumed by returning true and finishes with the same right-push transition as
        // the back button. All other keys fall through to the default handling.
        case KeyEvent.KEYCODE_BACK:
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
