/*
 * Loads the "msg/list" route once, when BaseActivity's onCreate calls loadData, and shows each
 * message as one row of plain text. A status other than 0 shows the server's message and leaves
 * the list empty, and a failed request shows the network error text.
 */
package com.syvano.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.MessageBean;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.network.BaseResult;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The user's messages (r=msg/list); listing them marks them read.
 */
public class MessageActivity extends BaseActivity {
    private ListView listMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        listMessage = findViewById(R.id.list_message);
    }

    @Override
    protected void loadData() {
        ApiClient.onMain(ApiClient.api().getMessages(ApiClient.params(this, "msg/list"))).subscribe(new Consumer<BaseResult<List<MessageBean>>>() {
            @Override
            public void accept(BaseResult<List<MessageBean>> result) {
                if (result.getStatus() != 0) {
                    Toast.makeText(MessageActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: a title "Sale" and content "Ends soon" become one row "Sale\nEnds
                // soon", shown as two lines in a single text view.
                List<String> lines = new ArrayList<>();
                for (MessageBean message : result.getData()) {
                    lines.add(message.getTitle() + "\n" + message.getContent());
                }
                // A new adapter is set for each response and replaces any earlier one.
                listMessage.setAdapter(new ArrayAdapter<>(MessageActivity.this, android.R.layout.simple_list_item_1, lines));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // On failure the list keeps whatever it showed before.
                Toast.makeText(MessageActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
