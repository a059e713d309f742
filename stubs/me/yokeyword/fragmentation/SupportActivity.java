// Stand-in for the Fragmentation library, which no registry here serves.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends FragmentActivity {

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != showFragment) {
            transaction.hide(hideFragment);
        }
        transaction.commitNow();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In this stub, back goes straight to onBackPressedSupport; the Fragmentation library
        // first offers it to the active fragment.
        onBackPressedSupport();
    }
}
