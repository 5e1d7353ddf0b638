/*
 * Declares the model, presenter and view roles for the home page. Model methods deliver results
 * through a CallBack typed by the response bean, presenter methods mirror them without the
 * callback, and view methods receive the inner DataBean values or lists rather than whole beans.
 */
package com.ixbenex.zhihuifuwu.fragment.home;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeBannerBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeDataBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeSelectedBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface HomePageContract {
    interface IModel extends IBaseModel{
        void requestHomeBanner(CallBack<HomeBannerBean> callBack);//请求首页banner数据

        void requestHomeData(CallBack<HomeDataBean> callBack);//请求首页兑换指数数据

        /**
         * The only request with an argument; its callback carries a plain String instead of a
         * bean.
         */
        void requestUpData(String cityId,CallBack<String> callBack);//传入城市id

        void requestHomeSelected(CallBack<HomeSelectedBean> callBack);

        void requestMeData(CallBack<MeDataBean> callBack);
    }
    interface IPresenter extends IBasePresenter{
        void requestHomeBanner();//请求首页banner数据

        void requestHomeData();//请求首页兑换指数数据

        void requestUpData(String cityId);//传入城市id

        void requestHomeSelected();

        void requestMeData();
    }
    interface IView extends IFunction{
        void onHomeBannerSuccess(List<HomeBannerBean.DataBean> bannerData);//请求首页banner数据成功

        void onHomeDataSuccess(HomeDataBean.DataBean dataBean);//请求首页兑换指数数据

        void onUpDataSuccess(String isEb);

        /**
         * The sole error hook declared on the view.
         */
        void onHomeDataError(String string);

        void onHomeSelectedSuccess(List<HomeSelectedBean.DataBean> data);

        void onMeDataSuccess(MeDataBean.DataBean bean);
    }
}
