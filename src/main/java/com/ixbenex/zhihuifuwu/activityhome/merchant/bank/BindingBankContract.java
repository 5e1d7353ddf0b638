package com.ixbenex.zhihuifuwu.activityhome.merchant.bank;

import com.ixbenex.zhihuifuwu.activityhome.code.addbank.AddBindingBankContract;

/**
 * Binding a new card to an existing merchant takes the same steps as binding one while the
 * merchant is being added.
 */
public interface BindingBankContract {
    interface IView extends AddBindingBankContract.IView {
    }

    interface IPresenter extends AddBindingBankContract.IPresenter {
    }

    interface IModel extends AddBindingBankContract.IModel {
    }
}
