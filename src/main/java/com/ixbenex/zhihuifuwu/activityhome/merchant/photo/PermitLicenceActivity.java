package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddMenkouPhotoActivity;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * The opening-permit photo of a store of type 1 or 2 (开户许可证, sent as store_industrylicense_img):
 * kept in Constants.LICENCE_PHOTO_OPEN, which MerchantDataActivity reads on return (2021).
 */
public class PermitLicenceActivity extends AddMenkouPhotoActivity {
    @Override
    protected String photo() {
        return Constants.LICENCE_PHOTO_OPEN;
    }

    @Override
    protected void setPhoto(String url) {
        Constants.LICENCE_PHOTO_OPEN = url;
    }

    @Override
    protected int title() {
        return R.string.real_name_permit_licence;
    }
}
