// Stand-in for the RadioGroupPlus library's RadioGroupPlus, written from the app's call sites: a
// LinearLayout that keeps the RadioButtons anywhere inside it (also inside nested layouts) as one
// group, so checking one button, by a tap, setChecked(true) or check(id), unchecks the others.
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class RadioGroupPlus extends LinearLayout {

    /**
     * The checked button itself rather than its id: the app changes button ids after adding them,
     * and item layouts inflated several times repeat the same id.
     */
    private RadioButton mCheckedButton;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Set while the group unchecks the previous button, so that change is not taken as a new
     * choice.
     */
    private boolean mProtectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            RadioButton button = (RadioButton) buttonView;
            if (isChecked) {
                setCheckedButton(button);
            } else if (button == mCheckedButton) {
                mCheckedButton = null;
                notifyCheckedChanged();
            }
        }
    };

    public RadioGroupPlus(Context context) {
        super(context);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks the first RadioButton in the group with this id; -1 unchecks the checked one.
     */
    public void check(@IdRes int id) {
        if (id == View.NO_ID) {
            if (mCheckedButton != null) {
                mCheckedButton.setChecked(false);
            }
            return;
        }
        RadioButton button = findRadioButton(this, id);
        if (button != null) {
            button.setChecked(true);
        }
    }

    /**
     * The id of the checked button, or -1 when none is checked.
     */
    @IdRes
    public int getCheckedRadioButtonId() {
        return mCheckedButton == null ? View.NO_ID : mCheckedButton.getId();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        register(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mCheckedButton != null && contains(child, mCheckedButton)) {
            mCheckedButton = null;
        }
    }

    /**
     * Joins every RadioButton in the added view's subtree to the group. A button that is already
     * checked (for example android:checked="true" in XML) becomes the checked one.
     */
    private void register(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                setCheckedButton(button);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    private void setCheckedButton(RadioButton button) {
        if (button == mCheckedButton) {
            return;
        }
        if (mCheckedButton != null) {
            mProtectFromCheckedChange = true;
            mCheckedButton.setChecked(false);
            mProtectFromCheckedChange = false;
        }
        mCheckedButton = button;
        notifyCheckedChanged();
    }

    private void notifyCheckedChanged() {
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, getCheckedRadioButtonId());
        }
    }

    private static RadioButton findRadioButton(View view, int id) {
        if (view instanceof RadioButton) {
            return view.getId() == id ? (RadioButton) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton found = findRadioButton(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean contains(View root, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    public interface OnCheckedChangeListener {

        /**
         * Called when the checked button changes; checkedId is -1 when none is left checked.
         */
        void onCheckedChanged(RadioGroupPlus group, @IdRes int checkedId);
    }
}
