/*
 * Custom toolbar that inflates its own layout and adds it as a child, so a title, left and right
 * buttons and a search row replace the standard toolbar content. The constructor builds the child
 * views first and only then applies the styled attributes, so each setter it calls finds its
 * target views ready. The public setters show, hide and style the two buttons and the title, and
 * the show/hide methods switch which row is visible. setTitle is overridden to write into the
 * inflated title view and does not call the base toolbar title.
 */
package com.ralvomex.enterprise.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baseproject.utils.UIUtils;
import com.ralvomex.enterprise.R;

public class MyToolBar extends Toolbar {
    private LayoutInflater mInflater;
    private View mView;
    private TextView mTextTitle;
    private Button mRightButton;
    private Button mLeftButton;
    private RelativeLayout mRLSearView;
    public MyToolBar(Context context) {
        this(context, null);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before the attributes are read, because the icon, text and visibility
        // setters below dereference the inflated buttons and title.
        initView();
        // Both insets are plain pixel values here, 10 at the start and 10 at the end.
        setContentInsetsRelative(10, 10);
        if (attrs != null) {
            // Indices 0 to 4 below are positions in R.styleable.MyToolBar, and the default style
            // resource passed is 0.
            final TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.MyToolBar, defStyleAttr, 0);
            Drawable imageReferenceRight = a.getDrawable(2);//设置右侧button图标
            if (imageReferenceRight != null) setRightButtonIcon(imageReferenceRight);
            boolean isShowLocation = a.getBoolean(0, false); //显示定位栏
            // The location flag and the search flag are handled one after the other. When both are
            // true, the search block runs last, so the search row ends up visible and the title
            // stays hidden.
            if (isShowLocation) {
                showLocationView();
                hideTitleView();
                hideSearchView();
            }
            boolean isShowSearch = a.getBoolean(1, false); //显示搜索栏
            if (isShowSearch){
                showSearchView();
                hideTitleView();
                hideLocationView();
            }
            CharSequence csRightText = a.getText(3);//设置右侧button文字
            if (csRightText != null) setRightButtonText(csRightText);
            CharSequence csLeftText = a.getText(4);//设置左侧button文字
            if (csLeftText != null) setLeftButtonText(csLeftText);
            // Recycle only after every read; the array must not be touched afterwards.
            a.recycle();
        }
    }

    private void initView() {
        // The null check on mView makes repeat calls, such as the one from setTitle, do nothing,
        // so the layout is inflated and added only once.
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            // The layout is inflated without a parent, so the toolbar LayoutParams below decide
            // its size: full width, content height, centred horizontally.
            mView = mInflater.inflate(R.layout.toolbar, null);
            mTextTitle = (TextView) mView.findViewById(R.id.toolbar_title);
            mRightButton = (Button) mView.findViewById(R.id.toolbar_rightButton);
            mLeftButton = (Button) mView.findViewById(R.id.toolbar_leftButton);
            mRLSearView = (RelativeLayout) mView.findViewById(R.id.toolbar_search_view);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(mView, lp);
        }
    }

    /**
     * The drawable becomes the button background, so it is drawn to the button's bounds. The
     * button is also forced visible, so a hidden button reappears.
     */
    @TargetApi(value = 16)
    public void setRightButtonIcon(Drawable icon) {
        if (mRightButton != null) {
            mRightButton.setBackground(icon);
            mRightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 定制右侧按钮图标长宽
     */
    public void setRightButtonSize(int width, int height) {
        // Width and height are in pixels, and a call here also makes the button visible.
        if (mRightButton != null) {
            ViewGroup.LayoutParams layoutParams = mRightButton.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mRightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the resource through getResources().getDrawable and delegates to the Drawable
     * overload.
     */
    public void setRightButtonIcon(int iconRes) {
        setRightButtonIcon(getResources().getDrawable(iconRes));
    }

    /**
     * There is no null guard, so this depends on the constructor having already run initView.
     */
    public void setRightButtonOnClickListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }

    public void setRightButtonText(CharSequence title) {
        mRightButton.setText(title);
        // The cast requires the button's parent in the toolbar layout to be a RelativeLayout; any
        // other parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRightButton.getLayoutParams();
        layoutParams.setMargins(0,0,UIUtils.layX2dp(30),0);
        // The width switches to wrap content so the button grows to fit its text instead of
        // keeping an icon-sized width.
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        mRightButton.setLayoutParams(layoutParams);
        mRightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
     */
    public void setRightButtonVisibility(boolean isVisible) {
        mRightButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLeftButtonVisibility(boolean isVisible) {
        mLeftButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The given size passes through UIUtils.layX2sp before setTextSize, which reads a bare float
     * as sp.
     */
    public void setRightButtonTextSize(int size) {
        mRightButton.setTextSize(UIUtils.layX2sp(size));
    }

    public void setRightButtonText(int titleRes) {
        setRightButtonText(getResources().getString(titleRes));
    }

    public Button getRightButton() {
        return mRightButton;
    }

    public void setRightButtonColor(int color){
        mRightButton.setTextColor(color);
    }

    /**
     * Same as setRightButtonIcon, but for the left button: it sets the background and forces the
     * button visible.
     */
    @TargetApi(value = 16)
    public void setLeftButtonIcon(Drawable icon) {
        if (mLeftButton != null) {
            mLeftButton.setBackground(icon);
            mLeftButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 定制左侧按钮图标长宽
     */
    public void setLeftButtonSize(int width, int height) {
        if (mLeftButton != null) {
            ViewGroup.LayoutParams layoutParams = mLeftButton.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mLeftButton.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftButtonIcon(int iconRes) {
        setLeftButtonIcon(getResources().getDrawable(iconRes));
    }

    public void setLeftButtonOnClickListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setLeftButtonColor(int color){
        mLeftButton.setTextColor(color);
    }

    /**
     * Unlike setRightButtonText, this leaves the layout params and margins unchanged and only sets
     * the text and visibility.
     */
    public void setLeftButtonText(CharSequence title) {
        mLeftButton.setText(title);
        mLeftButton.setVisibility(View.VISIBLE);
    }

    public void setLeftButtonText(int titleRes) {
        setLeftButtonText(getResources().getString(titleRes));
    }

    public Button getLeftButton(){
        return mLeftButton;
    }

    @Override
    public void setTitle(int titleRes) {
        // Resolves the resource through the context and routes through the CharSequence overload,
        // so the inflated title view receives the text.
        setTitle(getContext().getText(titleRes));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Calling initView here makes sure the title view exists even if setTitle runs before the
        // constructor body reaches its own initView call.
        initView();
        if (mTextTitle != null) {
            mTextTitle.setText(title);
            showTitleView();
        }
    }

    public void showLocationView(){

    }

    public void hideLocationView(){

    }

    public void showSearchView(){
        if (mRLSearView != null){
            mRLSearView.setVisibility(VISIBLE);
        }
    }

    public void hideSearchView(){
        if (mRLSearView != null){
            mRLSearView.setVisibility(GONE);
        }
    }

    public void setTitleViewTextColor(int color){
        if (mTextTitle != null){
            mTextTitle.setTextColor(color);
        }
    }

    public void showTitleView(){
        if (mTextTitle != null){
            mTextTitle.setVisibility(VISIBLE);
        }
    }

    public void hideTitleView(){
        if (mTextTitle != null){
            mTextTitle.setVisibility(GONE);
        }
    }

}
