/*
 * Both routes go through request: the first load asks "point/status" and a tap asks "point/sign",
 * and either answer carries the sign state as text. A status of 0 stores that state through
 * SignStatusHelper and updates the label and the button. Any other status shows the server's
 * message. A failed request shows the network error text and leaves the screen unchanged.
 */
package com.syvano.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.common.sign.SignStatusHelper;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.network.BaseResult;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Today's sign-in: its state (r=point/status) and signing with one click (r=point/sign).
 */
public class SignInActivity extends BaseActivity {
    private TextView tvSignStatus;
    private Button btnSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvSignStatus = findViewById(R.id.tv_sign_status);
        btnSign = findViewById(R.id.btn_sign);
        btnSign.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        request("point/status");
    }

    @Override
    public void onClick(View v) {
        request("point/sign");
    }

    private void request(String route) {
        Observable<BaseResult<String>> call = ApiClient.api().getText(ApiClient.params(this, route));
        ApiClient.onMain(call).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) {
                if (result.getStatus() != 0) {
                    Toast.makeText(SignInActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The state is stored as received, before the screen is updated.
                SignStatusHelper.setSignStatus(result.getData());
                // Only the exact text "1" counts as signed; "0", null or any other value shows not
                // signed.
                boolean signed = "1".equals(result.getData());
                tvSignStatus.setText(signed ? R.string.sign_done : R.string.sign_not_done);
                // After signing, the button is disabled, so this screen sends no second sign
                // unless a later answer is not "1".
                btnSign.setEnabled(!signed);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Toast.makeText(SignInActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
