/*
 * Fills one withdrawal-record row with the amount string, the add time formatted as date and time,
 * and a status string chosen by whether any admin field is set.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.mvp.model.entity.TiXianMingXiJson;

/**
 * /提现明细的ViewHolder
 */

public class TiXianMingXiAdapterHolder extends BaseViewHolder<TiXianMingXiJson.DataBean> {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    public TiXianMingXiAdapterHolder(View view) {
        super(view);
    }

    @Override
    public void bind(TiXianMingXiJson.DataBean record, int position) {
        super.bind(record, position);
        String amount = record.getAmount();
        // The amount is shown as it arrives, with no formatting or currency sign added.
        tvPrice.setText(amount);
        int add_time = record.getAdd_time();
        // DateUtils.formatDate is passed a string, so the int add_time is first converted to its
        // decimal form.
        tvServiceTime.setText(DateUtils.formatDate(String.valueOf(add_time), DateUtils.FORMAT_DATE_TIME));
        //无审核信息时显示审核中，否则显示提现成功
        String admin_note = record.getAdmin_note();
        String admin_user = record.getAdmin_user();
        // The pending string is shown only when both admin fields are empty. If either one is
        // non-empty, the success string is shown.
        if (TextUtils.isEmpty(admin_note)&&TextUtils.isEmpty(admin_user)){
            tvStatus.setText(itemView.getContext().getString(R.string.shenHeZhong_2));
        }else {
            tvStatus.setText(itemView.getContext().getString(R.string.tiXianChengGong));
        }
    }

}
