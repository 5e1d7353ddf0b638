/*
 * Connects the details screen to EquDetailsModel. For each request, the screen shows a loading
 * dialog on start and hides it on finish. The presenter maps the server reply onto view callbacks:
 * status 1 goes to the success callback, and status 2 or -1 sends the server message to the error
 * callback. A null reply, a failure or a network error shows the generic app_error text instead.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.details;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.AddEquBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.DeleteEquBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public  class EquDetailsPresenter extends BasePresenter<EquDetailsContract.IModel, EquDetailsContract.IView> implements EquDetailsContract.IPresenter {
    public EquDetailsPresenter(EquDetailsContract.IView view) {
        super(view);
    }

    @Override
    protected EquDetailsContract.IModel createModel() {
        return new EquDetailsModel();
    }

    @Override
    public void modifyquipment(String equ_id, String type, String device_type, String device_name, String store_id, String merchant_id, String device_no, String device_key, String store_name, String staff_name) {
        // The ten screen values pass through unchanged in the same order. The callback created
        // here is the only link back to the view.
        mModel.modifyquipment(equ_id, type, device_type, device_name, store_id, merchant_id, device_no, device_key, store_name, staff_name, new CallBack<AddEquBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.fotgot_pwd_loading));
            }

            @Override
            public void onSuccess(AddEquBean date) {
                if (date != null) {
                    // Any status other than 1, 2 or -1 calls neither view callback, so the user
                    // sees only the loading dialog close.
                    if (date.status == 1) {
                        mView.onModifyEquipmentSuccess(date.message);
                    } else if (date.status == 2 || date.status == -1) {
                        mView.onModifyEquipmentError(date.message);
                    }
                } else {
                    mView.onModifyEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures and network errors give the same generic message, so the screen cannot
                // tell them apart.
                mView.onModifyEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onModifyEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void deleteEquipment(String equ_id) {
        // Delete uses its own loading text, but its errors go through onModifyEquipmentError
        // because the view has one error callback.
        mModel.deleteEquipment(equ_id, new CallBack<DeleteEquBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.modify_store_loading));
            }

            @Override
            public void onSuccess(DeleteEquBean date) {
                if (date != null) {
                    if (date.status == 1) {
                        // Only a delete with status 1 reaches onDeleteEquipmentSuccess, which sets
                        // the screen's result for the caller.
                        mView.onDeleteEquipmentSuccess(date.message);
                    } else if (date.status == 2 || date.status == -1) {
                        mView.onModifyEquipmentError(date.message);
                    }
                } else {
                    mView.onModifyEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onModifyEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onModifyEquipmentError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
