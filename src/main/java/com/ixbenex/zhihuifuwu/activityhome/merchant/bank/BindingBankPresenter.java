/*
 * Reuses AddBindingBankPresenter as it is, except that createModel supplies a BindingBankModel,
 * through which this presenter's requests go.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bank;

import com.ixbenex.zhihuifuwu.activityhome.code.addbank.AddBindingBankContract;
import com.ixbenex.zhihuifuwu.activityhome.code.addbank.AddBindingBankPresenter;

public class BindingBankPresenter extends AddBindingBankPresenter implements BindingBankContract.IPresenter {

    public BindingBankPresenter(BindingBankContract.IView iView) {
        super(iView);
    }

    @Override
    protected AddBindingBankContract.IModel createModel() {
        return new BindingBankModel();
    }
}
