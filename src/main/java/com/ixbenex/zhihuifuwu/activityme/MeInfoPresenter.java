/*
 * Bridges MeInfoActivity and MeInfoModel: each request passes a callback to the model and maps the
 * reply's status onto view calls. Status 1 is success, 2 and -1 show the server's message, and 0
 * or any other status does nothing. A null body, a failure or a network error shows the generic
 * error text. Only the profile change shows a loading dialog, opened in onStart and closed in
 * onFinish.
 */
package com.ixbenex.zhihuifuwu.activityme;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class MeInfoPresenter extends BasePresenter<MeInfoContract.IModel,
        MeInfoContract.IView> implements MeInfoContract.IPresenter {
    /**
     * The base presenter receives the view, and createModel below supplies the model.
     */
    public MeInfoPresenter(MeInfoContract.IView iView) {
        super(iView);
    }
    @Override
    protected MeInfoContract.IModel createModel() {
        return new MeInfoModel();
    }


    @Override
    public void requestAddress(String area_code) {
        // No onStart or onFinish is overridden here, so address loading shows no dialog.
        mModel.requestAddress(area_code, new CallBack<StoreAddressBean>() {
            @Override
            public void onSuccess(StoreAddressBean storeAddressBean) {
                if (storeAddressBean != null) {
                    switch (storeAddressBean.status) {
                        case 0:
                            break;
                        case 1:
                            // Hands the list to the view, which binds it to the picker at its
                            // current level.
                            mView.onAddressSuccess(storeAddressBean.data);
                            break;
                        case 2:
                            // Address errors reuse the profile-change error path on the view,
                            // which shows a prompt dialog.
                            mView.onModifyInfoError(storeAddressBean.message);
                            break;
                        case -1:
                            mView.onModifyInfoError(storeAddressBean.message);
                            break;
                    }
                } else {
                    mView.onModifyInfoError(MyApplication.getAppManager().
                            getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onModifyInfoError(MyApplication.getAppManager().
                        getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onModifyInfoError(MyApplication.getAppManager().
                        getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestModifyInfo(String user_name, String address, String province_name, String city_name, String area_name) {
        mModel.requestModifyInfo(user_name, address, province_name,
                city_name, area_name, new CallBack<InvitationCodeBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Shows the loading dialog when the request starts; onFinish hides it.
                        mView.showLoadingDialog(MyApplication.getAppManager().
                                getString(R.string.modify_me_info_loading));
                    }

                    @Override
                    public void onSuccess(InvitationCodeBean invitationCodeBean) {
                        if (invitationCodeBean != null) {
                            switch (invitationCodeBean.status) {
                                case 0:
                                    break;
                                case 1:
                                    // The view then returns a result to its caller and closes.
                                    mView.onModifyInfoSuccess();
                                    break;
                                case 2:
                                    mView.onModifyInfoError(invitationCodeBean.message);
                                    break;
                                case -1:
                                    mView.onModifyInfoError(invitationCodeBean.message);
                                    break;
                            }
                        } else {
                            mView.onModifyInfoError(MyApplication.getAppManager().
                                    getString(R.string.app_error));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Transport failures and network errors both show the same generic text.
                        mView.onModifyInfoError(MyApplication.getAppManager().
                                getString(R.string.app_error));
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened in onStart.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNetError() {
                        mView.onModifyInfoError(MyApplication.getAppManager().
                                getString(R.string.app_error));
                    }
                });
    }
}
