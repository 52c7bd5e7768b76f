/*
 * Level picker for one of three guessing games chosen by the static kind field. It counts the
 * game's levels from a data provider, reads the highest unlocked level from preferences and shows
 * levels 30 per page in a five-column grid with previous and next buttons. getLevelData runs on
 * every onResume, so progress a game saves appears when the user comes back. Tapping an unlocked
 * cell stores the zero-based level in the game's static field and starts that game; kind must be
 * set before this activity opens.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv1.lib.model.TvPlayDataProvider;

import flc.ast.BaseAc;
import flc.ast.adapter.SelLevelAdapter;
import flc.ast.databinding.ActivitySelLevelBinding;

import java.util.ArrayList;
import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class SelLevelActivity extends BaseAc<ActivitySelLevelBinding>
{

    /**
     * Set by the caller before starting; 0, 1 and 2 select a game, and any other value leaves size
     * at 0 and the grid empty.
     */
    public static int kind;

    /**
     * Zero-based level indices shown on the current page, rebuilt by setData.
     */
    private List<Integer> listShow = new ArrayList<>();

    /**
     * Total level count for the chosen game; maxPage is that count split into pages of 30.
     */
    private int size = 0;
    private int maxPage = 0;

    /**
     * Highest unlocked level, one-based, read from preferences with a default of 1.
     */
    private int oldLevel;
    /**
     * Zero-based page index; it is not reset in onResume, so returning from a game keeps the same
     * page.
     */
    private int page = 0;

    private SelLevelAdapter levelAdapter;

    private String levelName;


    @Override
    public int onCreate() {
        return R.layout.activity_sel_level;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.ivSelLevelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvSelLevelLast.setOnClickListener(this);
        mDataBinding.tvSelLevelNext.setOnClickListener(this);
        mDataBinding.rvSelLevelList.setLayoutManager(new GridLayoutManager(mContext, 5));
        levelAdapter = new SelLevelAdapter();
        mDataBinding.rvSelLevelList.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener(this);
    }

    private void getLevelData() {
        switch (kind) {
            case 0:
                List<TvActorBean> tvData = GtDataProvider.getTvData();
                List<TvActorBean> tvBeanList = new ArrayList<>();
                for (int i = 0; i < tvData.size(); i++) {
                    // Only TV entries whose name is exactly four characters count as levels in
                    // this game.
                    if (tvData.get(i).name.length() == 4) {
                        tvBeanList.add(tvData.get(i));
                    }
                }
                size = tvBeanList.size();
                // Ceiling division: 65 levels give 2 full pages plus a remainder of 5, so maxPage
                // is 3.
                int fullPages = tvBeanList.size()/30;
                if (tvBeanList.size() % 30 > 0) {
                    maxPage = fullPages + 1;
                } else {
                    maxPage = fullPages;
                }
                levelName = "Level_Game1";
                // The same key is handed to the adapter in setData, so cells and this check read
                // one progress value.
                oldLevel = SPUtil.getInt(mContext, "Level_Game1",1);
                mDataBinding.tvSelLevelNum.setText(getString(R.string.level_text) + " " + oldLevel + "/" + size);
                break;
            case 1:
                List<TvActorBean> actorData = GtDataProvider.getActorData();
                size = actorData.size();
                int fullActorPages = actorData.size()/30;
                if (actorData.size() % 30 > 0) {
                    maxPage = fullActorPages + 1;
                } else {
                    maxPage = fullActorPages;
                }
                levelName = "Level_Game2";
                oldLevel = SPUtil.getInt(mContext, "Level_Game2",1);
                mDataBinding.tvSelLevelNum.setText(getString(R.string.level_text) + " " + oldLevel + "/" + size);
                break;
            case 2:
                size = TvPlayDataProvider.getDataForGuessTvType().size();
                // This game is always treated as a single page.
                maxPage = 1;
                levelName = "Level_Game3";
                oldLevel = SPUtil.getInt(mContext, "Level_Game3",1);
                mDataBinding.tvSelLevelNum.setText(getString(R.string.level_text) + " " + oldLevel + "/" + size);
                break;
            default:
                break;
        }
        setData();
    }

    private void setData() {
        listShow.clear();
        // 30 levels per page
        int firstIndex = page * 30;
        for (int i = 0; i < 30; i++) {
            int index = i + firstIndex;
            if (index < size) {
                listShow.add(index);
            }
        }
        // currentPage and levelName are assigned after setList, so the explicit
        // notifyDataSetChanged rebinds the cells with the new page and key.
        levelAdapter.setList(listShow);
        levelAdapter.currentPage = page;
        levelAdapter.levelName = levelName;
        levelAdapter.notifyDataSetChanged();
        // Shown one-based, e.g. page index 0 of 3 reads 1/3.
        mDataBinding.tvSelLevelPage.setText(getString(R.string.page_text) + " " + (page + 1) + "/" + maxPage);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getLevelData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSelLevelLast:
                // Stops at the first page; the next branch stops at maxPage - 1, the last page.
                if (page == 0) return;
                page--;
                setData();
                break;
            case R.id.tvSelLevelNext:
                if (page == maxPage - 1) return;
                page++;
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Items are zero-based indices and oldLevel is one-based, so with oldLevel 3 only indices
        // 0, 1 and 2 open a game.
        if (levelAdapter.getItem(position) > oldLevel - 1) return;
        switch (kind) {
            case 0:
                // position + page * 30 equals the tapped item's zero-based index, which the game
                // receives as its level.
                Game1Activity.level = position + page * 30;
                startActivity(Game1Activity.class);
                break;
            case 1:
                Game2Activity.level = position + page * 30;
                startActivity(Game2Activity.class);
                break;
            case 2:
                Game3Activity.level = position + page * 30;
                startActivity(Game3Activity.class);
                break;
            default:
                break;
        }
    }
}
