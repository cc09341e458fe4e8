/*
 * Pages through the account's withdrawal records into one growing list shown by
 * TiXianMingXiAdapter. Paging state lives in fields shared across calls: pageNumber is the next
 * page to ask for, loadState says whether more pages may exist, and items holds every record
 * loaded so far. loadWithdrawDetails either restarts at page 1 or appends the next page. On the
 * first successful reply it creates the adapter and hands it to the view, then signals either a
 * full change or only the inserted range. onDestroy drops the list and the adapter.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.WithdrawListContract.WithdrawListModel;
import com.business.xiche.mvp.contract.WithdrawListContract.WithdrawListView;
import com.business.xiche.mvp.model.entity.TiXianMingXiJson;
import com.business.xiche.mvp.ui.adapter.TiXianMingXiAdapter;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WithdrawListPresenter extends BasePresenter<WithdrawListModel, WithdrawListView> {
    /**
     * Requested page size, also the cut-off for loadState: a reply with fewer than 10 records ends
     * paging.
     */
    private int pageSize = 10;
    /**
     * 1-based number of the next page to fetch; advanced only after a successful reply and reset
     * to 1 on refresh.
     */
    private int pageNumber = 1;
    /**
     * 1 means more pages may follow and 0 means the last page arrived; starting at 1 lets the
     * first call through.
     */
    private int loadState = 1;
    /**
     * Size of items just before the latest page was appended, used as the start of the inserted
     * range.
     */
    private int prevItemCount;
    private TiXianMingXiAdapter adapter;
    private List<TiXianMingXiJson.DataBean> items = new ArrayList<>();

    public WithdrawListPresenter(WithdrawListModel model, WithdrawListView view, RxErrorHandler rxErrorHandler, AppManager appManager, Application application) {
        super(model, view, rxErrorHandler, appManager, application);
    }

    /**
     * isProgress picks requestWithProgress over subscribeQuietly; isReflesh restarts at page 1 and
     * replaces the list. After the last page, a non-refresh call only calls showNoMore, while a
     * refresh is never blocked by loadState.
     */
    public void loadWithdrawDetails(final boolean isProgress, final boolean isReflesh) {
        if (loadState == 0 && !isReflesh) {
            view.showNoMore();
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        if (isReflesh) {
                            // The reset happens inside the deferred block, just before the request
                            // is built, so page 1 is what gets requested.
                            pageNumber = 1;
                        }
                        Observable<TiXianMingXiJson> observable = model.getWithdrawList(pageNumber, pageSize);
                        Consumer<Object> onResult = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object data) throws Exception {
                                TiXianMingXiJson json = (TiXianMingXiJson) data;
                                Logger.i("订单列表：" + json);
                                if (json.isRequestSuccess()) {
                                    // Advanced only on success, so a failed page is asked for
                                    // again on the next call.
                                    pageNumber++;
                                    if (isReflesh) {
                                        items.clear();
                                    }
                                    // Example: with 10 records loaded and a 7-record reply,
                                    // prevItemCount is 10, items grows to 17, loadState becomes 0
                                    // and rows 10 to 16 are reported as inserted.
                                    prevItemCount = items.size();
                                    List<TiXianMingXiJson.DataBean> newItems = json.getData();
                                    items.addAll(newItems);
                                    // A page shorter than pageSize is the last one.
                                    loadState = newItems.size() < pageSize ? 0 : 1;
                                    // The adapter is built on the same items list, once, on the
                                    // first successful reply; only then is it passed to the view.
                                    if (adapter == null) {
                                        adapter = new TiXianMingXiAdapter(items);
                                        view.setAdapter(adapter);
                                    }
                                    adapter.setItems(items);
                                    if (isReflesh) {
                                        // A refresh replaces the whole list, so a full change is
                                        // signalled instead of an inserted range.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.notifyItemRangeInserted(prevItemCount, newItems.size());
                                    }
                                } else {
                                    int error_code = json.getError_code();
                                    String error_desc = json.getError_desc();
                                    // Failure leaves pageNumber, items and loadState as they were.
                                    view.showMessage(error_code + "," + error_desc);
                                }
                            }
                        };
                        if (isProgress) {
                            requestWithProgress(observable, onResult);
                        } else {
                            subscribeQuietly(observable, onResult);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        items.clear();
        adapter = null;
        items = null;
    }
}
