/*
 * Adapts a QuitBean's data list to rows that show name, company, leave date and leave reason, each
 * after its label. Holders made from item_quit cache the four text views. onBindViewHolder fills
 * them from the entry at the position, and getItemCount reads the same list, taken from the bean
 * at construction.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovex.jpg.commonwork.R;

import java.util.List;

/**
 * 离职人员adapter
 */

public class QuitAdapter extends RecyclerView.Adapter<QuitAdapter.QuitHolder> {

    private Context context;
    private List<QuitBean.DataBean> data;

    public QuitAdapter(Context context, QuitBean bean) {
        this.context = context;
        // getData must not return null, because getItemCount calls size on it.
        this.data = bean.getData();
    }

    @Override
    public QuitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuitHolder(LayoutInflater.from(context).inflate(R.layout.item_quit, parent, false));
    }

    @Override
    public void onBindViewHolder(QuitHolder holder, int position) {
        // String concatenation turns a null value into the text "null" after the label, so the row
        // still binds.
        holder.item_quit_name.setText("姓名：" + data.get(position).getShUser().getRealname());
        holder.item_quit_sendCompany.setText("所进企业：" + data.get(position).getSendCompany());
        holder.item_quit_leaveDate.setText("离职日期：" + data.get(position).getLeaveDate());
        holder.item_quit_leaveReason.setText("离职原因：" + data.get(position).getLeaveReason());
        // Logs the list size each time a row is bound.
        Log.i("tag", "size:" + data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the four text views once per inflated row, so rebinding a recycled row needs no
     * lookups.
     */
    class QuitHolder extends RecyclerView.ViewHolder {
        TextView item_quit_name;
        TextView item_quit_sendCompany;
        TextView item_quit_leaveDate;
        TextView item_quit_leaveReason;
        public QuitHolder(View itemView) {
            super(itemView);
            item_quit_name= itemView.findViewById(R.id.item_quit_name);
            item_quit_sendCompany= itemView.findViewById(R.id.item_quit_sendCompany);
            item_quit_leaveDate= itemView.findViewById(R.id.item_quit_leaveDate);
            item_quit_leaveReason= itemView.findViewById(R.id.item_quit_leaveReason);
        }

    }
}
