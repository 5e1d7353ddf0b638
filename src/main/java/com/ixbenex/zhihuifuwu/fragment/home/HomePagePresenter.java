/*
 * Connects the home page view to its model. Each request method hands the model a callback that
 * turns one response into one view call. Bean responses are read the same way: status 1 passes the
 * data to a success method, and status 2 or -1 passes the server message to onHomeDataError. A
 * null bean, a failure or a network error passes the generic app_error string instead. Only
 * requestHomeSelected shows and hides a loading dialog, and requestUpData parses a raw JSON string
 * itself.
 */
package com.ixbenex.zhihuifuwu.fragment.home;

import com.google.gson.Gson;
import com.wevey.selector.dialog.bean.UpdataBean;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeBannerBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeDataBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeSelectedBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class HomePagePresenter extends BasePresenter<HomePageContract.IModel, HomePageContract.IView>
        implements HomePageContract.IPresenter {
    public HomePagePresenter(HomePageContract.IView iView) {
        super(iView);
    }

    @Override
    protected HomePageContract.IModel createModel() {
        // Each call returns a fresh HomePageModel, and this class keeps no model state of its own.
        return new HomePageModel();
    }

    @Override
    public void requestMeData() {
        mModel.requestMeData(new CallBack<MeDataBean>() {
            @Override
            public void onSuccess(MeDataBean bean) {
                if (bean != null) {
                    // A status other than 1, 2 or -1 matches no case, so no view method runs and
                    // the view keeps whatever it showed before.
                    switch (bean.status) {
                        case 1:
                            mView.onMeDataSuccess(bean.data);
                            break;
                        case 2:
                        case -1:
                            mView.onHomeDataError(bean.message);
                            break;
                    }
                } else {
                    // A null bean has no message of its own, so the localized app_error text from
                    // the application's resources is shown instead.
                    mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestHomeSelected() {
        // This is the only request that reacts to onStart and onFinish, so it is the only one that
        // puts a loading dialog in front of the user.
        mModel.requestHomeSelected(new CallBack<HomeSelectedBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // The Disposable handed to onStart is not stored, so this presenter cannot cancel
                // the request; it only uses the hook to show the dialog.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(HomeSelectedBean homeSelectedBean) {
                if (homeSelectedBean != null) {
                    switch (homeSelectedBean.status) {
                        case 1:
                            mView.onHomeSelectedSuccess(homeSelectedBean.data);
                            break;
                        case 2:
                        case -1:
                            mView.onHomeDataError(homeSelectedBean.message);
                            break;
                    }
                } else {
                    mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // onFinish is where the dialog opened in onStart is hidden, so the two hooks must
                // stay paired.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestHomeData() {
        mModel.requestHomeData(new CallBack<HomeDataBean>() {
            @Override
            public void onSuccess(HomeDataBean bean) {
                if (bean != null) {
                    switch (bean.status) {
                        case 1:
                            // The whole DataBean object is handed on, and the view reads its
                            // string counters itself.
                            mView.onHomeDataSuccess(bean.data);
                            break;
                        case 2:
                        case -1:
                            mView.onHomeDataError(bean.message);
                            break;
                    }
                } else {
                    mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestHomeBanner() {
        mModel.requestHomeBanner(new CallBack<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean bean) {
                if (bean != null) {
                    switch (bean.status) {
                        case 1:
                            // The banner list is passed on unchanged, in the order the server sent
                            // it.
                            mView.onHomeBannerSuccess(bean.data);
                            break;
                        case 2:
                        case -1:
                            mView.onHomeDataError(bean.message);
                            break;
                    }
                } else {
                    mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestUpData(String versionCode) {
        // versionCode is passed to the model unchanged, and the reply arrives as a plain String,
        // not a bean.
        mModel.requestUpData(versionCode,new CallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                Gson gson=new Gson();
                UpdataBean bean1 = gson.fromJson(bean, UpdataBean.class);
                if (bean1 != null) {
                    // Only status 1 reaches the view. A null parse result or any other status
                    // produces no callback.
                    switch (bean1.status) {
                        case 1:
                            mView.onUpDataSuccess(bean);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onHomeDataError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
            }
        });
            }
}
