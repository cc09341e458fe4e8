/*
 * Shows one order as a balance entry: the total as a credited amount, a message quoting the same
 * total, and the creation time.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.mvp.model.entity.OrderListJson;

public class MingXiAdapterHolder extends BaseViewHolder<OrderListJson.OrdersBean> {
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;


    public MingXiAdapterHolder(View view) {
        super(view);
    }

    @Override
    public void bind(OrderListJson.OrdersBean ordersBean, int position) {
        super.bind(ordersBean, position);
        double total = ordersBean.getTotal();
        // total is joined as a double, so a total of 30 shows as +30.0元余额 and the message as
        // 客户消费30.0元.
        tvPrice.setText("+" + total + "元余额");
        tvMsg.setText("客户消费" + total + "元");
        String created_at = ordersBean.getCreated_at();
        // An empty created_at, or one not above zero, blanks the time; a non-numeric value makes
        // parseLong throw.
        if (!TextUtils.isEmpty(created_at) && Long.parseLong(created_at) > 0) {
            tvServiceTime.setText(DateUtils.formatDate(created_at, DateUtils.FORMAT_SERVICE_TIME));
        } else {
            tvServiceTime.setText("");
        }

    }
}
