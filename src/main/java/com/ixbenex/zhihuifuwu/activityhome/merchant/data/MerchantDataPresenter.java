/*
 * Runs the merchant data screen. Each request method calls the matching method of the
 * MerchantDataModel that createModel supplies, passing a callback that reads the reply's status
 * and calls back into the view. Status 1 delivers data or a success signal. Status 2 or -1 shows
 * the server's message. Every failure from any request goes to the view's onStoreTypeError. The
 * store type and category replies feed two pickers, typeDialog and categoryDialog, which cast
 * their Activity to MerchantDataActivity and hand the selection straight to it, so both must be
 * given that activity. The three submissions share one reply handler built by submitted.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.data;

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

public class MerchantDataPresenter extends BasePresenter<MerchantDataContract.IModel, MerchantDataContract.IView> implements MerchantDataContract.IPresenter {

    public MerchantDataPresenter(MerchantDataContract.IView iView) {
        super(iView);
    }

    @Override
    protected MerchantDataContract.IModel createModel() {
        // The base class uses this to fill mModel, which every request method below calls.
        return new MerchantDataModel();
    }

    @Override
    public void requestQueryAttestationInfo(String store_id) {
        mModel.requestQueryAttestationInfo(store_id, new CallBack<MerchantDataBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onSuccess(MerchantDataBean attestationInfoBean) {
                if (attestationInfoBean != null) {
                    // A status other than 1, 2 or -1 calls nothing on the view, so the screen gets
                    // neither data nor an error.
                    int status = attestationInfoBean.status;
                    if (status == 1) {
                        mView.onQueryAttestationInfoSuccess(attestationInfoBean.data);
                    } else if (status == 2 || status == -1) {
                        mView.onStoreTypeError(attestationInfoBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestStoreType() {
        mModel.requestStoreType(new CallBack<String>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String attestationLogalBean) {
                Gson gson = new Gson();
                // If the text parses to null, the else branch below shows the generic error.
                AttestationLogalBean logalBean = gson.fromJson(attestationLogalBean, AttestationLogalBean.class);
                if (logalBean != null) {
                    int status = logalBean.status;
                    if (status == 1) {
                        mView.onStoreTypeSuccess(attestationLogalBean);
                    } else if (status == 2 || status == -1) {
                        mView.onStoreTypeError(logalBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void typeDialog(Activity activity, String dataBeen) {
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
                        Gson gson = new Gson();
                        // The text is parsed again on every click, because the dialog receives
                        // only the JSON string and not the parsed list.
                        AttestationLogalBean logalBean = gson.fromJson(dataBeen, AttestationLogalBean.class);
                        List<AttestationLogalBean.DataBean> data = logalBean.data;
                        // The item position is used as an index into the parsed data list, so this
                        // relies on the dialog listing entries in that list's order; a
                        // non-MerchantDataActivity here throws a ClassCastException.
                        MerchantDataActivity merchantDataActivity = (MerchantDataActivity) activity;
                        // Example: picking position 1 passes data[1].store_type_desc and
                        // data[1].store_type, and the dialog closes after that.
                        merchantDataActivity.onStoreTypeSuccess(data.get(position).store_type_desc, data.get(position).store_type);
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void requestStoreCategory() {
        mModel.requestStoreCategory(new CallBack<StoreCategoryBean>() {

            @Override
            public void onSuccess(StoreCategoryBean storeCategoryBean) {
                if (storeCategoryBean != null) {
                    int status = storeCategoryBean.status;
                    if (status == 1) {
                        mView.onStoreCategorySuccess(storeCategoryBean.data);
                    } else if (status == 2 || status == -1) {
                        mView.onStoreTypeError(storeCategoryBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void categoryDialog(Activity activity, ArrayList<String> options1Items, List<StoreCategoryBean.DataBean> dataBeen) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                MerchantDataActivity merchantDataActivity = (MerchantDataActivity) activity;
                // The activity receives the whole list plus the index and looks up the chosen
                // category itself; example: choosing the third label passes options1 = 2.
                merchantDataActivity.onCategoryDialogSuccess(dataBeen, options1);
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
        // The labels must be set before show so the picker opens with its entries.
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
        mModel.requestAttestationInfo(store_id, type, new CallBack<MerchantDataBean>() {

            @Override
            public void onSuccess(MerchantDataBean attestationInfoBean) {
                if (attestationInfoBean != null) {
                    int status = attestationInfoBean.status;
                    if (status == 1) {
                        mView.onAttestationInfoSuccess(attestationInfoBean.data);
                    } else if (status == 2 || status == -1) {
                        mView.onStoreTypeError(attestationInfoBean.message);
                    }
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestAttestationHead(String store_id, String head_name, String people_phone, String head_sfz_no, String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime, String head_sfz_time) {
        mModel.requestAttestationHead(store_id, head_name, people_phone, head_sfz_no, head_sfz_img_a, head_sfz_img_b, head_sfz_stime, head_sfz_time, submitted(new Runnable() {
            @Override
            public void run() {
                mView.onAttestationHeadSuccess();
            }
        }));
    }

    @Override
    public void requestAttestationStore(String store_id, String store_name, String province_code, String city_code, String area_code, String store_address, String store_type, String store_type_name, String category_id, String category_name, String store_logo_img, String store_img_a, String store_img_b, String store_img_c) {
        mModel.requestAttestationStore(store_id, store_name, province_code, city_code, area_code, store_address, store_type, store_type_name, category_id, category_name,  store_logo_img, store_img_a, store_img_b, store_img_c, submitted(new Runnable() {
            @Override
            public void run() {
                mView.onAttestationStoreSuccess();
            }
        }));
    }

    @Override
    public void requestAttestationLicence(String store_id, String store_license_no, String store_license_time, String store_license_img, String store_industrylicense_img, String store_other_img_a, String store_other_img_b) {
        mModel.requestAttestationLicence(store_id, store_license_no, store_license_time, store_license_img, store_industrylicense_img, store_other_img_a, store_other_img_b, submitted(new Runnable() {
            @Override
            public void run() {
                mView.onAttestationLicenceSuccess();
            }
        }));
    }

    /**
     * The answer to the head, store and licence submissions. Status 1 is the only signal for
     * success and runs done; the rest of the reply is not read. Status 2 or -1 shows the server's
     * message. A null reply, another status, a failure or a network error shows the generic error
     * text.
     */
    private CallBack<AttestationSuccessBean> submitted(final Runnable done) {
        return new CallBack<AttestationSuccessBean>() {

            @Override
            public void onSuccess(AttestationSuccessBean attestationSuccessBean) {
                // The null check comes before each read of status, so a null reply falls through
                // to the final else branch.
                if (attestationSuccessBean != null && attestationSuccessBean.status == 1) {
                    done.run();
                } else if (attestationSuccessBean != null && (attestationSuccessBean.status == 2 || attestationSuccessBean.status == -1)) {
                    mView.onStoreTypeError(attestationSuccessBean.message);
                } else {
                    mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        };
    }
}
