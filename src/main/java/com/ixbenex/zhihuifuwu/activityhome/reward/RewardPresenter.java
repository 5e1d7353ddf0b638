/*
 * Turns the profile response into a balance for the view. Status 1 passes data.money to
 * onMoneySuccess, while status 2 or -1 and every failure path pass a message to onMoneyError. Any
 * other status calls neither, so the view keeps the balance it already shows.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class RewardPresenter extends BasePresenter<RewardContract.IModel, RewardContract.IView> implements RewardContract.IPresenter {

    public RewardPresenter(RewardContract.IView iView) {
        super(iView);
    }

    @Override
    protected RewardContract.IModel createModel() {
        return new RewardModel();
    }

    /**
     * The balance is the money of the agent's profile; no loading dialog, the reward list shows one.
     */
    @Override
    public void requestMoney() {
        mModel.requestMoney(new CallBack<MeDataBean>() {
            @Override
            public void onSuccess(MeDataBean bean) {
                // A null body is treated like a failed request and shows the app's generic
                // app_error text.
                if (bean != null) {
                    if (bean.status == 1) {
                        mView.onMoneySuccess(bean.data.money);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onMoneyError(bean.message);
                    }
                } else {
                    mView.onMoneyError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onMoneyError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onMoneyError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
