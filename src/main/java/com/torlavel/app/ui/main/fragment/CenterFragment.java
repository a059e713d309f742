/*
 * Empty page fragment; newInstance builds it without arguments.
 */
package com.torlavel.app.ui.main.fragment;

import me.yokeyword.fragmentation.SupportFragment;

public class CenterFragment extends SupportFragment {

    public static CenterFragment newInstance() {
        return new CenterFragment();
    }
}
