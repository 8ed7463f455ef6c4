/*
 * Drives the account screens of the app under Robolectric against a local shop server, whose
 * sessions, users, orders, phone codes and follows each test reads and changes. Most tests start
 * on the start screen and hand a Jump.aspx link to its WebView client, which starts another
 * activity; open then rebuilds that activity from the recorded intent. A user signs in through the
 * login screens, or signIn fakes it by putting a session on the server and the same key in
 * UrlConfig.loginString. Dialogs, toasts and the main looper are read through Robolectric shadows,
 * and clicks idle the looper so that posted UI work has run before the checks.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Executors;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cn.sxypay.client3007275.view.WeShopDetailPageView;
import cn.sxypay.client3007275.view.WeShopLoginView;
import cn.sxypay.client3007275.view.WeShopPersonalCenterView;
import cn.sxypay.client3007275.view.WeShopUserInfoView;
import standin.ShopServer;
import unnamed.UrlConfig;

public class AccountTest extends AppTest {

    /** The send-code countdown holds its task for a minute: tasks run side by side, not one after another. */
    @Before
    public void runTasksSideBySide() {
        // Set before every test. A cached pool starts a new thread whenever all of its threads are
        // busy, so the send-code countdown cannot hold back a request queued behind it.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
    }

    /** Follows a start page link to the screen it opens. */
    private Activity fromStart(String query) {
        main start = launch();
        // Waits until the start screen reports its page HTML, so that its WebView and client are
        // in place before a link is followed.
        waitFor(() -> html(start) != null);
        WebView web = find(start.getWindow().getDecorView(), WebView.class);
        // The client's URL override is called directly, as a tapped link would call it, with the
        // server's base URL plus the query; the client answers by starting a screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?" + query);
        // The start can follow a server round trip, so the test waits on peek, which leaves the
        // intent for open to take.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        return open(start);
    }

    /** Opens the screen that the activity started last, whatever its class. */
    private static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        try {
            // Builds the class that the intent names and passes the intent itself, so the screen
            // sees its extras; setup takes it through create, start and resume. Class.forName
            // fails only for a class absent from the classpath, and that becomes a test failure.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs user 1 in, as a password login would. */
    private void signIn() {
        // The session key and the client's login string must be equal, so that the server resolves
        // requests to user "1".
        server.data.sessions.put("LS-test", "1");
        UrlConfig.loginString = "LS-test";
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view showing the text, or null. */
    private static TextView text(View root, String text) {
        // Depth-first search that returns the first match in child order; the match must also be
        // shown, so hidden views with the same text are passed over.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        // The ViewGroup check sits in the loop condition, so a leaf view skips the loop and yields
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(Activity activity, String text) {
        // A missing text makes text return null, and the click then throws, which fails the test
        // right here. Idling the main looper runs what the click handler posted.
        text(root(activity), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest message dialog on screen (not a progress dialog). */
    private static AlertDialog dialog() {
        // ProgressDialog is itself an AlertDialog, so it is excluded here; otherwise a loading
        // spinner shown during a request would be taken as the result message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(Activity activity, int id) {
        // Unlike click, this does not idle the looper; callers wait for the outcome afterwards.
        activity.findViewById(id).performClick();
    }

    private static void fill(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void pick(Activity activity, int position) {
        // Reads the listView field of ManageAccountActivity, so the screen must be that class or
        // the cast fails.
        ListView list = ((ManageAccountActivity) activity).listView;
        // performItemClick needs a row view, so a fresh row is built from the adapter and the
        // position serves as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void toast(String text) {
        // A toast can appear only after a background request returns, so the latest toast text is
        // polled until it matches.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private OptionListActivity optionsFromStart() {
        // The cast fails unless ActionType 4001 opens an OptionListActivity.
        return (OptionListActivity) fromStart("ActionType=4001");
    }

    /** Logs in on the password login screen, opened as a user does: options, account management, login. */
    private Activity passwordLogin(String name, String password) {
        OptionListActivity options = optionsFromStart();
        click(options, "账户管理");
        // Confirms the dialog that the account management entry raises; only after that is the
        // management screen started.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        Activity manage = open(options);
        // The management screen opened from the options carries isExtends true and lists 4 rows;
        // row 2 opens the password login screen.
        assertTrue(manage.getIntent().getBooleanExtra("isExtends", false));
        assertEquals(4, ((ManageAccountActivity) manage).listView.getAdapter().getCount());
        pick(manage, 2);
        Activity login = open(manage);
        fill(login, R.id.username, name);
        fill(login, R.id.password, password);
        press(login, R.id.loginbutton);
        // A successful login finishes the screen, so waiting for that means the login request has
        // returned.
        waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void passwordLoginThroughOptionsAndAccountManagementStoresTheLoginString() {
        Activity login = passwordLogin("shopper", "123456");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1", server.data.sessions.get(UrlConfig.loginString));
        // The login string is also stored in the "login" preferences under "loginstr", which is
        // how it can outlive the process.
        assertEquals(UrlConfig.loginString, login.getSharedPreferences("login", 0).getString("loginstr", ""));
        // The server's request log must not contain the typed password.
        assertFalse(server.log.toString().contains("123456"));
    }

    @Test
    public void afterLoginThroughTheLoginScreenMyOrdersShowsTheUsersOrders() {
        passwordLogin("shopper", "123456");
        // ActionParam carries FilterType=0 in URL-encoded form.
        Activity orders = fromStart("ActionType=232&ActionParam=FilterType%3D0&Title=%E6%88%91%E7%9A%84%E8%AE%A2%E5%8D%95");
        // Rows read as "订单", the number, two spaces, the state, two spaces and the total;
        // badgesMatchMyOrders counts states by that two-space prefix.
        waitFor(() -> describe(root(orders)).contains("订单 2015030101  待收货  ¥227.00"));
        assertTrue(describe(root(orders)).contains("订单 2015030102  待付款  ¥59.00"));
    }

    @Test
    public void failedPasswordLoginShowsWhy() {
        // Built directly rather than from the start page, so only this screen is involved.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.username, "shopper");
        fill(login, R.id.password, "wrong");
        press(login, R.id.loginbutton);
        // The first error is the server's answer to a wrong password.
        assertEquals("用户名或密码错误", message(dialog()));
        // With the server stopped, the next request fails at the network level and shows the
        // generic network message instead.
        ShopServer.stop();
        press(login, R.id.loginbutton);
        // The new dialog is of the same type as the previous one, so the test polls until the
        // message changes rather than taking the first dialog found.
        waitFor(() -> message(dialog()).equals("网络不给力，请稍后再试"));
        // Neither failure finishes the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneLoginWithTheTextedCodeSignsTheUserIn() {
        Activity screen = fromStart("ActionType=4003");
        WeShopLoginView view = find(root(screen), WeShopLoginView.class);
        // The view's static accessors give the test its phone input, code input and send button.
        WeShopLoginView.getPhoneInput(view).setText("13800000002");
        WeShopLoginView.getSendCodeButton(view).performClick();
        // The server records a code for a phone number once one is requested.
        waitFor(() -> server.data.phoneCodes.containsKey("13800000002"));
        // The send button stays disabled during the countdown; this long-held task is why the
        // executor was replaced.
        assertFalse(WeShopLoginView.getSendCodeButton(view).isEnabled());
        // The code is read from the server's data, as a user would read it from the text message.
        WeShopLoginView.getCodeInput(view).setText(server.data.phoneCodes.get("13800000002"));
        click(screen, "登录");
        waitFor(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Number 13800000002 belongs to user "2", named 小美, so the session now points at that
        // user.
        assertEquals("小美", MyApplication.currentUser.userName);
        assertEquals("2", server.data.sessions.get(UrlConfig.loginString));
    }

    @Test
    public void phoneLoginChecksTheNumberAndTheCode() {
        Activity screen = fromStart("ActionType=4003");
        WeShopLoginView view = find(root(screen), WeShopLoginView.class);
        // With an empty number, and then a ten-digit one, the screen refuses locally with a toast
        // before any request.
        click(screen, "获取验证码");
        toast("请输入手机号");
        WeShopLoginView.getPhoneInput(view).setText("1380000000");
        click(screen, "获取验证码");
        toast("请输入11位手机号");
        WeShopLoginView.getPhoneInput(view).setText("13900000000");
        WeShopLoginView.getSendCodeButton(view).performClick();
        // An eleven-digit number that nobody registered is refused by the server, in a dialog.
        assertEquals("该手机号未注册", message(dialog()));
        WeShopLoginView.getCodeInput(view).setText("000000");
        click(screen, "登录");
        // A code that was never issued is refused, and the screen stays open.
        toast("验证码错误");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void serviceAndHelpLinksOpenTheirPages() {
        Activity screen = fromStart("ActionType=4003");
        click(screen, "客服");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Each link starts a screen, and the test looks for a phrase of that page in it.
        assertTrue(describe(root(open(screen))).contains("客服电话"));
        click(screen, "帮助");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(describe(root(open(screen))).contains("如何下单"));
    }

    @Test
    public void changePasswordFromAccountManagement() {
        signIn();
        Activity manage = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
        // Row 1 of account management opens the change password screen; row 0 opens the change
        // user name screen.
        pick(manage, 1);
        Activity change = open(manage);
        fill(change, R.id.oldpassword, "wrong");
        fill(change, R.id.newpassword, "654321");
        press(change, R.id.changepassword);
        // A wrong old password is refused with a toast, and the screen stays open for another try.
        toast("原密码错误");
        assertFalse(change.isFinishing());
        fill(change, R.id.oldpassword, "123456");
        press(change, R.id.changepassword);
        waitFor(change::isFinishing);
        toast("密码修改成功");
        assertEquals("654321", server.data.users.get("1").optString("password"));
        // Neither the old nor the new password may appear in the server's request log.
        assertFalse(server.log.toString().contains("123456") || server.log.toString().contains("654321"));
    }

    @Test
    public void changeUserNameFromAccountManagement() {
        signIn();
        Activity manage = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
        pick(manage, 0);
        Activity change = open(manage);
        // 小美 is already the name of user "2", so the server refuses it.
        fill(change, R.id.newusername, "小美");
        fill(change, R.id.password, "123456");
        press(change, R.id.changeusername);
        toast("用户名不可用");
        fill(change, R.id.newusername, "大买家");
        press(change, R.id.changeusername);
        waitFor(change::isFinishing);
        assertEquals("大买家", server.data.users.get("1").optString("userName"));
        assertFalse(server.log.toString().contains("123456"));
    }

    @Test
    public void accountPageShowsOrderCountsFeaturedAndOpensHomePage() {
        signIn();
        Activity page = fromStart("ActionType=4002");
        // The user info view only exists once the page has loaded, so the test waits for it before
        // reading it.
        waitFor(() -> find(root(page), WeShopUserInfoView.class) != null);
        WeShopUserInfoView view = find(root(page), WeShopUserInfoView.class);
        // The loading view turns GONE once the order counts are in.
        waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
        // The orders are one awaiting payment and one awaiting receipt: in the badge order 待付款,
        // 待发货, 待收货, 待评价 the first and third show 1, and the empty second is hidden.
        assertEquals("1", WeShopUserInfoView.getFirstBadge(view).getText().toString());
        assertEquals(View.GONE, WeShopUserInfoView.getSecondBadge(view).getVisibility());
        assertEquals("1", WeShopUserInfoView.getThirdBadge(view).getText().toString());
        click(page, "新品");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(describe(root(open(page))).contains("新品上架"));
        click(page, "我的主页");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        BaseActivity home = follow(page);
        assertTrue(describe(root(home)).contains("shopper"));
    }

    private static Activity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(from);
    }

    /** Opens 我的订单 and the account page, whose badges must count the orders of each state listed there, and start as given. */
    private Activity badgesMatchMyOrders(String start) {
        Activity orders = fromStart("ActionType=232&ActionParam=FilterType%3D0");
        waitFor(() -> describe(root(orders)).contains("订单 "));
        Activity page = fromStart("ActionType=4002");
        waitFor(() -> find(root(page), WeShopUserInfoView.class) != null);
        WeShopUserInfoView view = find(root(page), WeShopUserInfoView.class);
        waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
        StringBuilder badges = new StringBuilder();
        // order_states holds the state names separated by spaces, in the same order as the badges.
        for (String state : page.getString(R.string.order_states).split(" ")) {
            // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
            // rows with that state. For example, one row "…  待付款  ¥59.00" splits into 2 pieces,
            // giving a count of 1.
            int count = describe(root(orders)).split("  " + state, -1).length - 1;
            // Each state's name is followed by its count line only when the count is positive,
            // which mirrors the view hiding a zero badge. With counts 1 and 0 this gives
            // "待付款\n1\n待发货\n".
            badges.append(state).append('\n').append(count > 0 ? count + "\n" : "");
        }
        // The message shows the view's text on failure. Checking start as well pins the expected
        // counts, so the page and the order list cannot pass by agreeing on wrong numbers.
        assertTrue(describe(view), describe(view).contains(badges) && badges.toString().startsWith(start));
        return orders;
    }

    @Test
    public void accountBadgesMatchMyOrdersAfterSubmitAndReceipt() {
        signIn();
        // Before the checkout, one order awaits payment and one awaits receipt.
        badgesMatchMyOrders("待付款\n1\n待发货\n待收货\n1\n待评价\n");
        // ActionType 6001 opens the cart list; its first cart, 去结算 and 提交订单 create a new unpaid
        // order, raising 待付款 to 2.
        Activity carts = fromStart("ActionType=6001");
        find(root(carts), ListView.class).performItemClick(null, 0, 0);
        Activity cart = next(carts);
        click(cart, "去结算");
        Activity confirm = next(cart);
        click(confirm, "提交订单");
        next(confirm);
        Activity orders = badgesMatchMyOrders("待付款\n2\n待发货\n待收货\n1\n待评价\n");
        // Confirming receipt of order 2015030101 and submitting a rating moves it from 待收货 to 待评价.
        click(orders, "订单 2015030101  待收货  ¥227.00");
        Activity detail = next(orders);
        waitFor(() -> text(root(detail), "确认收货") != null);
        click(detail, "确认收货");
        Activity evaluation = next(detail);
        find(root(evaluation), android.widget.RatingBar.class).setRating(5);
        click(evaluation, "提交评价");
        waitFor(evaluation::isFinishing);
        badgesMatchMyOrders("待付款\n2\n待发货\n待收货\n待评价\n1\n");
    }

    @Test
    public void accountPageAnswersWhatItsScreensReturn() {
        signIn();
        UserInfoActivity page = (UserInfoActivity) fromStart("ActionType=4002");
        waitFor(() -> find(root(page), WeShopUserInfoView.class) != null);
        WeShopUserInfoView view = find(root(page), WeShopUserInfoView.class);
        // Back from the options after the home page: the featured block is loaded again.
        WeShopUserInfoView.setActionType(view, 200009);
        // With no featured data on the server, the reload finds nothing, and the featured layout
        // turns GONE.
        server.data.featured = null;
        click(page, "设置");
        Intent options = shadowOf(page).getNextStartedActivity();
        // The options screen is told that it was opened from the account page.
        assertTrue(options.getBooleanExtra("isFromUserInfo", false));
        // Hands RESULT_CANCELED back from the options screen, as a plain back press would.
        shadowOf(page).receiveResult(options, Activity.RESULT_CANCELED, null);
        waitFor(() -> WeShopUserInfoView.getFeaturedLayout(view).getVisibility() == View.GONE);
        // A failed count call shows the server's message.
        server.data.sessions.clear();
        WeShopUserInfoView.refresh(view);
        assertEquals("请先登录", message(dialog()));
        // A logout from the options closes the page.
        shadowOf(page).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(page.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndTellsTheAccountPage() {
        signIn();
        Intent intent = new Intent().putExtra("isFromUserInfo", true);
        // Built directly with the isFromUserInfo extra, as the account page starts it.
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        click(options, "退出登录");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(options::isFinishing);
        toast("退出成功");
        // On success the screen finishes with code 10099 and echoes the extra back, so the account
        // page can close itself.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
        // The server no longer knows the session key.
        assertFalse(server.data.sessions.containsKey("LS-test"));
    }

    /** Opens the goods detail from the start page and presses buy on its expanded panel: the login check speaks. */
    private void buyAsksForALogin() {
        // ActionType 8001 opens a goods detail page, with goodsId=501 URL-encoded in ActionParam.
        BaseActivity detail = (BaseActivity) fromStart("ActionType=8001&ActionParam=%26goodsId%3D501&Title=x");
        WeShopDetailPageView page = (WeShopDetailPageView) detail.pageView;
        // The first press only expands the buy panel, so the test waits until it is open and no
        // longer animating.
        click(detail, "立即购买");
        waitFor(() -> !WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
        // Clears the toasts, so that an earlier 请先登录 cannot satisfy the wait below.
        ShadowToast.reset();
        click(detail, "立即购买");
        toast("请先登录");
    }

    @Test
    public void afterLogoutBuyingAsksForALoginAndTheNextStartIsLoggedOut() {
        passwordLogin("shopper", "123456");
        OptionListActivity options = optionsFromStart();
        click(options, "退出登录");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(options::isFinishing);
        buyAsksForALogin();
        // Calling the application's onCreate again replays an app start, which must not bring the
        // ended login back.
        RuntimeEnvironment.getApplication().onCreate();
        buyAsksForALogin();
    }

    /** Confirms a logout that fails: the options say so, close the progress dialog and stay open. */
    private static void logoutFails(OptionListActivity options) {
        click(options, "退出登录");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        toast("请求失败");
        // After the failure the progress dialog is closed, not left spinning.
        waitFor(() -> !OptionListActivity.getProgressDialog(options).isShowing());
        assertFalse(options.isFinishing());
    }

    @Test
    public void failedLogoutKeepsTheOptionsOpen() {
        // No session is set up here, and the logout still reports 请求失败.
        logoutFails(optionsFromStart());
    }

    @Test
    public void logoutWithoutTheServerSaysItFailed() {
        OptionListActivity options = optionsFromStart();
        // With the server stopped, the same failure path is taken and the same toast appears.
        ShopServer.stop();
        logoutFails(options);
    }

    @Test
    public void updateCheckOffersTheNewVersionForDownload() {
        OptionListActivity options = optionsFromStart();
        click(options, "检查更新");
        AlertDialog offer = dialog();
        // The offer's message carries the new version and the download size from the server.
        assertTrue(message(offer).contains("版本：2.0"));
        assertTrue(message(offer).contains("大小：8.5MB"));
        press(offer, DialogInterface.BUTTON_POSITIVE);
        // The positive button starts an ACTION_VIEW intent for the download URL of the apk.
        Intent view = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app-2.0.apk", view.getDataString());
    }

    @Test
    public void updateCheckWithoutNewVersionOrServer() {
        OptionListActivity options = optionsFromStart();
        // With no newer version on the server, the check answers with a toast instead of a dialog.
        server.data.latestVersion = null;
        click(options, "检查更新");
        toast("已是最新版本");
        ShopServer.stop();
        click(options, "检查更新");
        toast("网络不给力，请稍后再试");
    }

    private WeShopPersonalCenterView homePage(Activity home) {
        // The home page view is added only after loading, so the test waits for it.
        waitFor(() -> find(root(home), WeShopPersonalCenterView.class) != null);
        return find(root(home), WeShopPersonalCenterView.class);
    }

    @Test
    public void homePageShowsGoodsTabsAndFollows() {
        signIn();
        // Opens the home page of user "2" while user "1" is signed in.
        BaseActivity home = (BaseActivity) fromStart("ActionType=200009&ActionParam=%26hpUid%3D2");
        WeShopPersonalCenterView view = homePage(home);
        waitFor(() -> describe(view).contains("分享好物"));
        assertTrue(describe(view).contains("小美"));
        assertTrue(describe(view).contains("关注TA"));
        assertTrue(describe(view).contains("粉丝 1"));
        assertTrue(describe(view).contains("连衣裙"));
        click(home, "图片");
        waitFor(() -> describe(view).contains("海边一"));
        // The pictures tab shows the posts' pictures, in 2 rows here.
        assertEquals(2, WeShopPersonalCenterView.getList(view).getAdapter().getCount());
        click(home, "关注(1)");
        waitFor(() -> describe(view).contains("shopper"));
        // The fans tab leaves out users without an avatar.
        click(home, "粉丝(1)");
        // Waits for the loading dialog to close before it checks that the empty view stands in for
        // the list.
        waitFor(() -> !WeShopPersonalCenterView.getDialog(view).isShowing());
        assertTrue(WeShopPersonalCenterView.getEmptyView(view).isShown());
        click(home, "关注TA");
        // Following raises the fan count to 2, and the server stores the follow as "1>2", follower
        // first.
        waitFor(() -> describe(view).contains("已关注"));
        assertTrue(describe(view).contains("粉丝 2"));
        assertTrue(server.data.follows.contains("1>2"));
        click(home, "粉丝(1)");
        // User "1" now appears on the fans tab as well.
        waitFor(() -> describe(view).contains("shopper"));
    }

    @Test
    public void laterPagesOfPicturesShowEveryPicture() throws Exception {
        signIn();
        // Adds 19 posts of two pictures each, all reusing the first picture of post 1.
        org.json.JSONArray posts = server.data.users.get("2").getJSONArray("posts");
        Object picture = posts.getJSONObject(1).getJSONArray("pictures").get(0);
        for (int i = 0; i < 19; i++) {
            posts.put(new org.json.JSONObject().put("title", "海边" + i).put("pictures", new org.json.JSONArray().put(picture).put(picture)));
        }
        BaseActivity home = (BaseActivity) fromStart("ActionType=200009&ActionParam=%26hpUid%3D2");
        WeShopPersonalCenterView view = homePage(home);
        click(home, "图片");
        WeShopPersonalCenterView.PageList list = WeShopPersonalCenterView.getList(view);
        // 39 pictures of the first 20 posts in rows of two, then the 2 of the last post.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        // Selecting row 19 reaches the end of the first page, which asks for the next page.
        list.setSelection(19);
        waitFor(() -> list.lastPageShown && !WeShopPersonalCenterView.getDialog(view).isShowing());
        // The next page adds one row, for 21 in all.
        assertEquals(21, list.getAdapter().getCount());
    }

    private static void touch(View view, int action, float y) {
        // A bare event at x 10 with times 0 is enough for the list's touch handling; idling runs
        // what it posts.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homePageLoadsMoreRefreshesOnPullAndReloadsOnReturn() throws Exception {
        signIn();
        // Adds 22 goods to user "2", so the goods run past one page.
        for (int i = 0; i < 22; i++) {
            server.data.users.get("2").getJSONArray("goods").put(new org.json.JSONObject().put("title", "商品" + i));
        }
        BaseActivity home = (BaseActivity) fromStart("ActionType=200009&ActionParam=%26hpUid%3D2");
        WeShopPersonalCenterView view = homePage(home);
        WeShopPersonalCenterView.PageList list = WeShopPersonalCenterView.getList(view);
        // The end of the first 20 goods loads the last 5.
        list.setSelection(9);
        // With two goods per row, the first 20 goods fill rows 0 to 9, and all 25 need 13 rows.
        waitFor(() -> list.getAdapter().getCount() == 13 && list.lastPageShown);
        // A pull past the mark loads the first page again.
        list.setSelection(0);
        // The new first goods item can only appear after the first page is loaded again.
        server.data.users.get("2").getJSONArray("goods").put(0, new org.json.JSONObject().put("title", "新连衣裙"));
        touch(list, android.view.MotionEvent.ACTION_DOWN, 10);
        // A drag from y 10 to y 300 at the top of the list pulls far enough to show the refresh
        // indicator.
        touch(list, android.view.MotionEvent.ACTION_MOVE, 300);
        assertTrue(WeShopPersonalCenterView.getIndicator(view).isShown());
        // Releasing past the mark reloads the first page.
        touch(list, android.view.MotionEvent.ACTION_UP, 300);
        waitFor(() -> describe(view).contains("新连衣裙"));
        // A picked item marks the header for a reload when its screen returns.
        click(home, "凉鞋");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The follow is added on the server while the goods screen is open, so 已关注 can only appear
        // if the header is reloaded on return.
        server.data.follows.add("1>2");
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> describe(view).contains("已关注"));
        // The reload flag is cleared once the reload has run.
        assertFalse(WeShopPersonalCenterView.isReloadNeeded(view));
    }

    @Test
    public void unknownHomePageShowsTheMessage() {
        main start = launch();
        waitFor(() -> html(start) != null);
        WebView web = find(root(start), WebView.class);
        // User 9 does not exist, so the start screen shows the server's message instead of opening
        // a page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?ActionType=200009&ActionParam=%26hpUid%3D9");
        assertEquals("用户不存在", message(dialog()));
    }

    @Test
    public void awaitingEvaluationOpensTheFilteredOrdersAndRefreshesOnReturn() throws Exception {
        // Uses its own session key for user "1".
        server.data.sessions.put("demo", "1");
        UrlConfig.loginString = "demo";
        // State 6 puts order 2015030101 under 待评价, so only that order is listed behind the badge.
        server.data.orders.getJSONObject(0).put("state", 6);
        Activity page = fromStart("ActionType=4002");
        waitFor(() -> find(root(page), WeShopUserInfoView.class) != null);
        WeShopUserInfoView view = find(root(page), WeShopUserInfoView.class);
        waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
        click(page, "待评价");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent orders = shadowOf(page).peekNextStartedActivity();
        String shown = describe(root(open(page)));
        assertTrue(shown, shown.contains("2015030101") && !shown.contains("2015030102"));
        shadowOf(page).receiveResult(orders, Activity.RESULT_OK, null);
        // Coming back from the orders reloads the counts, so the loading view shows again.
        assertEquals(View.VISIBLE, WeShopUserInfoView.getLoadingView(view).getVisibility());
    }
}
