/*
 * Links the equipment-application screen to its model. Each presenter method passes its arguments
 * to ApplyEquModel along with an anonymous CallBack, and turns the reply into a view call. A
 * status of 1 goes to the view's success method, and a status of 2 or -1 passes on the server's
 * message. A null body, a thrown failure or a network error shows the shared app_error string. The
 * model comes from createModel; mModel and mView come from BasePresenter.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.apply;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ApplyEquPresenter extends BasePresenter<ApplyEquContract.IModel, ApplyEquContract.IView> implements ApplyEquContract.IPresenter {

    public ApplyEquPresenter(ApplyEquContract.IView iView) {
        super(iView);
    }

    @Override
    protected ApplyEquContract.IModel createModel() {
        return new ApplyEquModel();
    }


    @Override
    public void requestAddress(String area_code) {
        // This callback overrides neither onStart nor onFinish, so unlike applyEquipment it does
        // not open or close the loading dialog from here.
        mModel.requestAddress(area_code, new CallBack<StoreAddressBean>() {
            @Override
            public void onSuccess(StoreAddressBean storeAddressBean) {
                if (storeAddressBean != null) {
                    if (storeAddressBean.status == 1) {//成功
                        // The view receives only the data part of the reply, not the status or
                        // message.
                        mView.onAddressSuccess(storeAddressBean.data);
                    } else if (storeAddressBean.status == 2||storeAddressBean.status == -1) {//失败
                        mView.onAddressError(storeAddressBean.message);
                    }
                }else {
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
    public void applyEquipment(String store_id, String type,
                               String name, String phone, String address, String province_code,
                               String city_code, String area_code) {
        // The arguments go to the model in the order they arrive. The loading dialog that onStart
        // opens is closed in onFinish.
        mModel.applyEquipment(store_id, type, name,phone,address,province_code,city_code,area_code, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                //开始
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.apply_channel_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean invitationCodeBean) {
                if (invitationCodeBean != null) {
                    if (invitationCodeBean.status == 1) {//成功
                        // On success the view gets the server's message text, not a data object.
                        mView.onApplyEquipmentSuccess(invitationCodeBean.message);
                    } else if (invitationCodeBean.status == 2||invitationCodeBean.status == -1) {//失败
                        // A rejected apply is reported through onAddressError, the view method
                        // that requestAddress also uses.
                        mView.onAddressError(invitationCodeBean.message);

                    }
                }else {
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
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
