/*
 * Empty page fragment; newInstance just builds it, passing no arguments.
 */
package com.torlavel.app.ui.main.fragment;

import me.yokeyword.fragmentation.SupportFragment;

public class NewsFragment extends SupportFragment {

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }
}
