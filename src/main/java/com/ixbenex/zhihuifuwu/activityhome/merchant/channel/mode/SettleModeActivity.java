/*
 * Lets a merchant choose a settlement mode for a company channel, request an SMS code and submit
 * the choice. initData reads the company and store id from the launching intent and asks the
 * presenter for the mode list, which arrives in onModeTypeSuccess and can be changed through the
 * mode dialog. The code button starts a 60-second Handler countdown, and submit sends store id,
 * company, code and the chosen mode, opening ApplySuccess once the server accepts.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.ApplySuccess;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean.ModeTypeBean;
import com.ixbenex.zhihuifuwu.activityhome.webview.ApplyWebviewActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

import java.util.List;

public class SettleModeActivity extends BaseAvtivity<SettleModeContract.IPresenter> implements SettleModeContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_settle_mode)
    EditText etSettleMode;
    @BindView(R.id.et_settle_phone)
    EditText etSettlePhone;
    @BindView(R.id.et_settle_code)
    EditText etSettleCode;
    @BindView(R.id.tv_settle_line)
    TextView tvSettleLine;
    @BindView(R.id.tv_settle_code)
    TextView tvSettleCode;
    @BindView(R.id.tv_set_xieyi)
    TextView tvSetXieyi;

    private ApplyChannelBean.DataBean dataBean;
    private String store_id = "";
    private String ways_type, company;
    /**
     * Raw JSON of the mode list, handed back to the presenter so the dialog can show and re-parse
     * it; null until the list has loaded.
     */
    private String beanList;
    /**
     * settle_mode_type of the chosen entry, sent on submit; title and url below hold the same
     * entry's agreement name and link.
     */
    private String modeType;
    private String title, url;

    @Override
    protected SettleModeContract.IPresenter createPresenter(IBaseView view) {
        return new SettleModePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_mode;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText("结算方式");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra "apply_detail" must be present: if it is missing, dataBean is null and reading
        // its company just below throws.
        dataBean = (ApplyChannelBean.DataBean) intent.getSerializableExtra("apply_detail");
        store_id = intent.getStringExtra("bank_info_store_id_f");
        company = dataBean.company;
        // Asynchronous; beanList, modeType and the agreement link stay null until the reply
        // reaches onModeTypeSuccess.
        mPresenter.requestModeType(company);
    }

    @OnClick({R.id.ll_bass_back, R.id.et_settle_mode, R.id.tv_settle_code, R.id.tv_set_xieyi, R.id.but_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.et_settle_mode:
                // Passes whatever beanList holds at tap time, so before the list loads the dialog
                // receives null.
                mPresenter.requestModeTypeDialog(this, beanList);
                break;
            case R.id.tv_settle_code:
                String phone = etSettlePhone.getText().toString().trim();
                // An empty trimmed phone only shows a toast; no code is requested.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, getString(R.string.apply_channel_phone));
                    return;
                }
                mPresenter.requestPhoneCode(company, phone, this);
                break;
            case R.id.tv_set_xieyi:
                Intent intent = new Intent(this, ApplyWebviewActivity.class);
                intent.putExtra("apply_webview_title", title);
                intent.putExtra("apply_webview_url", url);
                startActivity(intent);
                break;
            case R.id.but_settle:
                // The phone must be non-empty here too, although only the code, not the phone,
                // goes into the submit request.
                String phones = etSettlePhone.getText().toString().trim();
                if (TextUtils.isEmpty(phones)) {
                    ToastUtil.showToast(this, getString(R.string.apply_channel_phone));
                    return;
                }
                String code = etSettleCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, getString(R.string.binding_bank_code));
                    return;
                }
                // modeType is the default first entry unless the dialog replaced it, and is null
                // if the list never loaded.
                mPresenter.requestSettleMode(store_id, company, code, modeType);
                break;
        }
    }

    @Override
    public void onModeTypeError(String message) {
        PublicDialog.getPublicDialog();
        // Every failure of the three requests, whether a server message or the generic app error,
        // ends in this prompt.
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onModeTypeSuccess(String beanLists, List<ModeTypeBean.DataBean> data) {
        beanList = beanLists;
        // The first entry becomes the default mode, with its agreement title and url; the dialog
        // replaces them when it picks an entry.
        ModeTypeBean.DataBean bean = data.get(0);
        modeType = bean.settle_mode_type;
        etSettleMode.setText(bean.settle_mode_type_desc);
        title = bean.agreement;
        url = bean.url;
        tvSetXieyi.setText("《" + title + "》");
    }

    @Override
    public void onModeTypeDialogSuccess(ModeTypeBean.DataBean dataBean) {
        modeType = dataBean.settle_mode_type;
        etSettleMode.setText(dataBean.settle_mode_type_desc);
        title = dataBean.agreement;
        url = dataBean.url;
        tvSetXieyi.setText("《" + title + "》");
    }

    /**
     * Seconds left on the code countdown; set back to 60 on each successful send.
     */
    private int recLen = 60;

    /**
     * Created with the activity on the main thread, so ticks run there and may touch views. Each
     * message 2 lowers recLen and posts the next a second later; starting from 60, the 60th tick
     * reaches 0 and the else branch restores the text, enables the button and resets both colours.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    recLen--;
                    tvSettleCode.setText("剩余" + recLen + "秒");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(2);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        tvSettleCode.setText("获取验证码");
                        tvSettleCode.setEnabled(true);
                        tvSettleLine.setTextColor(getResources().getColor(R.color.real_complete_click));
                        tvSettleCode.setTextColor(getResources().getColor(R.color.real_complete_click));
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPhoneCodeSuccess(String mes) {
        ToastUtil.showToast(SettleModeActivity.this, mes);
        // The first tick is only posted here, so setting recLen to 60 afterwards still takes
        // effect before it runs; disabling the button stops a second send while the countdown is
        // live.
        Message message = handler.obtainMessage(2);
        handler.sendMessageDelayed(message, 1000);
        tvSettleCode.setText("剩余60秒");
        tvSettleCode.setEnabled(false);
        tvSettleCode.setTextColor(getResources().getColor(R.color.real_et_hint));
        tvSettleLine.setTextColor(getResources().getColor(R.color.real_et_hint));
        recLen = 60;
    }

    @Override
    public void onSettleModeSuccess() {
        Intent intent = new Intent(this, ApplySuccess.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the Handler stops updating views after the activity is gone; a
        // null token removes every message and callback.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
