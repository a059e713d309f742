/*
 * Empty page fragment; newInstance builds it without arguments.
 */
package com.torlavel.app.ui.my.fragment;

import me.yokeyword.fragmentation.SupportFragment;

public class MyFragment extends SupportFragment {

    public static MyFragment newInstance() {
        return new MyFragment();
    }
}
