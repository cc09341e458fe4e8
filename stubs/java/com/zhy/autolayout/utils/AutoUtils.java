// Stand-in for com.zhy:autolayout's AutoUtils (not served): scales a view's px sizes from the design size to the screen, only the members the code calls.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    /**
     * Scales the view's fixed width and height from the design size (manifest meta-data
     * design_width/design_height) to the screen. Without a design size the view is left as it is.
     */
    public static void autoSize(View view) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        config.init(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (config.getDesignWidth() > 0 && params.width > 0) {
            params.width = params.width * config.getScreenWidth() / config.getDesignWidth();
        }
        if (config.getDesignHeight() > 0 && params.height > 0) {
            params.height = params.height * config.getScreenHeight() / config.getDesignHeight();
        }
    }
}
