package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddMenkouPhotoActivity;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * The doorway photo of a store of type 3 (门口照, sent as head_store_img):
 * kept in Constants.STORE_PHOTO_MENKOU, which MerchantDataActivity reads on return (2023).
 */
public class MenkouPhotoActivity extends AddMenkouPhotoActivity {
    @Override
    protected String photo() {
        return Constants.STORE_PHOTO_MENKOU;
    }

    @Override
    protected void setPhoto(String url) {
        Constants.STORE_PHOTO_MENKOU = url;
    }

    @Override
    protected int title() {
        return R.string.real_name_menkou_photo;
    }
}
