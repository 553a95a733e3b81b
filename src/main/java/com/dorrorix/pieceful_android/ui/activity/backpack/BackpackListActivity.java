/*
 * Hosts the backpack list screen: a side drawer shows the current account's avatar and name with
 * feedback, settings and logout actions, and a BackpackListFragment fills the content area.
 * onCreate inflates the layout, binds views and makes the toolbar menu icon open the drawer.
 * initView then builds the drawer and fragment and shows a one-time tip. The drawer header is
 * refreshed from AccountManager when SettingActivity returns, and from AccountEvent posts received
 * while the activity is started. A result with request code 200 and a true "save" extra reloads
 * the fragment.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.common.tools.UpdateManager;
import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.entity.AccountModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Account;
import com.dorrorix.pieceful_android.lib.eventbus.AccountEvent;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.ui.activity.login.FeedBackActivity;
import com.dorrorix.pieceful_android.lib.ui.activity.login.SettingActivity;
import com.dorrorix.pieceful_android.lib.ui.common.CircleTransform;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.SharedPreferencesUtils;
import com.dorrorix.pieceful_android.ui.activity.login.LoginActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackpackListFragment;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackpackListActivity extends BaseActivity
        implements BaseApi.ApiHandle, View.OnClickListener {

    /**
     * Request code for SettingActivity, which opens from the avatar, the name or the settings
     * button; onActivityResult matches it to reload the drawer header.
     */
    private static final int OPEN_SETTING_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Public request code for the backpack settings screen; a result for it with a true "save"
     * extra triggers refreshView.
     */
    public static final int OPEN_BACKPACK_SETTING_ACTIVITY_REQUEST_CODE = 200;

    private DrawerLayout drawerLayout;
    private BackpackListFragment backpackListFragment;

    @Bind(R.id.navigation_user_image) ImageView navigation_user_image;
    @Bind(R.id.navigation_name) TextView navigation_name;
    @Bind(R.id.drawer_feedback) TextView drawer_feedback_button;
    @Bind(R.id.drawer_setting) Button drawer_setting_button;
    @Bind(R.id.drawer_logout) Button drawer_logout_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_list);
        // Must follow setContentView so the bound ids exist in the inflated layout; the
        // required-view lookups fail otherwise.
        ButterKnife.bind(this);

        setupToolbar();
        navigationLeft.setImageResource(R.drawable.navigation_menu);
        navigationLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });
        navigationMiddle.setText(getResources().getString(R.string.app_name));

        initView();

        // The version check starts on every creation of this activity, after the views and
        // fragment are set up.
        UpdateManager updateManager = new UpdateManager();
        updateManager.checkVersion(this);
    }


    private Dialog dialog;
    private void initView(){
        setUpDrawer();
        initHomeFragment();

        // The stored flag defaults to true when absent, so the tip shows on the first run only.
        // Writing false right after showing it keeps later launches from repeating it.
        Boolean isFirstEntryApp = (Boolean) SharedPreferencesUtils.getParam(this,"first_entry_app",true);
        if(isFirstEntryApp){
            showTip();
            SharedPreferencesUtils.setParam(this,"first_entry_app",false);
        }
    }

    /**
     * Shows the new-user image in a full-size dialog; tapping the image dismisses it. The dialog
     * is kept in a field so the click listener can reach it.
     */
    private void showTip(){
        ImageView imageview = new ImageView(this);
        imageview.setImageResource(R.drawable.new_user_tip);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog = new Dialog(this,R.style.AppDialogStyle);
        dialog.addContentView(imageview,param);
        dialog.show();
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置抽屉
     */
    private void setUpDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The header is only filled in when the layout has a drawer_layout view; otherwise
        // drawerLayout stays null and openDrawer and closeDrawer do nothing.
        if (drawerLayout != null) {
            Account account = AccountManager.getInstance(this).getAccount();

            // An empty avatar URL skips Picasso, leaving the image as the layout sets it; the same
            // check guards the two later reloads.
            if(!TextUtils.isEmpty(account.getAvatar())){
                Picasso.with(this).load(account.getAvatar()).transform(new CircleTransform()).into(navigation_user_image);
            }
            navigation_user_image.setOnClickListener(this);
            navigation_name.setText(account.getName());
            navigation_name.setOnClickListener(this);
            drawer_feedback_button.setOnClickListener(this);
            drawer_setting_button.setOnClickListener(this);
            drawer_logout_button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The avatar, the name and the settings button all open SettingActivity under the same
        // request code, so each return reloads the header in onActivityResult.
        switch (v.getId()) {
            case R.id.drawer_feedback:
                ActivityUtils.next(this, FeedBackActivity.class);
                break;
            case R.id.drawer_setting:
                startActivityForResult(new Intent(this, SettingActivity.class),OPEN_SETTING_ACTIVITY_REQUEST_CODE);
                break;
            case R.id.drawer_logout:
                // Logout clears the stored account, finishes this screen and opens LoginActivity,
                // so this screen is no longer on the back stack.
                AccountManager.getInstance(this).clearAccount();
                finish();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.navigation_user_image:
                startActivityForResult(new Intent(this, SettingActivity.class),OPEN_SETTING_ACTIVITY_REQUEST_CODE);
                break;
            case R.id.navigation_name:
                startActivityForResult(new Intent(this, SettingActivity.class),OPEN_SETTING_ACTIVITY_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * 打开导航drawer
     */
    protected void openDrawer(){
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * 关闭导航drawer
     */
    protected void closeDrawer(){
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * 首页fragment
     */
    private void initHomeFragment(){
        backpackListFragment = new BackpackListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace swaps out any fragment already in R.id.content, so a fresh BackpackListFragment
        // is installed each time this runs; refreshView depends on the field set here.
        fragmentManager.beginTransaction().replace(R.id.content, backpackListFragment)
            .commit();

        closeDrawer();
    }

    /**
     * 请求返回结果
     */
    @Override
    public void success(int statusCode, Object responseObj) {
        if(responseObj instanceof AccountModel){

        }
    }

    @Override
    public void loadFinish() {
        // ApiHandle callback that hides the loading dialog when a request finishes.
        dismissLoadingDialog();
    }

    /**
     * Receives AccountEvent only while registered between onStart and onStop. It updates the name
     * always, and the avatar only when its URL is non-empty.
     */
    @Subscribe
    public void onAccountEvent(AccountEvent event) {
        navigation_name.setText(event.account.getName());
        if(!TextUtils.isEmpty(event.account.getAvatar())){
            Picasso.with(this).load(event.account.getAvatar()).transform(new CircleTransform()).into(navigation_user_image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 修改用户信息返回
        if (requestCode == OPEN_SETTING_ACTIVITY_REQUEST_CODE) {
            // Rereads the account whatever resultCode is, so even a cancelled settings screen
            // refreshes the header.
            Account account = AccountManager.getInstance(this).getAccount();
            navigation_name.setText(account.getName());
            if(!TextUtils.isEmpty(account.getAvatar())){
                Picasso.with(this).load(account.getAvatar()).transform(new CircleTransform()).into(navigation_user_image);
            }
        }
        // 背包设置返回
        else if(requestCode == OPEN_BACKPACK_SETTING_ACTIVITY_REQUEST_CODE){
            // Only a "save" extra set to true reloads the list; a null Intent or a missing extra
            // (read as false) leaves the list as is.
            if(data != null){
                boolean save = data.getBooleanExtra("save",false);
                if(save)
                    refreshView();
            }

        }
    }

    /**
     * Delegates to the fragment created in initHomeFragment; calling this before onCreate has run
     * would hit a null field.
     */
    public void refreshView(){
        backpackListFragment.refreshView();
    }

    /**
     * 注册EventBus
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * 注销EventBus
     */
    @Override
    public void onStop() {
        // Unregistering before super.onStop pairs with the register in onStart, so this activity
        // gets no events while stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
