/*
 * Shows a bottom bar with three tabs, each backed by a fragment that is created the first time its
 * tab is chosen and then kept in the id_content container. Selecting a tab runs one transaction:
 * all tab icons and labels are reset, every existing fragment is hidden, and the chosen one is
 * either added or shown again. The status bar text colour is also switched per tab. onCreate must
 * assign fragmentManager before the first setTabSelection call. The activity registers itself with
 * the application's activity manager when created and removes itself when destroyed.
 */
package com.ixbenex.zhihuifuwu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.fragment.home.HomePageFragment;
import com.ixbenex.zhihuifuwu.fragment.me.MePageFragment;
import com.ixbenex.zhihuifuwu.fragment.top.TopPageFragment;
import com.ixbenex.zhihuifuwu.utils.FullScreen;

public class MainActivity extends FragmentActivity{

    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.iv_main_toutiao)
    ImageView ivMainToutiao;
    @BindView(R.id.tv_main_toutiao)
    TextView tvMainToutiao;
    @BindView(R.id.iv_main_me)
    ImageView ivMainMe;
    @BindView(R.id.tv_main_me)
    TextView tvMainMe;

    /**
     * Assigned in onCreate before the first tab selection; setTabSelection dereferences it, so
     * calling that method earlier would throw a NullPointerException.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab field stays null until its tab is first selected; once non-null, the fragment is
     * already in the container, so later selections show it instead of adding a second copy.
     */
    private HomePageFragment mTab01;
    private TopPageFragment mTab02;
    private MePageFragment mTab03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and status bar setup run before setContentView.
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the views come from that layout; resetBtn
        // and setTabSelection use them right away.
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);

        fragmentManager = getSupportFragmentManager();
        // The home tab is the one selected at start.
        setTabSelection(0);

        FullScreen.obtainCamera(this);
        FullScreen.verifyStoragePermissions(this);
    }

    @OnClick({R.id.ll_main_home, R.id.ll_main_toutiao, R.id.ll_main_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_home:
                // The home and headline tabs ask for dark status bar text.
                changeStatusBarTextColor(true);
                setTabSelection(0);
                break;
            case R.id.ll_main_toutiao:
                changeStatusBarTextColor(true);
                setTabSelection(1);
                break;
            case R.id.ll_main_me:
                // The "me" tab drops the light-status-bar flag, so the status bar text turns
                // light.
                changeStatusBarTextColor(false);
                setTabSelection(2);
                break;
        }
    }
    /**
     * 改变状态栏字体颜色
     */
    private void changeStatusBarTextColor(boolean isBlack) {
        // The test is strictly greater than M, so API 23 itself keeps whatever flags were set
        // before.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isBlack) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the status bar icons and text dark, and
                // LAYOUT_FULLSCREEN keeps the content drawn under the bar.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }else{
                // Leaving out the light flag gives light status bar text, while the layout still
                // extends under the bar.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent would still return the intent that first started
        // the activity, not this newer one.
        setIntent(intent);
    }


    /**
     * 设置状态
     */
    private void setTabSelection(int i) {
        // Resetting every tab to its "hide" icon and grey text first means only the tab chosen
        // below ends up highlighted.
        resetBtn();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all added fragments before showing or adding one keeps exactly one tab's fragment
        // visible.
        hideFragments(transaction);
        switch (i) {
            case 0:
                ivMainHome.setImageResource(R.drawable.app_home_show);
                tvMainHome.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                if (mTab01 == null) {
                    mTab01 = new HomePageFragment();
                    // The first selection adds the fragment, and it stays added after that; later
                    // selections only hide and show it.
                    transaction.add(R.id.id_content, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                ivMainToutiao.setImageResource(R.drawable.app_toutiao_show);
                tvMainToutiao.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                if (mTab02 == null) {
                    mTab02 = new TopPageFragment();
                    transaction.add(R.id.id_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                ivMainMe.setImageResource(R.drawable.app_me_show);
                tvMainMe.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                if (mTab03 == null) {
                    mTab03 = new MePageFragment();
                    transaction.add(R.id.id_content, mTab03);
                } else {
                    transaction.show(mTab03);
                }
                break;
        }
        // The reset, hides and the single add or show are applied together when this commit runs.
        transaction.commit();
    }


    /**
     * 重置按钮状态
     */
    private void resetBtn(){
        ivMainHome.setImageResource(R.drawable.app_home_hide);
        tvMainHome.setTextColor(getResources().getColor(R.color.login_other));
        ivMainToutiao.setImageResource(R.drawable.app_toutiao_hide);
        tvMainToutiao.setTextColor(getResources().getColor(R.color.login_other));
        ivMainMe.setImageResource(R.drawable.app_me_hide);
        tvMainMe.setTextColor(getResources().getColor(R.color.login_other));
    }
    /**
     * 隐藏fragment布局
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A null tab was never added, so there is nothing to hide.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
    }

    /**
     * 返回键时回到桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back does not finish this activity. It starts the home launcher instead, leaving the
        // activity in place behind it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            // Returning true consumes the key, so the default back handling that would finish the
            // activity never runs.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    @Override
    protected void onDestroy() {
        // The activity is removed from the application's manager before the framework's own
        // teardown.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
