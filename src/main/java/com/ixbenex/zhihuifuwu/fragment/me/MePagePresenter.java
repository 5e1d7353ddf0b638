/*
 * Connects the personal page's view and model. Each request method passes the model an anonymous
 * callback that shows a loading dialog on start, hides it on finish, and turns the response into a
 * view call. A status of 1 delivers the data part, and a status of 2 or -1 delivers the server
 * message. A null response, a failure or a network error delivers the app_error string. Errors
 * from both requests go to onMeDataError, because the view has no separate error method for the
 * payment check.
 */
package com.ixbenex.zhihuifuwu.fragment.me;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.fragment.me.bean.CheckPayBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class MePagePresenter extends BasePresenter<MePageContract.IModel,MePageContract.IView> implements MePageContract.IPresenter{

    public MePagePresenter(MePageContract.IView iView) {
        super(iView);
    }

    @Override
    protected MePageContract.IModel createModel() {
        return new MePageModel();
    }

    @Override
    public void requestMeData() {
        mModel.requestMeData(new CallBack<MeDataBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Paired with hideLoadingDialog in onFinish; the disposable is not kept, so the
                // request is not cancelled from here.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(MeDataBean meDataBean) {
                if (meDataBean != null) {
                    int status = meDataBean.status;
                    // Any status other than 1, 2 and -1 reaches no view method, so the view gets
                    // no callback.
                    if (status == 1) {
                        mView.onMeDataSuccess(meDataBean.data);
                    } else if (status == 2 || status == -1) {
                        mView.onMeDataError(meDataBean.message);
                    }
                }else{
                    mView.onMeDataError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onMeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                // A network error gets the same generic message as a failure, not a distinct one.
                mView.onMeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestCheckPay() {
        mModel.requestCheckPay(new CallBack<CheckPayBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(CheckPayBean checkPayBean) {
                if (checkPayBean != null) {
                    int status = checkPayBean.status;
                    if (status == 1) {
                        // The view picks the next screen from is_pay_password in the data part.
                        mView.onCheckPaySuccess(checkPayBean.data);
                    } else if (status == 2 || status == -1) {
                        // Reuses the profile error method, so payment-check errors appear in the
                        // same prompt dialog.
                        mView.onMeDataError(checkPayBean.message);
                    }
                } else {
                    mView.onMeDataError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onMeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onMeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
