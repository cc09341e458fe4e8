// Stand-in for com.lcodecore:tkrefreshlayout's IHeaderView (not served): the pull-to-refresh header that TwinklingRefreshLayout drives.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** While pulled down; fraction is the pulled distance over headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** While springing back after a pull too short to refresh. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh is done; call listener.onAnimEnd() when the header's own animation ends. */
    void onFinish(OnAnimEndListener listener);

    /** Back to the idle state. */
    void reset();
}
