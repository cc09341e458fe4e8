/*
 * Decides whether any fragment under a fragment manager counts as visible for nested lazy loading.
 */
package com.selrovex.xiche.framework.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Explain:
 * Fragment可见性判断
 */
public class FragmentUtils {
    public static boolean hasVisibleFragment(Fragment parent) {
        return hasVisibleFragment(parent.getChildFragmentManager());
    }

    public static boolean hasVisibleFragment(FragmentActivity activity) {
        return hasVisibleFragment(activity.getSupportFragmentManager());
    }

    /**
     * Returns true at the first fragment that passes isFragmentVisible; a null fragment list gives
     * false.
     */
    public static boolean hasVisibleFragment(FragmentManager parentFragmentManager) {
        List<Fragment> fragments = parentFragmentManager.getFragments();
        if (fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; --i) {
                Fragment fragment = fragments.get(i);
                if (isFragmentVisible(fragment)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A fragment counts only if it is shown, has a true user-visible hint, implements LazyLoadable
     * and itself reports a visible child. A BaseFragment without nested lazy loading reports none,
     * so it does not count here.
     */
    public static boolean isFragmentVisible(Fragment fragment) {
        return fragment != null && fragment.isVisible()
                && fragment.getUserVisibleHint() && fragment instanceof LazyLoadable
                && ((LazyLoadable) fragment).hasVisibleChild();
    }

}
