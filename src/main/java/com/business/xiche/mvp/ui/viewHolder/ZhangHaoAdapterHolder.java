/*
 * Fills one withdrawal-account row with the account name and its alipay value, and sends taps on
 * the edit button to the listener given through setOnBtnEvent. The listener is read during bind,
 * so it has to be set before bind for the row to respond.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import com.business.xiche.mvp.ui.adapter.ZhangHaoAdapter;

/**
 * /我的提现账号AdapterCell
 */

public class ZhangHaoAdapterHolder extends BaseViewHolder<ZhangHaoJson.DataBean> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;
    @BindView(R.id.btnEditor)
    Button btnEditor;
    @BindView(R.id.btnDel)
    Button btnDel;

    private ZhangHaoAdapter.OnBtnEventListener btnEventListener;

    public ZhangHaoAdapterHolder(View view) {
        super(view);
    }
    @Override
    public void bind(final ZhangHaoJson.DataBean account, final int position) {
        super.bind(account, position);
        // The alipay value is shown in the tvPhone field.
        String name = account.getName();
        String alipay = account.getAlipay();
        tvName.setText(name);
        tvPhone.setText(alipay);
        // When no listener is set, this bind installs no click handler on btnEditor.
        if (btnEventListener != null) {
            btnEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // account and position are final so that the anonymous handler captures the
                    // values from this bind.
                    btnEventListener.onButtonClick(view, account, position);
                }
            });
        }

    }

    /**
     * 设置按钮点击事件
     * @param listener
     */
    public void setOnBtnEvent(ZhangHaoAdapter.OnBtnEventListener listener) {
        // Only binds that run after this call use the listener. Rows that are already bound keep
        // whatever handler they got.
        btnEventListener = listener;
    }

}
