/*
 * Sends the trimmed phone number to the "user/login" route when the button is tapped. A status of
 * 0 means success: the returned data is saved as the token through LoginChecker and the screen
 * closes. Any other status shows the server's message and leaves the screen open, and a failed
 * request shows the network error text.
 */
package com.syvano.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.network.BaseResult;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;
import com.syvano.shoppingguide.util.common.LoginChecker;

import io.reactivex.functions.Consumer;

/**
 * Login with a phone number (r=user/login); the token it gives is kept for every later request.
 */
public class UserLoginActivity extends BaseActivity {
    private EditText etPhone;
    private Button btnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_login_phone);
        btnLogin = findViewById(R.id.btn_login);
        // The activity itself is the listener, so its onClick handles only this button.
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Spaces around the number are trimmed before sending, and each tap sends its own request.
        ApiClient.onMain(ApiClient.api().getText(ApiClient.params(this, "user/login", "phone", etPhone.getText().toString().trim())))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) {
                        // The token is saved before finish, so it is in place when the previous
                        // screen resumes.
                        if (result.getStatus() == 0) {
                            LoginChecker.saveToken(UserLoginActivity.this, result.getData());
                            finish();
                        } else {
                            Toast.makeText(UserLoginActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // A network failure shows only this text; the phone field keeps its
                        // contents for another try.
                        Toast.makeText(UserLoginActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
