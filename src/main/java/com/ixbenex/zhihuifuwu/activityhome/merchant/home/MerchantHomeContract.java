package com.ixbenex.zhihuifuwu.activityhome.merchant.home;

import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.BindCodeBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

/**
 * MVP contract for the merchant home screen. The view receives results, the presenter takes
 * requests, and the model makes the network calls.
 */
public interface MerchantHomeContract {

    /**
     * All callbacks here go through the view from the presenter's network callbacks. Errors for
     * both requests share onStoreCallError.
     */
    interface IView extends IFunction {
        /**
         * 空码查询的回调
         *
         * @param data
         */
        void onBranchSearchSuccess(String data);

        /**
         * 回调错误信息
         *
         * @param error
         */
        void onStoreCallError(String error);

        /**
         * 绑定二维码成功回调
         *
         * @param data
         */
        void onBindCodeSuccess(String data);
    }


    interface IPresenter extends IBasePresenter {
        /**
         * 空码查询
         *
         * @param store_ids
         * @param id
         */
        void requestBankBranch(String store_ids, String id);

        /**
         * 换绑码
         *
         * @param scanResult
         * @param store_ids
         * @param merchant_ids
         */
        void requestBingCode(String scanResult, String store_ids, String merchant_ids);
    }

    /**
     * The code query returns the raw body as a String, while the binding request returns a parsed
     * BindCodeBean.
     */
    interface IModel extends IBaseModel {
        /**
         * 空码查询
         *
         * @param store_ids
         * @param id
         * @param callBack
         */
        void requestBankBranch(String store_ids, String id, CallBack<String> callBack);

        /**
         * 换绑码
         *
         * @param scanResult
         * @param store_ids
         * @param merchant_ids
         * @param bindCodeBeanCallBack
         */
        void requestBingCode(String scanResult, String store_ids, String merchant_ids, CallBack<BindCodeBean> bindCodeBeanCallBack);
    }
}
