/*
 * Sends the view's paged request to the model and turns the callback events into view calls. A
 * loading dialog is shown when the request starts and hidden in onFinish. A reply with status 1
 * goes to onLowerDailiSuccess. Status 2 or -1, a null reply, a failure and a network error all go
 * to onLowerDailiError, so the activity can undo its page change and end its animations.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lower;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class LowerDailiPresenter extends BasePresenter<LowerDailiContract.IModel, LowerDailiContract.IView>
    implements LowerDailiContract.IPresenter {

  public LowerDailiPresenter(LowerDailiContract.IView iView) {
    super(iView);
  }

  @Override protected LowerDailiContract.IModel createModel() {
    return new LowerDailiModel();
  }

  @Override public void requestDailiAgent(String user_id, String page, String limit) {
    mModel.requestDailiAgent(user_id, page, limit, new CallBack<LowerAgentBean>() {
      @Override public void onStart(Disposable d) {
        // The dialog text comes from app string resources, not from the view.
        mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
      }

      @Override public void onSuccess(LowerAgentBean lowerAgentBean) {
        if (lowerAgentBean!=null){
          // For status 2 and -1 the server's own message is passed on; any other status calls
          // neither view method.
          switch (lowerAgentBean.status){
            case 1:
              mView.onLowerDailiSuccess(lowerAgentBean);
              break;
            case 2:
              mView.onLowerDailiError(lowerAgentBean.message);
              break;
            case -1:
              mView.onLowerDailiError(lowerAgentBean.message);
              break;
          }
        }else {
          // A null reply is reported with the generic app_error text, like a failure.
          mView.onLowerDailiError(MyApplication.getAppManager().getString(R.string.app_error));
        }
      }

      @Override public void onFailure(Throwable e) {
        mView.onLowerDailiError(MyApplication.getAppManager().getString(R.string.app_error));
      }

      @Override public void onFinish() {
        mView.hideLoadingDialog();
      }

      @Override public void onNetError() {
        mView.onLowerDailiError(MyApplication.getAppManager().getString(R.string.app_error));
      }
    });
  }
}
