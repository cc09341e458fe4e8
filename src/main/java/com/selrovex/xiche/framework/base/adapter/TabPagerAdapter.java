/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with optional titles for
 * tab labels.
 */
package com.selrovex.xiche.framework.base.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private CharSequence[] titles;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> baseFragments, CharSequence[] titles) {
        super(fm);
        this.fragments = baseFragments;
        this.titles = titles;
    }

    /**
     * A NullPointerException thrown by the base finishUpdate is logged and swallowed instead of
     * propagating.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Log.d("FragmentPagerAdapter", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    /**
     * Returning null means the pager saves no state for this adapter.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * When titles is given it needs at least one entry per fragment, or this index throws.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : super.getPageTitle(position);
    }
}
