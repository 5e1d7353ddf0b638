/*
 * Connects the add-device screen to AddEquipmentModel and turns server replies into view
 * callbacks. Each call passes an anonymous CallBack, and the reply's status field picks the
 * branch. A status of 1 is success, while 2 and -1 show the server's message. A null reply, a
 * failure or a network error shows the generic app_error string. addEquipment wraps its request in
 * a loading dialog; requestStoreStaff shows none and parses the raw JSON itself.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.add;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.AddEquBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.CodeStoreStaffBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class AddEquipmentPresenter extends BasePresenter<AddEquipmentContract.IModel, AddEquipmentContract.IView> implements AddEquipmentContract.IPresenter {
    public AddEquipmentPresenter(AddEquipmentContract.IView iView) {
        super(iView);
    }

    @Override
    protected AddEquipmentContract.IModel createModel() {
        // Each presenter gets its own AddEquipmentModel instance.
        return new AddEquipmentModel();
    }

    @Override
    public void addEquipment(String type, String device_type, String device_name, String store_id, String merchant_id,
                             String device_no, String device_key, String store_name, String staff_name) {
        mModel.addEquipment(type,device_type,device_name,store_id,merchant_id,device_no,device_key,store_name, staff_name, new CallBack<AddEquBean>() {
            @Override
            public void onStart(Disposable d) {
                // The loading dialog opened here is closed in onFinish, not in the success or
                // error branches.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.add_store_branch_loading));
            }

            @Override
            public void onSuccess(AddEquBean addEquBean) {
                if(addEquBean != null){

                    // A status other than 1, 2 or -1 matches no case, so neither view callback
                    // fires for it.
                    switch (addEquBean.status){
                        case 1:
                            mView.onAddEquipmentSuccess(addEquBean.message);
                            break;
                        case 2:
                        case -1:
                            mView.onAddEquipmentError(addEquBean.message);
                            break;
                    }

                }else{
                    mView.onAddEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAddEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAddEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestStoreStaff(String store_id) {
        mModel.requestStoreStaff(store_id, new CallBack<String>() {

            @Override
            public void onSuccess(String noGsonBean) {

                // The reply arrives as a raw string, so it is parsed here only to read status and
                // message.
                Gson gson = new Gson();

                // Gson returns null for a null or empty string, which lands in the app_error
                // branch below.
                CodeStoreStaffBean codeStoreStaffBean = gson.fromJson(noGsonBean, CodeStoreStaffBean.class);

                if(codeStoreStaffBean != null){

                    switch (codeStoreStaffBean.status){
                        case 1:
                            // The view receives the original JSON string rather than the parsed
                            // bean, so any staff data must be read from that string.
                            mView.onBranchSearchSuccess(noGsonBean);
                            break;
                        // Errors from this lookup reuse onAddEquipmentError, so they are shown the
                        // same way as add failures.
                        case 2:
                        case -1:
                            mView.onAddEquipmentError(codeStoreStaffBean.message);
                            break;
                    }

                }else{
                    mView.onAddEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
                }

            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAddEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onAddEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

}
