/*
 * Sets up a ViewPager2 with one fragment page for each entry of the main_tabs string array, and a
 * TabLayout whose tabs are linked to those pages by TabLayoutMediator. The adapter builds each
 * page fragment from its position, and the mediator labels each tab with the title at the same
 * index.
 */
package com.prilania.newtoolfile1980.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newtoolfile1980.databinding.ActivityMainBinding;
import com.prilania.newtoolfile1980.ui.mime.main.fra.MyMainFragment;
import com.prilania.newtoolfile1980.ui.mime.main.fra.OneMainFragment;
import com.prilania.newtoolfile1980.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.newtoolfile1980.ui.mime.main.fra.TwoMainFragment;
import com.xwkppp.sqzao.R;

/**
 * The main screen: the transfer, tools, zip and "my" tabs, in that order, with the tab strip at
 * the bottom.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // The length of this array sets the page count, so adding or removing a title changes how
        // many pages there are.
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 to 2 each get their own fragment, and every other position gets a
                // new MyMainFragment. With five titles, for example, positions 3 and 4 would both
                // be MyMainFragment pages.
                switch (position) {
                    case 0:
                        return OneMainFragment.newInstance();
                    case 1:
                        return TwoMainFragment.newInstance();
                    case 2:
                        return ThreeMainFragment.newInstance();
                    default:
                        return MyMainFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        // attach() has to come after setAdapter, because TabLayoutMediator builds its tabs from
        // the adapter. titles[position] stays in range because the adapter reports titles.length
        // pages.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
