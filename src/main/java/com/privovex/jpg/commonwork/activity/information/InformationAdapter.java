/*
 * Adapts the data list of an InformationJsonBean to rows that show each person's name, phone, sex
 * and photo. onCreateViewHolder inflates item_infor into an InformationHolder, which looks up its
 * four views once. onBindViewHolder fills those views for a position and sets a click handler that
 * reports the position to the registered OnClickListener. The list reference is taken from the
 * bean at construction, so binding and getItemCount read the same list.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privovex.jpg.commonwork.R;

import java.util.List;

/**
 * 人员信息adapter
 */

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationHolder> {

    private Context context;
    private List<InformationJsonBean.DataBean> data;
    private OnClickListener listener;
    public InformationAdapter(Context context,InformationJsonBean bean) {
        this.context = context;
        // getData must not return null, because getItemCount calls size on it; an empty list shows
        // no rows.
        this.data=bean.getData();

    }
    @Override
    public InformationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets parent supply layout params while RecyclerView adds
        // the row itself.
        return new InformationHolder(LayoutInflater.from(context).inflate(R.layout.item_infor,parent,false));
    }

    @Override
    public void onBindViewHolder(InformationHolder holder, final int position) {
            holder.name.setText(data.get(position).getShUser().getRealname());
            holder.phone.setText("联系方式："+data.get(position).getShUser().getTelephone());
            holder.sex.setText("性别："+data.get(position).getShUser().getSex());

        // The photo URL is built the same way as in DetailsActivity, with the default mipmap shown
        // while loading and on failure.
        Glide.with(context)
                .load("http://www.jobsite.example"+data.get(position).getShUser().getIcno())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.image_bg_default)
                .error(R.mipmap.image_bg_default)
                .into(holder.head);
            // listener is read at click time, so it may be registered after rows are bound; with
            // none set, a tap does nothing. position is the value captured when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null)
                    listener.onClick(v,position);
                }
            });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    /**
     * position is the index into the adapter's data list of the tapped row.
     */
    interface OnClickListener{
        void onClick(View view,int position);
    }

    /**
     * Caches the row's four views so that binding does no lookups. The generic findViewById lets
     * these assignments compile without casts.
     */
    class InformationHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView sex;
        ImageView head;
        TextView phone;
        public InformationHolder(View view) {
            super(view);
            head= view.findViewById(R.id.iv_item_infor_head);
            name= view.findViewById(R.id.tv_item_infor_name);
            sex= view.findViewById(R.id.tv_item_infor_sex);
            phone= view.findViewById(R.id.tv_item_infor_phone);
        }
    }
}
