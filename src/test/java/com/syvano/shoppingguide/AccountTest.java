/*
 * Robolectric tests of the account flow. They check what the sign and message entries on the home
 * screen open when logged out and logged in, and logging in with a phone number. They also cover
 * signing in, the message list with its unread dot, and the refusal of an empty phone number. The
 * activities are driven through start, waitFor polls until asynchronous loads land, and results
 * are read from views, started intents, the stored token or toasts.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvano.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvano.shoppingguide.page.personal.msg.MessageActivity;
import com.syvano.shoppingguide.page.point.SignInActivity;
import com.syvano.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ShopTestBase {
    /**
     * Clicks the view with this id and returns the class name of the activity the click started; a
     * click that starts nothing makes the chain fail on null.
     */
    private static String startedBy(IndexActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signAndMessageOpenTheLoginScreenWhenLoggedOut() {
        IndexActivity activity = start(IndexActivity.class, null);
        // With no token stored, both entries lead to the login screen instead of their own
        // screens.
        assertEquals(UserLoginActivity.class.getName(), startedBy(activity, R.id.relative_index_home_sign_base));
        assertEquals(UserLoginActivity.class.getName(), startedBy(activity, R.id.linear_index_home_msg_base));
    }

    @Test
    public void afterALoginTheSignInScreenSignsAndHomeShowsSigned() {
        UserLoginActivity login = start(UserLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000001");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing marks the end of the login, after which a token must be
        // stored.
        waitFor(login::isFinishing);
        assertTrue(LoginChecker.isLoggedIn(login));

        IndexActivity index = start(IndexActivity.class, null);
        // The entries are checked only after the home header has loaded for the logged-in user.
        waitFor(() -> shown(index.findViewById(R.id.linear_index_home_not_sign_base)));
        assertEquals(SignInActivity.class.getName(), startedBy(index, R.id.relative_index_home_sign_base));
        assertEquals(MessageActivity.class.getName(), startedBy(index, R.id.linear_index_home_msg_base));

        SignInActivity sign = start(SignInActivity.class, null);
        TextView status = sign.findViewById(R.id.tv_sign_status);
        // The status text stays empty until the sign state loads, so it is awaited before the
        // comparison.
        waitFor(() -> status.length() > 0);
        assertEquals(sign.getString(R.string.sign_not_done), status.getText().toString());
        sign.findViewById(R.id.btn_sign).performClick();
        waitFor(() -> status.getText().toString().equals(sign.getString(R.string.sign_done)));
        // After a successful sign the button stays disabled.
        assertFalse(sign.findViewById(R.id.btn_sign).isEnabled());

        IndexActivity again = start(IndexActivity.class, null);
        // A fresh home screen now shows the signed header and hides the not-signed one.
        waitFor(() -> shown(again.findViewById(R.id.linear_index_home_sign_base)));
        assertFalse(shown(again.findViewById(R.id.linear_index_home_not_sign_base)));
    }

    @Test
    public void messagesAreListedAndThenCountAsRead() {
        // Logs in through the helper with a second phone number before the home screen opens.
        login(start(UserLoginActivity.class, null), "13900000002");
        IndexActivity index = start(IndexActivity.class, null);
        // The unread dot showing is the sign that unread messages exist for this account.
        waitFor(() -> shown(index.findViewById(R.id.v_index_home_msg_point)));

        MessageActivity messages = start(MessageActivity.class, new Intent());
        ListView list = messages.findViewById(R.id.list_message);
        waitFor(() -> list.getAdapter() != null);
        // Exactly two messages are expected, the first beginning with the sign-in reminder title.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("签到提醒"));

        // Reloading the home data after the list has been opened must clear the unread dot, which
        // shows that opening the list marked the messages read.
        IndexHomeNewFragment.loadData();
        waitFor(() -> !shown(index.findViewById(R.id.v_index_home_msg_point)));
    }

    @Test
    public void anEmptyPhoneNumberIsRefused() {
        UserLoginActivity login = start(UserLoginActivity.class, null);
        login.findViewById(R.id.btn_login).performClick();
        // Waits for any toast, then checks that it is the prompt to enter a phone number.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The screen stays open and no token is stored.
        assertFalse(login.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(login));
    }
}
