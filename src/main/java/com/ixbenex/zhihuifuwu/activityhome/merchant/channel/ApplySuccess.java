/*
 * Result screen shown after an application. The confirm button, the title-bar back and the
 * hardware back key each broadcast apply_action with extra "1" and then close, so the channel list
 * underneath reloads.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.FullScreen;

public class ApplySuccess extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_apply_success);
        // bind must come after setContentView, or the required title view cannot be found.
        ButterKnife.bind(this);
        // Registered with the app manager here and removed again in onDestroy.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText("申请结果");
    }

    @OnClick({R.id.ll_bass_back, R.id.bt_apply_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_apply_confirm: //确定
                sendaction();
                break;
            case R.id.ll_bass_back: //返回
                sendaction();
                break;
        }
    }
    private void sendaction() {
        Intent receiverIntent = new Intent();
        receiverIntent.setAction("apply_action");
        // The receiver ignores an empty extra, so this value must stay non-empty.
        receiverIntent.putExtra("apply_extra","1");
        LocalBroadcastManager.getInstance(this).sendBroadcast(receiverIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        boolean flag = true;
        // Returning true consumes the back key, so the default back handling does not run and
        // sendaction finishes the screen instead; other keys fall through to super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            sendaction();
        }else{
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
