/*
 * Stand-in for the CircleDialog library's CircleDialog and its Builder, written from the app's
 * call sites (BaseActivity.AlertDialog and the photo-source sheets): builds a dialog in code with
 * an optional text, an optional item list and negative/positive buttons. An item tap or a button
 * tap runs the caller's callback and then dismisses the dialog.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.res.values.CircleDimen;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final FragmentActivity mActivity;
        private final DialogParams mDialogParams = new DialogParams();
        private String mText;
        private int mTextColor = 0xFF333333;
        private String[] mItems;
        private AdapterView.OnItemClickListener mItemClickListener;
        private String mNegativeText;
        private View.OnClickListener mNegativeListener;
        private final ButtonParams mNegativeParams = new ButtonParams();
        private String mPositiveText;
        private View.OnClickListener mPositiveListener;
        private final ButtonParams mPositiveParams = new ButtonParams();

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        /** Corner radius in dp. */
        public Builder setRadius(int radius) {
            mDialogParams.radius = radius;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            mDialogParams.width = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            if (configDialog != null) {
                configDialog.onConfig(mDialogParams);
            }
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        public Builder setItems(String[] items, AdapterView.OnItemClickListener listener) {
            mItems = items;
            mItemClickListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            if (configButton != null) {
                configButton.onConfig(mNegativeParams);
            }
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            if (configButton != null) {
                configButton.onConfig(mPositiveParams);
            }
            return this;
        }

        /**
         * Shows the dialog through the activity's support FragmentManager and returns it.
         */
        public BaseCircleDialog show() {
            BuiltDialog dialog = new BuiltDialog();
            dialog.mBuilder = this;
            int gravity = mDialogParams.gravity != 0 ? mDialogParams.gravity
                    : (mItems != null ? Gravity.BOTTOM : Gravity.CENTER);
            dialog.setGravity(gravity);
            dialog.setWidth(mDialogParams.width);
            dialog.setCanceledOnTouchOutside(mDialogParams.canceledOnTouchOutside);
            dialog.show(mActivity.getSupportFragmentManager(), "CircleDialog");
            return dialog;
        }
    }

    /**
     * The dialog a Builder shows. Its content is built from the Builder, which is not kept across
     * a recreation: a recreated instance closes itself.
     */
    public static class BuiltDialog extends BaseCircleDialog {
        Builder mBuilder;

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            if (mBuilder == null) {
                return new View(context);
            }
            final Builder b = mBuilder;
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(b.mDialogParams.backgroundColor);
            bg.setCornerRadius(b.mDialogParams.radius * density);
            root.setBackground(bg);

            if (b.mText != null) {
                TextView text = new TextView(context);
                text.setText(b.mText);
                text.setTextColor(b.mTextColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, CircleDimen.CONTENT_TEXT_SIZE);
                text.setGravity(Gravity.CENTER);
                text.setPadding(pad, pad * 2, pad, pad * 2);
                root.addView(text, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (b.mItems != null) {
                ListView list = new ListView(context);
                final int itemHeight = (int) (50 * density);
                list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, b.mItems) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                        item.setText(getItem(position));
                        item.setTextColor(0xFF333333);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, CircleDimen.CONTENT_TEXT_SIZE);
                        item.setGravity(Gravity.CENTER);
                        item.setMinHeight(itemHeight);
                        return item;
                    }
                });
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (b.mItemClickListener != null) {
                            b.mItemClickListener.onItemClick(parent, view, position, id);
                        }
                        dismissAllowingStateLoss();
                    }
                });
                root.addView(list, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * b.mItems.length
                        + list.getDividerHeight() * Math.max(0, b.mItems.length - 1)));
            }

            if (b.mNegativeText != null || b.mPositiveText != null) {
                View line = new View(context);
                line.setBackgroundColor(0xFFE5E5E5);
                root.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (density / 2))));
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (b.mNegativeText != null) {
                    buttons.addView(makeButton(context, b.mNegativeText, b.mNegativeParams, b.mNegativeListener),
                            new LinearLayout.LayoutParams(0, (int) (50 * density), 1f));
                }
                if (b.mNegativeText != null && b.mPositiveText != null) {
                    View divider = new View(context);
                    divider.setBackgroundColor(0xFFE5E5E5);
                    buttons.addView(divider, new LinearLayout.LayoutParams(
                            Math.max(1, (int) (density / 2)), ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (b.mPositiveText != null) {
                    buttons.addView(makeButton(context, b.mPositiveText, b.mPositiveParams, b.mPositiveListener),
                            new LinearLayout.LayoutParams(0, (int) (50 * density), 1f));
                }
                root.addView(buttons, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return root;
        }

        private TextView makeButton(Context context, String text, ButtonParams params,
                                    final View.OnClickListener listener) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(params.textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.textSize);
            button.setGravity(Gravity.CENTER);
            button.setClickable(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
            return button;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (mBuilder == null) {
                dismissAllowingStateLoss();
                return;
            }
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.y = mBuilder.mDialogParams.yOff;
                window.setAttributes(params);
            }
        }
    }
}
