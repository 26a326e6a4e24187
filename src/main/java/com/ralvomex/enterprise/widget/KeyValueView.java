/*
 * A compound row showing a title, a value and an optional divider, built by inflating
 * item_key_value into this frame. The constructor binds the three views with ButterKnife, then
 * applies the title, value, divider visibility and single-line limit from XML attributes.
 * Afterwards the setters change the text and getValue reads the shown value back as a String.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvomex.enterprise.R;

public class KeyValueView extends FrameLayout  {
    @BindView(R.id.tv_key_value_title)
    TextView mTitleTv;
    @BindView(R.id.tv_key_value_value)
    TextView mValueTv;
    @BindView(R.id.view_key_value_line)
    View mLineView;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_key_value, null);
        // Binding must happen before the text calls below, because the fields stay null until
        // ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, inflate);
        this.addView(inflate);
        // With the one-argument constructor the attribute set is null, so the title and value read
        // as null and display as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView, defStyle, 0);
        // 属性索引：2 标题，3 值，0 是否显示分割线，1 是否完整显示值
        String title = typedArray.getString(2);
        String value = typedArray.getString(3);
        // The divider is shown by default, and by default the value is limited to one line unless
        // full display is requested.
        boolean isShowLine = typedArray.getBoolean(0, true);
        boolean isShowFullValue = typedArray.getBoolean(1,false);
        typedArray.recycle();
        mTitleTv.setText(title);
        mValueTv.setText(value);
        if(isShowLine){
            mLineView.setVisibility(VISIBLE);
        }else{
            mLineView.setVisibility(GONE);
        }
        if(!isShowFullValue){
            mValueTv.setMaxLines(1);
        }
    }

    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }
    public void setValue(CharSequence value) {
        mValueTv.setText(value);
    }

    /**
     * Returns exactly what is shown, including text set from XML, so an empty value gives an empty
     * string.
     */
    public String getValue(){
        return mValueTv.getText().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
