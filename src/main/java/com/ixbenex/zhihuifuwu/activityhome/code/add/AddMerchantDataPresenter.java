/*
 * Connects the add-merchant screen to AddMerchantDataModel: each request method asks the model for
 * data and turns the CallBack outcome into view calls. Responses share one status rule. Status 1
 * goes to the matching success method on the view, and 2 or -1 shows the server message through
 * onStoreTypeError; the query treats 2 as success instead. A null body, onFailure or onNetError
 * shows the generic app_error text, and any other status leads to no view call. The two dialog
 * methods take data the view already fetched and report a pick back by casting the activity to
 * AddMerchantDataActivity.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.add;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.TongDao2Dialog;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.AttestationSuccessBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.AttestationLogalBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.StoreCategoryBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.regiondialog.OptionsPickerView;
import com.ixbenex.zhihuifuwu.regiondialog.view.BasePickerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddMerchantDataPresenter extends BasePresenter<AddMerchantDataContract.IModel, AddMerchantDataContract.IView> implements AddMerchantDataContract.IPresenter {

    public AddMerchantDataPresenter(AddMerchantDataContract.IView iView) {
        super(iView);
    }

    @Override
    protected AddMerchantDataContract.IModel createModel() {
        return new AddMerchantDataModel();
    }

    @Override
    public void requestStoreType() {
        // The callback receives the body as a String, not a bean, because the model uses the
        // no-Gson server for this call.
        mModel.requestStoreType(new CallBack<String>() {
            @Override
            public void onStart(Disposable disposable) {
                // Only this request and the submit show a loading dialog; each opens it in onStart
                // and closes it in onFinish.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(String attestationLogalBean) {
                // The string is parsed here only to read status and message. On success the view
                // gets the original JSON string, which typeDialog later parses again for its list.
                Gson gson = new Gson();
                AttestationLogalBean bean = gson.fromJson(attestationLogalBean, AttestationLogalBean.class);
                if (bean != null) {
                    if (bean.status == 1) {
                        mView.onStoreTypeSuccess(attestationLogalBean);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onStoreTypeError(bean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });

    }

    /**
     * dataBeen must be the JSON string that was passed to onStoreTypeSuccess, with a non-null data
     * list. activity must be an AddMerchantDataActivity, since the item listener casts it to
     * report the choice.
     */
    @Override
    public void typeDialog(final Activity activity, final String dataBeen) {


        // The dialog is sized with width and height factors of 1 and is set not to cancel on
        // outside touches. Its single button only dismisses it, without choosing anything.
        new TongDao2Dialog.Builder(activity)
                .setHeight(1f)
                .setWidth(1f)
                .setList(dataBeen)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnSingleClickListener<TongDao2Dialog>() {

                    @Override
                    public void clickSingleButton(TongDao2Dialog dialog, View view) {

                        dialog.dismiss();
                    }
                })
                .setOnitemclickListener(new DialogInterface.OnItemClickListener<TongDao2Dialog>() {
                    @Override
                    public void onItemClick(TongDao2Dialog dialog, View button, int position) {
                        // The JSON is parsed again on every click, and position is used directly
                        // as an index into data: position 0 picks data.get(0).
                        Gson gson = new Gson();
                        AttestationLogalBean bean = gson.fromJson(dataBeen, AttestationLogalBean.class);

                        // The chosen entry's store_type_desc and store_type go straight to the
                        // activity rather than through mView.
                        List<AttestationLogalBean.DataBean> data = bean.data;

                        ((AddMerchantDataActivity) activity).onStoreTypeSuccess(data.get(position).store_type_desc, data.get(position).store_type);
                        dialog.dismiss();
                    }
                })
                .build(). //创建对话框

                show();
    }

    @Override
    public void requestStoreCategory() {
        // This callback has no onStart or onFinish, so the request runs without the loading
        // dialog.
        mModel.requestStoreCategory(new CallBack<StoreCategoryBean>() {
            @Override
            public void onSuccess(StoreCategoryBean storeCategoryBean) {
                if (storeCategoryBean != null) {
                    if (storeCategoryBean.status == 1) {
                        // The view receives only the data list. Errors reuse onStoreTypeError, the
                        // single error method the view gets from every request here.
                        mView.onStoreCategorySuccess(storeCategoryBean.data);
                    } else if (storeCategoryBean.status == 2 || storeCategoryBean.status == -1) {
                        mView.onStoreTypeError(storeCategoryBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    /**
     * options1Items holds the labels of the one-level picker and must line up by index with
     * dataBeen, because only the selected index is reported. Picking the third label gives
     * options1 = 2, and the activity receives dataBeen together with 2.
     */
    @Override
    public void categoryDialog(final Activity activity, final ArrayList<String> options1Items, final List<StoreCategoryBean.DataBean> dataBeen) {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                ((AddMerchantDataActivity) activity).onCategoryDialogSuccess(dataBeen, options1);
            }
        })
                .setTitleText("")
                .setTitleBgColor(activity.getResources().getColor(R.color.real_category_title_bg))
                .setSubCalSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(activity.getResources().getColor(R.color.real_category_divider))
                .setTextColorCenter(activity.getResources().getColor(R.color.real_category_content))
                .setTextColorOut(activity.getResources().getColor(R.color.real_category_content_out))
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .setBgColor(activity.getResources().getColor(R.color.common_white))
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();

        pvOptions.setOnDialogDissmiss(new BasePickerView.onDialogDissmiss() {
            @Override
            public void myOnDialogDissmiss() {

            }
        });
    }

    @Override
    public void requestAttestationInfo(String store_id, String type) {
        // type is forwarded to the model as a form field next to store_id. On status 1 the view
        // gets only the data part of the bean.
        mModel.requestAttestationInfo(store_id, type, new CallBack<MerchantDataBean>() {
            @Override
            public void onSuccess(MerchantDataBean attestationInfoBean) {
                if (attestationInfoBean != null) {
                    if (attestationInfoBean.status == 1) {
                        mView.onAttestationInfoSuccess(attestationInfoBean.data);
                    } else if (attestationInfoBean.status == 2 || attestationInfoBean.status == -1) {
                        mView.onStoreTypeError(attestationInfoBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestAttestation(String store_id, String phone, String head_name, String head_sfz_no, String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime, String head_sfz_time, String store_name, String province_code, String city_code, String area_code, String store_address, String store_type, String storeName, String category_id, String category_name, String store_logo_img, String store_img_a, String store_img_b, String store_img_c, String store_license_no, String store_license_time, String store_license_img, String store_industrylicense_img, String store_other_shouchi, String store_other_menkou) {
        // Every argument is forwarded unchanged and in the same order, and the model decides which
        // ones are sent. All of them are Strings, so swapping two here would still compile but
        // would send values under the wrong keys.
        mModel.requestAttestation(store_id, phone, head_name, head_sfz_no, head_sfz_img_a, head_sfz_img_b, head_sfz_stime, head_sfz_time, store_name, province_code, city_code, area_code, store_address, store_type, storeName, category_id, category_name, store_logo_img, store_img_a, store_img_b, store_img_c, store_license_no, store_license_time, store_license_img, store_industrylicense_img, store_other_shouchi, store_other_menkou, new CallBack<AttestationSuccessBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Shows the add_lower_agent_loading text instead of app_loading while the submit
                // runs.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.add_lower_agent_loading));
            }

            @Override
            public void onSuccess(AttestationSuccessBean attestationSuccessBean) {
                if (attestationSuccessBean != null) {
                    if (attestationSuccessBean.status == 1) {
                        // On success the view gets no payload, only the signal that status was 1.
                        mView.onAttestationSuccess();
                    } else if (attestationSuccessBean.status == 2 || attestationSuccessBean.status == -1) {
                        mView.onStoreTypeError(attestationSuccessBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestQueryAttestationInfo(String store_id) {
        // Unlike requestAttestationInfo, this passes the whole MerchantDataBean to the view, so
        // the view can read status itself.
        mModel.requestQueryAttestationInfo(store_id, new CallBack<MerchantDataBean>() {
            @Override
            public void onSuccess(MerchantDataBean attestationInfoBean) {
                if (attestationInfoBean != null) {
                    if (attestationInfoBean.status == 1) {
                        mView.onQueryAttestationInfoSuccess(attestationInfoBean);
                    } else if (attestationInfoBean.status == 2) {
                        // Status 2 is handed to the view as a success here, while every other
                        // request in this presenter shows it as an error.
                        mView.onQueryAttestationInfoSuccess(attestationInfoBean);
                    } else if (attestationInfoBean.status == -1) {
                        // In this query only status -1 is reported as an error.
                        mView.onStoreTypeError(attestationInfoBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });


    }
}
