/*
 * Fills a ListView with one row per channel entry: each row shows an icon picked from the entry's
 * company code, its description, its count and its status text. Rows are inflated once and then
 * recycled; a ViewHolder stored in each row's tag keeps the four child views, so getView only
 * rebinds data on reuse.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;

import java.util.List;

public class ApplyChannelAdapter extends BaseAdapter{

    private Context context;
    /**
     * Held by reference, not copied, and read on every getCount and getView call, so it must be
     * non-null and changes to it show up on the next refresh.
     */
    private List<ApplyChannelBean.DataBean> beanList;

    public ApplyChannelAdapter(Context context,List<ApplyChannelBean.DataBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }


    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available: inflate one and cache its
        // children; otherwise reuse the holder saved in the tag.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_apply_channel, null);
            viewHolder.tv_apply_name = convertView.findViewById(R.id.tv_apply_name);
            viewHolder.tv_apply_number = convertView.findViewById(R.id.tv_apply_number);
            viewHolder.tv_apply_type = convertView.findViewById(R.id.tv_apply_type);
            viewHolder.iv_apply_icon = convertView.findViewById(R.id.iv_apply_icon);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ApplyChannelBean.DataBean dataBean = beanList.get(position);
        // company must not be null, because equals is called on it directly.
        String ways_source = dataBean.company;
        // Known company codes map to their own icon. For any other code, the icon is cleared.
        if(ways_source.equals("alipay"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_zhifubao);
        }
        else if(ways_source.equals("weixin"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_weixin);
        }
        else if(ways_source.equals("jd"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_jingdong);
        }
        else if(ways_source.equals("unionpay"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_yinlian);
        }
        else if(ways_source.equals("fuiou"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_fuyou);
        }
        else if(ways_source.equals("vbill"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_suixingfu);
        }
        else if(ways_source.equals("herongtong"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_herongtong);
        }
        else if(ways_source.equals("mybank"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_wangshang);
        }
        else if(ways_source.equals("newland"))
        {
            viewHolder.iv_apply_icon.setImageResource(R.drawable.channel_xindalu);
        }
        else
        {
            // Needed because a recycled row may still carry the icon of the entry it showed
            // before.
            viewHolder.iv_apply_icon.setImageDrawable(null);
        }

        viewHolder.tv_apply_name.setText(dataBean.company_desc);
        // The int is turned into a String first; TextView.setText(int) would treat the number as a
        // string resource id.
        viewHolder.tv_apply_number.setText(dataBean.ways_count+"");
        viewHolder.tv_apply_type.setText(dataBean.status_desc);
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so findViewById runs only when the row is first
     * created.
     */
    class ViewHolder{
        ImageView iv_apply_icon;
        TextView tv_apply_name;
        TextView tv_apply_number;
        TextView tv_apply_type;
    }
}
