package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddMenkouPhotoActivity;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * The storefront photo of a merchant's store (门头照, sent as store_logo_img):
 * kept in Constants.STORE_PHOTO_TOP, which MerchantDataActivity reads on return (2018).
 */
public class TopPhotoActivity extends AddMenkouPhotoActivity {
    @Override
    protected String photo() {
        return Constants.STORE_PHOTO_TOP;
    }

    @Override
    protected void setPhoto(String url) {
        Constants.STORE_PHOTO_TOP = url;
    }

    @Override
    protected int title() {
        return R.string.real_name_top_photo;
    }
}
