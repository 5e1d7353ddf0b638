/*
 * Requests the bank list as soon as the screen is created, through a nested BaseModel subclass
 * that sends the login token via mApi.requestBankType on normalServer. A reply with status 1 fills
 * the list with each bank's bankname. Any other reply, a failure or a network error shows a prompt
 * and leaves the list empty. Tapping a row puts that name into the starting intent and finishes
 * with it as the result.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.banktype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.banktype.bean.BankTypeBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the bank (开户行) from the server's list (api/basequery/bank) and hands its name back under
 * binding_bank_type_name_f with result 2027; back gives no data.
 */
public class BankType2Activity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.lv_bank_type)
    ListView lvBankType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_bank_type2);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_binding_bank_type));
        new BankTypeModel().requestBankType(new CallBack<BankTypeBean>() {
            @Override
            public void onSuccess(BankTypeBean bean) {
                // A null bean and a status other than 1 both count as errors. The server's message
                // is shown when a bean exists, and the generic app_error string otherwise.
                if (bean != null && bean.status == 1) {
                    showBanks(bean.data);
                } else {
                    showError(bean == null ? getString(R.string.app_error) : bean.message);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showError(getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                showError(getString(R.string.app_error));
            }
        });
    }

    /**
     * Names are copied in the same order as banks, so a row's position indexes both lists.
     */
    private void showBanks(final List<BankTypeBean.DataBean> banks) {
        List<String> names = new ArrayList<>();
        for (BankTypeBean.DataBean bank : banks) {
            names.add(bank.bankname);
        }
        // Uses the listview_store_address row layout; an ArrayAdapter given only a layout resource
        // needs that layout's root to be a TextView.
        lvBankType.setAdapter(new ArrayAdapter<>(this, R.layout.listview_store_address, names));
        lvBankType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the starting intent, so the caller's own extras come back along with the
                // bank name.
                Intent intent = getIntent();
                intent.putExtra(Constants.BINDING_BANK_TYPE_NAME, banks.get(position).bankname);
                setResult(Constants.BINDING_BANK_TYPE, intent);
                finish();
            }
        });
    }

    private void showError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    static class BankTypeModel extends BaseModel {
        void requestBankType(CallBack<BankTypeBean> callBack) {
            Map<String, String> map = new HashMap<>();
            // If no token is stored, null is put into the map.
            map.put("token", MyApplication.sp.getString("login_token_f", null));
            // normalServer and mApi come from BaseModel; the reply reaches the CallBack passed in
            // from onCreate.
            normalServer().request(mApi.requestBankType(map), callBack);
        }
    }
}
