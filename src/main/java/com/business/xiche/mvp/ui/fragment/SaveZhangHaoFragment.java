/*
 * Edits an account number and a name and submits them through SaveAccountPresenter. An existing
 * ZhangHaoJson.DataBean given to newInstance travels through the fragment arguments. It is read
 * back in onArgumentsReady and fills both fields in lazyLoad. Pressing save sends the trimmed
 * texts of both fields to the presenter's updateAccount.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.AccountContract;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import com.business.xiche.mvp.model.repository.AlipayAccountRepository;
import com.business.xiche.mvp.presenter.SaveAccountPresenter;
import com.business.xiche.mvp.ui.activity.SaveZhangHaoActivity;

/**
 * 支付宝账号
 */
public class SaveZhangHaoFragment extends BaseFragment implements AccountContract.AccountView {


  @BindView(R.id.etAccount)
  EditText etAccount;
  @BindView(R.id.etName)
  EditText etName;
  @BindView(R.id.btnSave)
  Button btnSave;
  private ZhangHaoJson.DataBean dataBean;

  public static SaveZhangHaoFragment newInstance(ZhangHaoJson.DataBean dataBean) {
    SaveZhangHaoFragment fragment = new SaveZhangHaoFragment();
    Bundle arguments = new Bundle();
    // Stored as a Serializable under the activity's extra key, and onArgumentsReady must read it
    // back with that same key.
    arguments.putSerializable(SaveZhangHaoActivity.EXTRA_ZHANG_HAO, dataBean);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onArgumentsReady(Bundle arguments) {
    super.onArgumentsReady(arguments);
    // A null bean passed to newInstance comes back as null here, and lazyLoad then leaves both
    // fields empty.
    dataBean = (ZhangHaoJson.DataBean) arguments.getSerializable(SaveZhangHaoActivity.EXTRA_ZHANG_HAO);
  }

  @Override
  public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_save_zhang_hao;
  }

  @Override
  public Object createPresenter() {

    return buildPresenter();
  }

  @Override
  public void lazyLoad() {
    // Null means there is no existing account to show, so the form starts blank.
    if (dataBean != null) {
      etName.setText(dataBean.getName());
      etAccount.setText(dataBean.getAlipay());
    }
  }


  /**
   * Arguments go in order account first, then name. Both are trimmed, so input made only of spaces
   * arrives as an empty string.
   */
  @OnClick(R.id.btnSave)
  public void onViewClicked() {
    ((SaveAccountPresenter) presenter).updateAccount(etAccount.getText().toString().trim(), etName.getText().toString().trim());
  }

  /**
   * The presenter cast in onViewClicked depends on this returning a SaveAccountPresenter.
   */
  public SaveAccountPresenter buildPresenter() {
    AlipayAccountRepository alipayAccountRepository = new AlipayAccountRepository(component.getAppComponent().repositoryManager());
    return new SaveAccountPresenter(alipayAccountRepository, this, errorHandler,
      component.getAppComponent().appManager(), component);
  }
}
