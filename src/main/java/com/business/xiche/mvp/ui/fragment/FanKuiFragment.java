/*
 * Collects a feedback title and body and hands both to the feedback presenter when the commit
 * button is clicked. The base fragment asks createPresenter for its presenter, and buildPresenter
 * assembles it from the app component's repository manager and app manager. The click handler
 * later casts that stored presenter back to FeedbackPresenter, so the two methods must keep
 * returning and expecting the same type.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.FeedbackContract;
import com.business.xiche.mvp.model.repository.FeedbackRepository;
import com.business.xiche.mvp.presenter.FeedbackPresenter;

/**
 * 功能描述：用户反馈
 */
public class FanKuiFragment extends BaseFragment implements FeedbackContract.FeedbackView {
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;

    public static FanKuiFragment newInstance() {
        return new FanKuiFragment();
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fankui;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Both fields are trimmed before submitting, so whitespace-only input reaches the presenter as
     * empty strings.
     */
    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        ((FeedbackPresenter) presenter).submit(
                etTitle.getText().toString().trim(),
                etContent.getText().toString().trim());
    }

    public FeedbackPresenter buildPresenter() {
        FeedbackRepository repo = new FeedbackRepository(component.getAppComponent().repositoryManager());
        return new FeedbackPresenter(repo, this,
                errorHandler, component.getAppComponent().appManager(), component);
    }
}
