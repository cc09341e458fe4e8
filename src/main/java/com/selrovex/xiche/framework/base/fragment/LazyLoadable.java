/*
 * Lets a fragment report whether one of its child fragments is visible.
 */
package com.selrovex.xiche.framework.base.fragment;

/**
 * Explain:
 * 子Fragment树状懒加载-可以不显示,但是其子fragment可见,或者与子fragment无关
 */

public interface LazyLoadable {
    boolean hasVisibleChild();
}
