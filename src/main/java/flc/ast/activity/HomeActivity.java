/*
 * Hosts three fragments in one container and switches them with tab views. Tabs and fragments
 * share index order, so tab i shows fragments[i].
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.GuessFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TeleprompterFragment;

import sbdan.cbawbd.dvabz.R;

/** The launcher: three tabs, home, guess and teleprompter. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * The order must match the tabs array in initView, since the index is the only link between a
     * tab and its fragment.
     */
    private final Fragment[] fragments = {new HomeFragment(), new GuessFragment(), new TeleprompterFragment()};
    private View[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new View[]{mDataBinding.tvHome, mDataBinding.tvGuess, mDataBinding.tvTeleprompter};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Adds all three fragments at once, with index 0 shown and the others hidden.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.flHomeContainer, 0);
        // Matches the selected tab to the fragment shown at index 0.
        tabs[0].setSelected(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Only the clicked tab stays selected; showHide then shows the fragment at that index
            // and hides the rest.
            tabs[i].setSelected(tabs[i] == v);
            if (tabs[i] == v) {
                FragmentUtils.showHide(i, fragments);
            }
        }
    }
}
