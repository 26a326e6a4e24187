/*
 * Plus/minus counter widget made of an inflated row holding a minus text, an editable value field
 * and a plus text. Each tap reads the current field text through getNumber and checks it against
 * the shared MINIMUM and MAXIMUM bounds. If the value is inside the bounds, the stepped value is
 * written back and reported to the NumberLimitListen; otherwise the bound that was hit is reported
 * and the text is left unchanged. The size, colour and width of the value field and of both
 * operator texts come from styled attributes read once in the constructor.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.utils.SizeUtil;
import com.ralvomex.enterprise.utils.shape.ShapeBuilder;

public class NumberPicker extends FrameLayout implements View.OnClickListener {
    private TextView mTvSub;

    private EditText mTvValue;
    private TextView mTvAdd;
    /**
     * Optional; every callback site checks it for null, so with no listener a tap only updates the
     * text.
     */
    public NumberLimitListen mNumberLimitListen;
    /**
     * Static and mutable, so changing either bound affects every NumberPicker in the process, not
     * just one instance.
     */
    public static int MINIMUM = 1; //最小值
    public static int MAXIMUM = Integer.MAX_VALUE; //最大值 
    private LinearLayout mLlParent;


    public NumberPicker(@NonNull Context context) {
        this(context, null);
    }

    public NumberPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and added with FrameLayout's default params; the lookups below
        // then search this inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_number_picker, null);
        addView(view);
        mLlParent = (LinearLayout) view.findViewById(R.id.ll_parent);
        mTvSub = (TextView) view.findViewById(R.id.tv_sub);
        mTvValue = (EditText) view.findViewById(R.id.ev_value);
        mTvAdd = (TextView) view.findViewById(R.id.tv_add);
        mTvSub.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        // Indices 0 to 5 are positions in R.styleable.NumberPicker; the array is recycled only
        // after all of them have been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
        // The width is applied only when the attribute is present, so the dp fallback passed to
        // getDimensionPixelOffset never takes effect. Without the attribute, the layout file's own
        // width stays.
        if (typedArray.hasValue(5)) {
            int width = typedArray.getDimensionPixelOffset(5, SizeUtil.dp2px(context, 60));
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mTvValue.getLayoutParams(); //取控件当前的布局参数 
            linearParams.width = width;// 控件的宽强制设成width 
            mTvValue.setLayoutParams(linearParams); //使设置好的布局参数应用到控件mTvValue上
        }
        // The attribute is read as a plain integer and applied in sp, so 18 gives 18sp.
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, typedArray.getInteger(4, 18));
        mTvValue.setTextColor(typedArray.getColor(3, ContextCompat.getColor(context, R.color.black)));
        // One width attribute sizes both operator texts alike.
        if (typedArray.hasValue(2)) {
            int width = typedArray.getDimensionPixelOffset(2, SizeUtil.dp2px(context, 40));
            LinearLayout.LayoutParams linearParamsSub = (LinearLayout.LayoutParams) mTvSub.getLayoutParams(); //取控件当前的布局参数 
            linearParamsSub.width = width;// 控件的宽强制设成width 
            mTvSub.setLayoutParams(linearParamsSub); //使设置好的布局参数应用到控件mTvSub上
            LinearLayout.LayoutParams linearParamsAdd = (LinearLayout.LayoutParams) mTvAdd.getLayoutParams(); //取控件当前的布局参数 
            linearParamsAdd.width = width;// 控件的宽强制设成width 
            mTvAdd.setLayoutParams(linearParamsAdd); //使设置好的布局参数应用到控件mTvAdd上
        }
        float opTextSize = typedArray.getInteger(1, 18);
        mTvSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, opTextSize);
        mTvAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, opTextSize);
        int opTextColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.black));
        mTvSub.setTextColor(opTextColor);
        mTvAdd.setTextColor(opTextColor);
        typedArray.recycle();
        ShapeBuilder.create(context).stroke(1, R.color.black).build(mLlParent);
        ShapeBuilder.create(context).stroke(1, R.color.black).build(mTvValue);
    }


    /**
     * Surrounding whitespace is trimmed (" 12 " gives 12). Empty text, non-digits or values outside
     * int range give 0.
     */
    public int getNumber() {
        // The field is read again on every call, so a value the user typed becomes the starting
        // point of the next step.
        try {
            return Integer.parseInt(mTvValue.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    public void setValueBg(Drawable drawable) {
        mTvValue.setBackground(drawable);
    }

    public void setOprationBg(Drawable drawable) {
        mTvSub.setBackground(drawable);
        mTvAdd.setBackground(drawable);
    }


    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through with no effect.
        switch (v.getId()) {
            case R.id.tv_sub:
                sub();
                break;
            case R.id.tv_add:
                add();
                break;
        }
    }

    private void sub() {
        int number = getNumber();
        // Worked case with MINIMUM at 1: text "1" reports isMinimum and stays "1", while text "5"
        // becomes "4" and reports changeNumber(4). Unparseable text reads as 0, which is also at
        // or below the minimum, so it is refused too.
        if (number <= MINIMUM) {
            if (mNumberLimitListen != null) {
                mNumberLimitListen.isMinimum();
            }
            return;
        }
        number -= 1;
        mTvValue.setText("" + number);
        if (mNumberLimitListen != null) {
            mNumberLimitListen.changeNumber(number);
        }
    }

    private void add() {
        int number = getNumber();
        // With MAXIMUM at Integer.MAX_VALUE, this check stops the increment before it can
        // overflow. Text "0", or text that reads as 0, steps to 1.
        if (number >= MAXIMUM) {
            if (mNumberLimitListen != null) {
                mNumberLimitListen.isMaximum();
            }
            return;
        }
        number += 1;
        mTvValue.setText("" + number);
        if (mNumberLimitListen != null) {
            mNumberLimitListen.changeNumber(number);
        }
    }

    public void setNumberLimitListen(NumberLimitListen numberLimitListen) {
        mNumberLimitListen = numberLimitListen;
    }


    /**
     * changeNumber receives the new value after a step; isMinimum and isMaximum fire instead when
     * a tap is refused at a bound.
     */
    public interface NumberLimitListen {
        void changeNumber(int number);

        void isMinimum();

        void isMaximum();
    }


}
