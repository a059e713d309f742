/*
 * Empty page fragment; newInstance builds it without any arguments.
 */
package com.torlavel.app.ui.main.fragment;

import me.yokeyword.fragmentation.SupportFragment;

public class HomeFragment extends SupportFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
}
