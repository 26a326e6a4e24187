/*
 * Shows a ranking list under a three-level row of rank-type tabs and an optional period picker,
 * with loading left to RankListPresenter. The presenter supplies types through showTypes and rows
 * through showData. The tab rows are rebuilt top-down: showTypes drives updateSecond, which drives
 * updateThird, and the chain ends in checkShowDate, which decides on the date row. Selection lives
 * in the type objects: the presenter holds the chosen top type, each type's getSelected holds its
 * chosen child, and a missing choice is filled with the first child while the row is built. Every
 * tab tap or date pick stores the new choice and then calls requestRankList.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.RankListAdapter;
import com.ralvomex.enterprise.bean.RankListBean;
import com.ralvomex.enterprise.bean.RankTypeListBean;
import com.ralvomex.enterprise.contract.RankListContract;
import com.ralvomex.enterprise.presenter.RankListPresenter;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.ralvomex.enterprise.widget.PickBossKBDateDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Registers the screen under this path so ARouter can open it by path string.
 */
@Route(path = "/Main/RankListActivity")
public class RankListActivity extends BaseActivity<RankListPresenter> implements RankListContract.RankListView {

    /**
     * These views are assigned by RankListActivity_ViewBinding from the inflated layout and set to
     * null on unbind, so they are only usable between bind and unbind.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.ly_first)
    FlexboxLayout mLyFirst;
    @BindView(R.id.ly_second)
    LinearLayout mLySecond;
    @BindView(R.id.ly_third)
    LinearLayout mLyThird;
    @BindView(R.id.ly_date)
    View lyDate;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    /**
     * Created in initView; showData replaces its whole data set on each load.
     */
    private RankListAdapter mAdapter;

    @Override
    protected RankListPresenter loadPresenter() {
        return new RankListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Runs the base class request step first, then asks the presenter for data; pull-to-refresh
     * reuses the same presenter call.
     */
    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reloads through requestData; the spinner is stopped by whichever of
        // showData, showEmptyView or showErrorView the presenter calls back.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestData();
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvOrderList.setLayoutManager(layoutManager);
        mAdapter = new RankListAdapter();
        mRvOrderList.setAdapter(mAdapter);
        // Item taps are accepted but do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected View getHeadView() {
        // Inflated without a parent, so the base class decides where the toolbar is placed.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_toolbar, null, false);
        MyToolBar toolBar = view.findViewById(R.id.toolbar);
        toolBar.setTitle("花生榜样");
        toolBar.setLeftButtonIcon(R.mipmap.ic_toolbar_back);
        toolBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBar.setRightButtonText("我的荣誉");
        // The right button opens the personal ranking screen by its route path, with this activity
        // as context.
        toolBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/Main/MyRankListActivity")
                        .navigation(RankListActivity.this);
            }
        });
        return view;
    }

    @Override
    public void showData(List<RankListBean.RankData> data) {
        // Replaces all rows rather than appending, then stops the spinner; marking no more data
        // tells the refresh layout there is no further page to load.
        mAdapter.setNewData(data);
        mRefreshView.finishRefresh();
        mRefreshView.setNoMoreData(true);
    }

    @Override
    public void showEmptyView() {
        // The spinner is stopped here too, so an empty result does not leave it running.
        super.showEmptyView();
        mRefreshView.finishRefresh();
    }

    @Override
    public void showErrorView() {
        // The spinner is stopped here too, so a failed load does not leave it running.
        super.showErrorView();
        mRefreshView.finishRefresh();
    }

    /**
     * Rebuilds all three tab rows from scratch. The presenter's current top choice is kept if
     * there is one; when it is null, the first type in the list becomes the choice and its tab is
     * highlighted. The date row is hidden up front and shown again only by checkShowDate at the
     * end of the chain. With an empty list and no prior choice, updateSecond gets null and the
     * date row stays hidden.
     */
    public void showTypes(List<RankTypeListBean.RankType> typeList) {
        RankTypeListBean.RankType topSelected = mPresenter.getTopSelected();
        mLyFirst.removeAllViews();
        mLySecond.removeAllViews();
        mLyThird.removeAllViews();
        lyDate.setVisibility(View.GONE);
        for (RankTypeListBean.RankType topType : typeList) {
            View view = View.inflate(this, R.layout.item_rank_type_first, null);
            TextView tv = view.findViewById(R.id.tv_item);

            mLyFirst.addView(view);

            tv.setText(topType.getText());
            if (topSelected == null) {
                mPresenter.setTopSelected(topType);
                topSelected = topType;
            }
            // Matches by ID rather than by identity, so a stored choice still highlights an equal
            // entry from a newly delivered list.
            tv.setBackgroundResource(topSelected.getID().equals(topType.getID()) ? R.drawable.top_rank_type_selected_bg : R.drawable.top_rank_type_normal_bg);
            tv.setTextColor(getResources().getColor(topSelected.getID().equals(topType.getID()) ? R.color.white : R.color.bg_color_999999));
            // A tap stores the top choice, restyles the top row in place, rebuilds the lower rows
            // for it and reloads the list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setTopSelected(topType);
                    updateTopSelected(mLyFirst, v);
                    updateSecond(topType);
                    mPresenter.requestRankList();
                }
            });
        }
        // Builds the second row for the chosen top type, which in turn builds the third row and
        // decides on the date row.
        updateSecond(topSelected);
    }

    /**
     * Compares by view identity with the tapped child, so every other child is shown unselected.
     */
    private void updateTopSelected(FlexboxLayout lyFirst, View clickView) {
        int childCount = lyFirst.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = lyFirst.getChildAt(i);
            TextView tv = view.findViewById(R.id.tv_item);
            tv.setBackgroundResource(clickView == view ? R.drawable.top_rank_type_selected_bg : R.drawable.top_rank_type_normal_bg);
            tv.setTextColor(getResources().getColor(clickView == view ? R.color.white : R.color.bg_color_999999));
        }
    }

    /**
     * Fills the second row with the top type's children, each with weight 1 so they share the row
     * width equally. When the top type has no stored child choice, its first child is stored.
     * Without children, the date row is decided from the top type itself.
     */
    private void updateSecond(RankTypeListBean.RankType topType) {
        mLySecond.removeAllViews();
        if (topType != null && topType.getSubTypes() != null && topType.getSubTypes().size() > 0) {
            for (RankTypeListBean.RankType secondType : topType.getSubTypes()) {
                View view = View.inflate(this, R.layout.item_rank_type_second, null);
                TextView tv = view.findViewById(R.id.tv_item);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                mLySecond.addView(view, layoutParams);

                tv.setText(secondType.getText());
                // Only the first child can find no choice stored; after it, the stored choice is
                // kept.
                if (topType.getSelected() == null) {
                    topType.setSelected(secondType);
                }

                boolean isSelected = topType.getSelected().getID().equals(secondType.getID());

                view.setBackgroundResource(isSelected ? R.color.white : R.color.second_rank_type_bg);
                tv.setTextColor(getResources().getColor(isSelected ? R.color.bg_color_1a1a1a : R.color.bg_color_4d4d4d));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the choice on the presenter's current top type and restyles. It
                        // then rebuilds this row from topType so the third row and the date row
                        // follow the new choice, and reloads.
                        mPresenter.getTopSelected().setSelected(secondType);
                        updateSecondSelected(mLySecond, v);
                        updateSecond(topType);
                        mPresenter.requestRankList();
                    }
                });
            }
            // The third row depends on the second-level choice that the loop above has just made
            // sure exists.
            updateThird(topType);
        } else {
            checkShowDate(topType, null);
        }
    }

    private void updateSecondSelected(LinearLayout lySecond, View clickView) {
        int childCount = lySecond.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = lySecond.getChildAt(i);
            TextView tv = view.findViewById(R.id.tv_item);
            boolean isSelected = view == clickView;
            view.setBackgroundResource(isSelected ? R.color.white : R.color.second_rank_type_bg);
            tv.setTextColor(getResources().getColor(isSelected ? R.color.bg_color_1a1a1a : R.color.bg_color_4d4d4d));
        }
    }

    /**
     * Shows the children of the chosen second-level type, each with equal weight; as in the second
     * row, the first child becomes the choice when none is stored. Third-level tabs differ only by
     * text colour, not by background.
     */
    private void updateThird(RankTypeListBean.RankType topType) {
        mLyThird.removeAllViews();
        if (topType.getSelected() != null && topType.getSelected().getSubTypes() != null && topType.getSelected().getSubTypes().size() > 0) {
            for (RankTypeListBean.RankType thirdType : topType.getSelected().getSubTypes()) {
                View view = View.inflate(this, R.layout.item_rank_type_third, null);
                TextView tv = view.findViewById(R.id.tv_item);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                mLyThird.addView(view, layoutParams);

                tv.setText(thirdType.getText());
                if (topType.getSelected().getSelected() == null) {
                    topType.getSelected().setSelected(thirdType);
                }

                boolean isSelected = topType.getSelected().getSelected().getID().equals(thirdType.getID());

                tv.setTextColor(getResources().getColor(isSelected ? R.color.bg_color_f9bf3a : R.color.bg_color_4d4d4d));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only restyles after storing the choice; the row is not rebuilt and the
                        // date row is not re-evaluated.
                        mPresenter.getTopSelected().getSelected().setSelected(thirdType);
                        updateThirdSelected(mLyThird, v);
                        mPresenter.requestRankList();
                    }
                });
            }
            // Here the date is read from the first third-level type, and a pick is copied to every
            // third-level sibling.
            checkShowDate(topType.getSelected().getSubTypes().get(0), topType.getSelected().getSubTypes());
        } else {
            // With no third level, the date comes from the second-level choice, and a pick is
            // copied to every second-level sibling.
            checkShowDate(topType.getSelected(), topType.getSubTypes());
        }
    }

    private void updateThirdSelected(LinearLayout lyThird, View clickView) {
        int childCount = lyThird.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = lyThird.getChildAt(i);
            TextView tv = view.findViewById(R.id.tv_item);
            boolean isSelected = view == clickView;
            tv.setTextColor(getResources().getColor(isSelected ? R.color.bg_color_f9bf3a : R.color.bg_color_4d4d4d));
        }
    }

    /**
     * Shows the period selector only when the given type carries a rank date. The date is a
     * comma-separated string: two parts are read as year and month, and three or more as year,
     * month and week, with any extra parts ignored. With fewer than two parts the row is made
     * visible but its text and tap handler are left unchanged. The parts go to Integer.parseInt,
     * so they must be decimal integers.
     */
    private void checkShowDate(RankTypeListBean.RankType selected, List<RankTypeListBean.RankType> secondSubTypes) {
        if (selected == null || TextUtils.isEmpty(selected.getRankDate())) {
            lyDate.setVisibility(View.GONE);
        } else {
            lyDate.setVisibility(View.VISIBLE);

            // 初始化时间
            final String[] dates = selected.getRankDate().split(",");
            if (dates != null && dates.length >= 2) {
                if (dates.length >= 3) {
                    mTvDate.setText(String.format("%s年%s月%s周", dates[0], dates[1], dates[2]));
                } else if (dates.length >= 2) {
                    mTvDate.setText(String.format("%s年%s月", dates[0], dates[1]));
                }

                mTvDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens at the period held in dates; -1 is passed as the week
                        // when the value has no week part.
                        PickBossKBDateDialog pickBossKBDateDialog = new PickBossKBDateDialog(
                                RankListActivity.this,
                                Integer.parseInt(dates[0]),
                                Integer.parseInt(dates[1]),
                                dates.length >= 3 ? Integer.parseInt(dates[2]) : -1,
                                new PickBossKBDateDialog.OnPickDateDelegate() {
                                    @Override
                                    public void onPickStatus(int year, int month, int week) {
                                        // Writes the value back in the shape it was read in: a
                                        // three-part value stays year,month,week and a two-part
                                        // one stays year,month, even though the dialog reports a
                                        // week in both cases.
                                        String rankDate = "";
                                        if (dates.length >= 3) {
                                            rankDate = String.format("%d,%d,%d", year, month, week);
                                            selected.setRankDate(rankDate);
                                            mTvDate.setText(String.format("%d年%d月%d周", year, month, week));
                                            dates[2] = String.valueOf(week);
                                        } else {
                                            rankDate = String.format("%d,%d", year, month);
                                            selected.setRankDate(rankDate);
                                            mTvDate.setText(String.format("%d年%d月", year, month));
                                        }
                                        // The captured fields follow the pick, so the next opening
                                        // starts from the chosen period.
                                        dates[0] = String.valueOf(year);
                                        dates[1] = String.valueOf(month);
                                        // Copies the new period to every sibling, so switching to
                                        // another tab at the same level keeps the chosen period;
                                        // the caller passes null when there are no siblings to
                                        // update.
                                        if (secondSubTypes != null) {
                                            for (RankTypeListBean.RankType rankType : secondSubTypes) {
                                                rankType.setRankDate(rankDate);
                                            }
                                        }
                                        // Reloads the list once the new period has been stored.
                                        mPresenter.requestRankList();
                                    }
                                });
                        pickBossKBDateDialog.show();
                    }
                });
            }
        }
    }
}
