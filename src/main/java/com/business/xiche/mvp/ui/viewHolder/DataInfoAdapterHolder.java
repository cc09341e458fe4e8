/*
 * Fills one order row with the first item's product name, a price, and the order's creation time,
 * shown both as a full date-time and as a month. driver, llTotal, tvMonth and tvHeJi are public
 * fields that can be reached from outside the holder, and bind writes no text to tvHeJi.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.app.utils.MoneyFormat;
import com.business.xiche.mvp.model.entity.OrderListJson;

import java.util.List;

public class DataInfoAdapterHolder extends BaseViewHolder<OrderListJson.OrdersBean> {
    @BindView(R.id.driver)
    public View driver;
    @BindView(R.id.llTotal)
    public LinearLayout llTotal;
    @BindView(R.id.tvMonth)
    public TextView tvMonth;
    @BindView(R.id.tvHeJi)
    public TextView tvHeJi;
    @BindView(R.id.tvServerType)
    TextView tvServerType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;


    public DataInfoAdapterHolder(View view) {
        super(view);
    }

    @Override
    public void bind(OrderListJson.OrdersBean ordersBean, int position) {
        super.bind(ordersBean, position);
        List<OrderListJson.OrdersBean.GoodsBean> goods = ordersBean.getGoods();
        String created_at = ordersBean.getCreated_at();
        double total = ordersBean.getTotal();
        // Only the first goods entry is shown, so goods must hold at least one element for get(0)
        // to succeed.
        OrderListJson.OrdersBean.GoodsBean goodsBean = goods.get(0);
        String name = goodsBean.getProduct().getName();
        tvServerType.setText(name);
        String audit_price = goodsBean.getAudit_price();
        // A non-empty audit_price is shown exactly as given; otherwise the order total is narrowed
        // to float and formatted by MoneyFormat. Both follow the ￥ sign.
        if (TextUtils.isEmpty(audit_price)) {
            tvPrice.setText("￥" + MoneyFormat.format(((float) total)));
        } else {
            tvPrice.setText("￥" + audit_price);
        }
        // created_at is read as a number: an empty string, or a value of zero or below, leaves the
        // time blank, and a non-numeric string makes parseLong throw.
        if (!TextUtils.isEmpty(created_at) && Long.parseLong(created_at) > 0) {
            tvServiceTime.setText(DateUtils.formatDate(created_at, DateUtils.FORMAT_DATE_TIME));
        } else {
            tvServiceTime.setText("");
        }
        if (!TextUtils.isEmpty(created_at) && Long.parseLong(created_at) > 0) {
            tvMonth.setText(DateUtils.formatDate(created_at, DateUtils.FORMAT_MONTH));
        } else {
            tvMonth.setText("");
        }

    }
}
