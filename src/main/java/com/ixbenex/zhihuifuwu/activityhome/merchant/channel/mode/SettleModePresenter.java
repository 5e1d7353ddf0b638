/*
 * Turns the model's replies into view calls for the settlement-mode screen. Each request branches
 * on the response status: 1 reaches the matching success method, the listed failure codes and
 * transport errors reach onModeTypeError, and any unlisted status calls nothing. The code and
 * submit requests show a loading dialog in onStart and hide it in onFinish. The mode dialog works
 * from the raw JSON kept by the activity and reports the tapped entry straight back to it.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.TongDao3Dialog;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean.AddBranchBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean.ModeTypeBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SettleModePresenter extends BasePresenter<SettleModeContract.IModel, SettleModeContract.IView> implements SettleModeContract.IPresenter {
    public SettleModePresenter(SettleModeContract.IView iView) {
        super(iView);
    }

    @Override
    protected SettleModeContract.IModel createModel() {
        return new SettleModeModel();
    }


    @Override
    public void requestModeType(String code) {
        // This callback overrides neither onStart nor onFinish, unlike the other two requests.
        mModel.requestModeType(code, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which falls to the generic app error in the
                // else branch.
                ModeTypeBean modeTypeBean = gson.fromJson(data, ModeTypeBean.class);
                if (modeTypeBean != null) {
                    switch (modeTypeBean.status) {
                        case 1:
                            //获取数据成功
                            mView.onModeTypeSuccess(data, modeTypeBean.data);
                            break;
                        case 2:
                            //获取数据失败
                            mView.onModeTypeError(modeTypeBean.message);
                            break;
                        case -1:
                            mView.onModeTypeError(modeTypeBean.message);
                            break;

                    }
                } else {
                    mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));

                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures and network errors share the generic app error text, so the
                // user cannot tell them from a null body.
                mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestModeTypeDialog(final Activity activity, final String dataBean) {
        new TongDao3Dialog
                .Builder(activity)
                .setHeight(1f)
                .setWidth(1f)
                .setList(dataBean)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnSingleClickListener<TongDao3Dialog>() {
                    @Override
                    public void clickSingleButton(TongDao3Dialog dialog, View view) {
                        // The single button only closes the dialog; the selection stays as it was.
                        dialog.dismiss();
                    }
                })
                .setOnitemclickListener(new DialogInterface.OnItemClickListener<TongDao3Dialog>() {
                    @Override
                    public void onItemClick(TongDao3Dialog dialog, View button, int position) {
                        Gson gson = new Gson();
                        // Re-parsed on every tap; for a tap at position 2, data.get(2) becomes the
                        // chosen mode.
                        ModeTypeBean modeTypeBean = gson.fromJson(dataBean, ModeTypeBean.class);
                        List<ModeTypeBean.DataBean> workBeanList = modeTypeBean.data;
                        ((SettleModeActivity) activity).onModeTypeDialogSuccess(workBeanList.get(position));
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }


    @Override
    public void requestPhoneCode(String type, String phone, final Activity activity) {
        mModel.requestPhoneCode(type, phone, activity, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.register_phone_code_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean data) {
                if (data != null) {
                    // Status 1 starts the countdown; 2, -1 and 3 show the server message; any
                    // other value reaches no view method.
                    switch (data.status) {
                        case 1:
                            //成功
                            mView.onPhoneCodeSuccess(data.message);
                            break;
                        case 2:
                            //失败
                            mView.onModeTypeError(data.message);
                            break;
                        case -1:
                            mView.onModeTypeError(data.message);
                            break;
                        case 3:
                            mView.onModeTypeError(data.message);
                            break;
                    }
                } else {
                    mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestSettleMode(String store_id, String type, String code, String mode_type) {
        // Sends the code with the store, company and mode; the loading dialog uses the
        // apply-channel text rather than the code-request text.
        mModel.requestSettleMode(store_id, type, code, mode_type, new CallBack<AddBranchBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.apply_channel_loading));
            }

            @Override
            public void onSuccess(AddBranchBean data) {
                if (data != null) {
                    // Only status 1 opens the success screen; 2, -1 and 3 show the server message
                    // in a prompt and keep the user on this screen.
                    switch (data.status) {
                        case 1:
                            //成功
                            mView.onSettleModeSuccess();
                            break;
                        case 2:
                            //失败
                            mView.onModeTypeError(data.message);
                            break;
                        case -1:
                            mView.onModeTypeError(data.message);
                            break;
                        case 3:
                            mView.onModeTypeError(data.message);
                            break;
                    }
                } else {
                    // A null body is reported as the generic app error, the same text used for
                    // failures and network errors.
                    mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onModeTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
