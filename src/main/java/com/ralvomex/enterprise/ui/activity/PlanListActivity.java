/*
 * Shows a paged list of plans under a horizontal header strip, where picking a header item reloads
 * the list with that item's position as the class ID. The initial load, pull-to-refresh, load-more
 * and header clicks all share the paging state in currPage, mRefreshState and FXPacClassID.
 * showData hands that state, with the server's page figures, to RefreshUtils together with the
 * adapter and refresh layout. The record injected in getHeadView supplies the order ID for web
 * links and for the toolbar's customisation request. The success callback of that request shows a
 * message dialog that closes the screen on confirm.
 */
package com.ralvomex.enterprise.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ScreenAdapt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.PLanListHeadAdapter;
import com.ralvomex.enterprise.adapter.PlanListAdapter;
import com.ralvomex.enterprise.adapter.base.BaseRecyclerviewAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.PlanListBean;
import com.ralvomex.enterprise.bean.PlanListHeadBean;
import com.ralvomex.enterprise.contract.PlanListContract;
import com.ralvomex.enterprise.presenter.PlanListPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.Contants;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/Main/PlanListActivity")
public class PlanListActivity extends BaseActivity<PlanListPresenter> implements PlanListContract.PlanListView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Autowired(name = "data")
    DesignerBean.RecordBean mData;


    @BindView(R.id.recyclerView_head)
    RecyclerView recyclerViewHead;
    /**
     * Rebuilt on every setPlanListHead call.
     */
    private PLanListHeadAdapter mpLanListHeadAdapter;
    /**
     * Empty-state view, attached to the adapter only in the phone layout.
     */
    View NoDataView;
    PlanListAdapter mPlanListAdapter;
    /**
     * currPage starts at 1 and rises by one per load-more, and pageSize stays 9. mRefreshState
     * records which action started the pending request: 0 for the initial load or a header pick, 1
     * for pull-to-refresh, 2 for load-more.
     */
    private int currPage = 1,pageSize=9,mRefreshState = 0;
    /**
     * Class ID sent with every list request. It starts at 1 and later holds the position of the
     * header item tapped last.
     */
    private int FXPacClassID=1;

    @Override
    protected void requestData() {
        super.requestData();
        // Resets the page and state but not FXPacClassID, so after a header pick a repeat
        // requestData keeps that class. The header request passes a fixed literal ID.
        currPage = 1;
        mRefreshState  = 0;
        mPresenter.requestData(currPage,pageSize,FXPacClassID);
        String orderId="1808";
        mPresenter.getplanlisthead(orderId);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View button) {

    }

    @Override
    protected PlanListPresenter loadPresenter() {
        return new PlanListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_list;
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 in state 1 with the current class ID.
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(currPage,pageSize,FXPacClassID);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting, for example from 2 to 3. This handler never
                // lowers currPage; only requestData, refresh and header picks set it back to 1.
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(currPage,pageSize,FXPacClassID);
            }
        });
    }

    @Override
    protected void initView() {
        NoDataView=getLayoutInflater().inflate(R.layout.view_empty,null);
        mPlanListAdapter = new PlanListAdapter();

        // On a pad, items flow in rows that wrap, aligned to the end of each line. The empty view
        // is set only for the vertical phone list, so a pad shows no empty placeholder.
        if(ScreenAdapt.isPad(this)){
            FlexboxLayoutManager flexManager=new FlexboxLayoutManager(getContext());
            flexManager.setFlexDirection(FlexDirection.ROW);
            flexManager.setFlexWrap(FlexWrap.WRAP);
            flexManager.setAlignItems(AlignItems.FLEX_END);
            mRecyclerView.setLayoutManager(flexManager);
        }else{
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            mPlanListAdapter.setEmptyView(NoDataView);
        }
        mPlanListAdapter.bindToRecyclerView(mRecyclerView);
        mPlanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items whose IsDIY equals Contants.isTure open a page. The URL carries the
                // plan ID, the injected order ID, the URL-encoded plan name and a fixed sources
                // value. Other items ignore the tap.
                PlanListBean.RecordBean recordBean = (PlanListBean.RecordBean)adapter.getItem(position);
                if(recordBean.getIsDIY()== Contants.isTure){
                    String url = "http://sapi.vendor.example/H5/Pac/pacpage.html?" +
                            "dynamicpackageid="+recordBean.getID()+
                            "&orderID="+mData.getID()+"&title="+Uri.encode(recordBean.getName())+"&sources=5";
                    CommonUtils.toWebViewActivity(PlanListActivity.this,url);
                }

            }
        });
        // Child clicks are matched by view ID. The panorama icon opens the item's 360 view URL,
        // and any other child ID does nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PlanListBean.RecordBean recordBean = (PlanListBean.RecordBean)adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_panorama:
                        CommonUtils.toWebViewActivity(PlanListActivity.this,recordBean.getViewUrl360());
                        break;
                }
            }
        });
    }

    @Override
    protected View getHeadView() {
        // Injects mData first, so that the toolbar handler and the later list handlers can read
        // its ID.
        ARouter.getInstance().inject(this);
        View view=CommonUtils.getCommonToolBar(this,"方案");

        MyToolBar toolBar = (MyToolBar) view.findViewById(R.id.toolbar);
        toolBar.setRightButtonText("个性定制");
        // The right toolbar button asks for confirmation first. Only Positive sends the
        // customisation request for this record, and Negative does nothing.
        toolBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = ConfirmDialog.getInstance(null,"个性定制方案请到后台上传");
                dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void Positive() {
                        mPresenter.customized(mData.getID());
                    }

                    @Override
                    public void Negative() {

                    }
                });
                dialog.show(getSupportFragmentManager(),"ConfirmDialog");
            }
        });
        return view;
    }

    @Override
    public void showData(PlanListBean bean) {
        // Passes the action state, the requested page, the server's page number, page size and
        // record count, the adapter and the refresh layout to RefreshUtils. Applying the rows and
        // ending the refresh or load-more is left to that helper.
        RefreshUtils.showSmallRefreshData(mRefreshState,bean.getRecord(),currPage,bean.getPageNo(),
                bean.getPageSize(), bean.getRecordCount(), mPlanListAdapter,mSmartRefreshLayout);
        showContentView();

    }

    /**
     * 显示体验方案列表头部
     * */
    @Override
    public void setPlanListHead(PlanListHeadBean bean) {
        // Each call builds a new layout manager and adapter, which replaces the previous strip and
        // its selection.
        LinearLayoutManager managerHead = new LinearLayoutManager(this);
        managerHead.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHead.setLayoutManager(managerHead);
        mpLanListHeadAdapter = new PLanListHeadAdapter(this,bean.getItems());
        recyclerViewHead.setAdapter(mpLanListHeadAdapter);
        if (mpLanListHeadAdapter != null) {
            mpLanListHeadAdapter.setItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
                @Override
                public void OnRecyclerItemClick(View view, int position) {
                    // The clicked position itself is sent as the class ID, and the request restarts
                    // at page 1 in state 0.
                    FXPacClassID=position;
                    currPage = 1;
                    mRefreshState = 0;
                    mPresenter.requestData(currPage,pageSize,FXPacClassID);
                    mpLanListHeadAdapter.setSelectPosition(position);
                }
            });
        }
    }

    @Override
    public void customSuccess() {
        // Confirming the message finishes the activity.
        CircleDialogUtils.MessageDialog(this, "个性定制方案请到后台上传", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
