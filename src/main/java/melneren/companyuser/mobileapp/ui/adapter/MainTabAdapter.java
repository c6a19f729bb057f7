/*
 * Supplies the main screen's pager with fragments taken from a pool keyed by screen mode.
 * Positions 0 to 3 map to order, driver, shop and menu lists, and any other position gets the NONE
 * entry. The page count is the pool's size when the adapter is built, so later changes to the
 * pool's size do not change it.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.base.BaseFragment;

public class MainTabAdapter extends FragmentStatePagerAdapter {
    int fragmentCount;
    HashMap<MainActivity.SCREEN_MODE, BaseFragment> fragmentPool = null;

    public MainTabAdapter(FragmentManager fm, HashMap<MainActivity.SCREEN_MODE, BaseFragment> _fragment_pool) {
        super(fm);

        // Counted once here; a pool of four entries gives pages 0 to 3.
        fragmentCount = _fragment_pool.size();
        fragmentPool = _fragment_pool;
    }

    @Override
    public Fragment getItem(int position) {
        switch( position ){
            case 0:
                return fragmentPool.get(MainActivity.SCREEN_MODE.ORDER_LIST);
            case 1:
                return fragmentPool.get(MainActivity.SCREEN_MODE.DRIVER_LIST);
            case 2:
                return fragmentPool.get(MainActivity.SCREEN_MODE.SHOP_LIST);
            case 3:
                return fragmentPool.get(MainActivity.SCREEN_MODE.MENU_LIST);
        }
        // Positions without a case fall back to the NONE entry; this is null if the pool holds no
        // such key.
        return fragmentPool.get(MainActivity.SCREEN_MODE.NONE);
    }

    @Override
    public int getCount() {
        return fragmentCount;
    }
}
