/*
 * Fills one order-list row from an order: the order number, the first goods entry's product name
 * and price, two timestamps formatted as service time and month, and a state label chosen from the
 * status code. Butter Knife assigns the TextView fields through OrderListAdapterHolder_ViewBinding
 * before bind runs. bind is then called again for each order the reused row shows, so every value
 * it writes replaces the previous order's text.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.app.utils.MoneyFormat;
import com.business.xiche.mvp.model.entity.OrderListJson;

import java.util.List;

/**
 * Description: 订单列表界面item的ViewHolder
 */
public class OrderListAdapterHolder extends BaseViewHolder<OrderListJson.OrdersBean> {
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvMonth)
    public TextView tvMonth;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvServerType)
    TextView tvServerType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;

    public OrderListAdapterHolder(View view) {
        super(view);
    }

    @Override
    public void bind(OrderListJson.OrdersBean order, int position) {
        super.bind(order, position);
        // An order with no goods entries blanks the text fields and returns early, because the
        // product name and price below are read from the first goods entry.
        if (order==null|| order.getGoods()==null|| order.getGoods().size()<=0){
            tvMonth.setText("");
            tvOrderNo.setText("");
            tvServiceTime.setText("");
            tvPrice.setText("");
            tvServerType.setText("");
            return;
        }
        order.getId();
        String orderNo = order.getSn();
        tvOrderNo.setText(orderNo);
        List<OrderListJson.OrdersBean.GoodsBean> goodsBeanList = order.getGoods();
        String finish_at = order.getFinish_at();
        String created_at = order.getCreated_at();
        double total = order.getTotal();
        // Only the first goods entry supplies the product name, the price override and the review
        // flag. Later entries are not shown.
        OrderListJson.OrdersBean.GoodsBean goodsBean = goodsBeanList.get(0);
        String product_name = goodsBean.getProduct().getName();
        tvServerType.setText(product_name);
        String audit_price = goodsBean.getAudit_price();
        // A non-empty audit price is shown as given. Otherwise the order total is narrowed to
        // float and formatted, so a total of 25.5 goes to MoneyFormat as 25.5f. Both branches put
        // the currency sign in front.
        if (TextUtils.isEmpty(audit_price)) {
            tvPrice.setText("￥" + MoneyFormat.format((float) total));
        } else {
            tvPrice.setText("￥" + audit_price);
        }
        // The timestamp string must be non-empty and parse to a value above zero before it is
        // formatted. For example, "" or "0" leaves the service time empty.
        if (!TextUtils.isEmpty(finish_at) && Long.parseLong(finish_at) > 0) {
            tvServiceTime.setText(DateUtils.formatDate(finish_at, DateUtils.FORMAT_SERVICE_TIME));
        } else {//时间戳不对
            tvServiceTime.setText("");
        }
        // Creation time goes through the same check and is formatted with the month pattern
        // instead.
        if (!TextUtils.isEmpty(created_at) && Long.parseLong(created_at) > 0) {
            tvMonth.setText(DateUtils.formatDate(created_at, DateUtils.FORMAT_MONTH));
        } else {//时间戳不对
            tvMonth.setText("");
        }


        // The review flag comes from the first goods entry and matters only when the status is 3.
        boolean is_reviewed = goodsBean.isIs_reviewed();//true - 已评价，false - 未评价
        int status = order.getStatus();//0 待付款 1待核销 3待评价 4已完成
        // Status 3 shows text only while the first goods entry is unreviewed; status codes other
        // than 0, 1, 3 and 4 show none.
        tvState.setText("");
        if (status == 0) {
            tvState.setText("待付款");
        } else if (status == 1) {
            tvState.setText("待核销");
        } else if (status == 3) {
            if (is_reviewed == false) {//待评价
                tvState.setText("待评价");
            }
        } else if (status == 4) {
            tvState.setText("已完成");
        }
    }
}
