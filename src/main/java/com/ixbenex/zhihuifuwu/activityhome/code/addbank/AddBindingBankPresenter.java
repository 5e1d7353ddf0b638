/*
 * Connects the bank-binding screen to AddBindingBankModel: each IPresenter method passes its
 * arguments to the model with an anonymous CallBack that maps the server's status code onto view
 * methods. Status 1 counts as success and calls a method specific to that request; the listed
 * failure codes, a null reply, onFailure and onNetError all report through onAddressError, using
 * the shared app_error text when there is no server message. The phone-code and binding requests
 * show a loading dialog in onStart and hide it in onFinish, while the address lookup shows none.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addbank;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.AttestationSuccessBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class AddBindingBankPresenter extends BasePresenter<AddBindingBankContract.IModel,AddBindingBankContract.IView> implements AddBindingBankContract.IPresenter{

    public AddBindingBankPresenter(AddBindingBankContract.IView iView) {
        super(iView);
    }

    /**
     * Supplies a new AddBindingBankModel; every request below reaches the server through mModel.
     */
    @Override
    protected AddBindingBankContract.IModel createModel() {
        return new AddBindingBankModel();
    }

    @Override
    public void requestAddress(String area_code) {
        mModel.requestAddress(area_code, new CallBack<StoreAddressBean>() {
            @Override
            public void onSuccess(StoreAddressBean storeAddressBean) {
                if (storeAddressBean != null) {
                    // Status 1 passes the address data to the view, 2 and -1 show the server's
                    // message, and any other code falls through the switch with no view call at
                    // all.
                    switch (storeAddressBean.status) {
                        case 1://成功
                            mView.onAddressSuccess(storeAddressBean.data);
                            break;
                        case 2://失败
                        case -1://异常
                            mView.onAddressError(storeAddressBean.message);
                            break;
                    }
                } else {
                    // A null reply has no message of its own, so the generic app_error text is
                    // shown.
                    mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestPhoneCode(String phone, Activity activity) {
        mModel.requestPhoneCode(phone, activity, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable d) {
                // The dialog text comes from string resources through the app manager, since the
                // presenter holds no Context.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.register_phone_code_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean invitationCodeBean) {
                if (invitationCodeBean != null) {
                    switch (invitationCodeBean.status) {
                        case 1://成功
                            // On success the view gets the server's message text, not the code
                            // itself.
                            mView.onPhoneCodeSuccess(invitationCodeBean.message);
                            break;
                        case 2://失败
                        case -1://异常
                        // Unlike requestAddress, status 3 is also handled here and reported as an
                        // error.
                        case 3:
                            mView.onAddressError(invitationCodeBean.message);
                            break;
                    }
                } else {
                    mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // Hides the dialog opened in onStart; showing and hiding both go through mView.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestBindingBank(String store_id, String gongsi, String bankName, String kahao, String bankType,
                                   String shengCode, String shiCode, String quCode, String branchHao, String branchName,
                                   String phone, String phoneCode, String photoZheng, String photoFan, String bank_sfz_img_a,
                                   String bank_sfz_img_b, String bank_sfz_stime, String bank_sfz_time, String store_auth_bank_img) {
        // All nineteen strings reach the model in the same order; the model decides which empty
        // optional fields to leave out.
        mModel.requestBindingBank(store_id, gongsi, bankName, kahao, bankType, shengCode, shiCode, quCode, branchHao,
                branchName, phone, phoneCode, photoZheng, photoFan, bank_sfz_img_a, bank_sfz_img_b, bank_sfz_stime,
                bank_sfz_time, store_auth_bank_img, new CallBack<AttestationSuccessBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // A separate loading text marks the binding request, apart from the
                        // phone-code dialog.
                        mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.binding_bank_loading));
                    }

                    @Override
                    public void onSuccess(AttestationSuccessBean attestationSuccessBean) {
                        if (attestationSuccessBean != null) {
                            switch (attestationSuccessBean.status) {
                                case 1://成功
                                    // Success carries no payload; the view is only told that
                                    // binding finished.
                                    mView.onBindingBankSuccess();
                                    break;
                                case 2://失败
                                case -1://异常
                                case 3:
                                    // Codes 2, -1 and 3 pass the server's message; any other code
                                    // makes no view call.
                                    mView.onAddressError(attestationSuccessBean.message);
                                    break;
                            }
                        } else {
                            mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNetError() {
                        // Network errors show the same generic text as a null reply or a thrown
                        // failure.
                        mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                    }
                });
    }
}
