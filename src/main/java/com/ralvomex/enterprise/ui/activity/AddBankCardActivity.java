/*
 * Collects the first half of a new bank card: holder name, ID number, bank, card number and bound
 * phone. On start it asks the presenter for the bank list, and showBankInfo loads that list into
 * the adapter. Tapping the bank row hides the scrolling form and shows the list. Picking an item
 * stores its ID in BankNameID, writes its name into the card-type text and swaps the views back;
 * the toolbar back button makes the same swap while the list is showing and otherwise finishes.
 * The Next button is enabled only while all five text views are non-empty. Tapping it hands the
 * trimmed values to the presenter's UserBank with a null last argument, and the toNext callback
 * routes the same values to AddBankCardSecondActivity.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.SelectBankAdapter;
import com.ralvomex.enterprise.bean.BankListBean;
import com.ralvomex.enterprise.contract.AddBankCardContract;
import com.ralvomex.enterprise.presenter.AddBankCardPresenter;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

/**
 * ARouter resolves this screen by the path given here.
 */
@Route(path = "/Main/AddBankCardActivity")
public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter> implements AddBankCardContract.AddBankCardView {
    @BindView(R.id.user_name)
    EditText mEditUserName;
    @BindView(R.id.edit_user_id)
    EditText mEditUserId;
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.edit_card_no)
    EditText mEditCardNo;
    @BindView(R.id.edit_card_bind_phone)
    EditText mEditCardBindPhone;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.rl_select_card_type)
    RelativeLayout mRLSelectCardType;
    @BindView(R.id.rv_select_card)
    RecyclerView mRvSelectCard;
    @BindView(R.id.nl_add_bank)
    NestedScrollView mNlAddBack;
    SelectBankAdapter mSelectBankAdapter;
    /**
     * Stays null until a bank is picked in the list. The Next button checks the card-type text,
     * not this field, so the two agree only because the item click sets both together.
     */
    private String BankNameID;

    @Override
    protected AddBankCardPresenter loadPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    protected View getHeadView() {
        // The toolbar layout is inflated without a parent and returned, so the base class decides
        // where it is placed.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_toolbar, null, false);
        MyToolBar toolBar = headView.findViewById(R.id.toolbar);
        toolBar.setTitle("添加银行卡");
        toolBar.setLeftButtonIcon(R.mipmap.ic_toolbar_back);
        toolBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the bank list is visible, back only closes the list and restores the form,
                // so the user does not leave the screen by accident.
                if (mRvSelectCard.getVisibility() == View.VISIBLE){
                    mRvSelectCard.setVisibility(View.GONE);
                    mNlAddBack.setVisibility(View.VISIBLE);
                }else {
                    finish();
                }
            }
        });
        return headView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result arrives asynchronously in showBankInfo, which also reveals the content view.
        mPresenter.GetBankInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSelectCard.setLayoutManager(layoutManager);

        mSelectBankAdapter = new SelectBankAdapter(getContext());
        // Binding the adapter to the RecyclerView lets it drive that list directly, so no separate
        // setAdapter call is needed.
        mSelectBankAdapter.bindToRecyclerView(mRvSelectCard);
        mSelectBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data, which is the list set in
                // showBankInfo, so the position indexes that list.
                BankListBean.BankInfoBean bankInfoBean = (BankListBean.BankInfoBean) adapter.getData().get(position);
                BankNameID = bankInfoBean.getBankID();
                mTvCardType.setText(bankInfoBean.getBankName());
                mRvSelectCard.setVisibility(View.GONE);
                mNlAddBack.setVisibility(View.VISIBLE);
            }
        });

        // combineLatest emits only once each of the five sources has emitted.
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // right away, normally to false. For example, with name, ID, card number and phone filled
        // but no bank picked, s3 is empty and Next stays disabled.
        Observable.combineLatest(
                RxTextView.textChanges(mEditUserName),
                RxTextView.textChanges(mEditUserId),
                RxTextView.textChanges(mTvCardType),
                RxTextView.textChanges(mEditCardNo),
                RxTextView.textChanges(mEditCardBindPhone), new Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence s1, CharSequence s2, CharSequence s3, CharSequence s4, CharSequence s5) throws Exception {
                        if (s1.length() > 0
                                && s2.length() > 0
                                && s3.length() > 0
                                && s4.length() > 0
                                && s5.length() > 0) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnNext.setEnabled(aBoolean);
            }
        });

        ViewHelper.throttleClick(mRLSelectCardType, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Shows the bank list in place of the form; the list item click or the toolbar
                // back button reverses this.
                mRvSelectCard.setVisibility(View.VISIBLE);
                mNlAddBack.setVisibility(View.GONE);
            }
        });

        ViewHelper.throttleClick(mBtnNext, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Each text value is trimmed of leading and trailing whitespace only, so "  123 "
                // is sent as "123". The last argument, the verification code, is null at this
                // step.
                mPresenter.UserBank(
                        BankNameID,
                        mEditCardNo.getText().toString().trim(),
                        mEditCardBindPhone.getText().toString().trim(),
                        mEditUserName.getText().toString().trim(),
                        mEditUserId.getText().toString().trim(),
                        null
                );
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    /*--回调--*/

    @Override
    public void showBankInfo(BankListBean bankInfo) {
        // The null check guards against a callback that arrives before initView has created the
        // adapter.
        if (mSelectBankAdapter != null) {
            mSelectBankAdapter.setNewData(bankInfo.getBankList());
        }
        showContentView();
    }

    @Override
    public void toNext() {
        // The fields are read again when this callback runs, not when Next was tapped. Each key
        // must match an @Autowired name in AddBankCardSecondActivity, or that field stays null
        // there.
        ARouter.getInstance().build("/Main/AddBankCardSecondActivity")
                .withString("BankNameID", BankNameID)
                .withString("CardNo", mEditCardNo.getText().toString().trim())
                .withString("CardBindPhone", mEditCardBindPhone.getText().toString().trim())
                .withString("UserName", mEditUserName.getText().toString().trim())
                .withString("UserId", mEditUserId.getText().toString().trim())
                .navigation(this);
    }
}
