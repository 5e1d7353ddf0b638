package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * The opening-permit photo (开户许可证) of a store of type 1 or 2: kept in
 * Constants.ADD_LICENCE_PHOTO_OPEN, which AddMerchantDataActivity reads on return (2043).
 */
public class AddPermitLicenceActivity extends AddMenkouPhotoActivity {
    @Override
    protected String photo() {
        return Constants.ADD_LICENCE_PHOTO_OPEN;
    }

    @Override
    protected void setPhoto(String url) {
        Constants.ADD_LICENCE_PHOTO_OPEN = url;
    }

    @Override
    protected int title() {
        return R.string.real_name_permit_licence;
    }
}
