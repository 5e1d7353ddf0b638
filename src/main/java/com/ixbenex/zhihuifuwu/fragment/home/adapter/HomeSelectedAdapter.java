/*
 * Fills a list widget with HomeSelectedBean.DataBean rows, one listview_home_selected layout per
 * row. Each row shows the title, the rd and dz texts, and an image loaded by Glide from img_url.
 * Row views are recycled, and each one keeps its child views in a ViewHolder stored as its tag.
 */
package com.ixbenex.zhihuifuwu.fragment.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeSelectedBean;

import java.util.List;

public class HomeSelectedAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is stored by reference and must not be null, because getCount calls size()
     * on it.
     */
    private List<HomeSelectedBean.DataBean> beanList;

    public HomeSelectedAdapter(Context context, List<HomeSelectedBean.DataBean> beanList) {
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
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Inflating and looking up views happens only when there is no recycled view. A recycled
        // view already carries its holder from this branch.
        if (convertView==null){
            holder=new ViewHolder();
            convertView = View.inflate(context,R.layout.listview_home_selected,null);
            holder.tv_home_item_title  = convertView.findViewById(R.id.tv_home_item_title);
            holder.tv_home_item_dusum  = convertView.findViewById(R.id.tv_home_item_dusum);
            holder.tv_home_item_zansum = convertView.findViewById(R.id.tv_home_item_zansum);
            holder.iv_home_item_icon   = convertView.findViewById(R.id.iv_home_item_icon);
            convertView.setTag(holder);
        }else holder= (ViewHolder) convertView.getTag();
        HomeSelectedBean.DataBean bean = beanList.get(position);
        holder.tv_home_item_title.setText(bean.title);
        holder.tv_home_item_dusum.setText(bean.rd);
        holder.tv_home_item_zansum.setText(bean.dz);
        // An image is requested for every bind, including recycled rows, so a recycled icon is
        // retargeted to the new row's URL.
        Glide.with(context).load(bean.img_url).into(holder.iv_home_item_icon);
        return convertView;
    }

    class ViewHolder{
        TextView  tv_home_item_title,tv_home_item_dusum,tv_home_item_zansum;
        ImageView iv_home_item_icon;
    }
}
