package com.ralvomex.enterprise.widget.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvomex.enterprise.bean.CityBean;
import com.ralvomex.enterprise.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-level address picker: province, city, county, street. A row of tabs names the levels chosen
 * so far and the list below holds the items of the current level. Picking an item asks the
 * provider for the next level; when a level comes back empty, or after a street is picked, the
 * selection is complete and the listener gets the picked items, with null for levels not reached.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    private static final int INDEX_PROVINCE = 0;
    private static final int INDEX_CITY = 1;
    private static final int INDEX_COUNTY = 2;
    private static final int INDEX_STREET = 3;
    private static final int LEVEL_COUNT = 4;
    private static final int COLOR_SELECTED = 0xFF3285FF;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final Context context;
    private final View view;
    private final TextView[] tabs = new TextView[LEVEL_COUNT];
    private final ProgressBar progressBar;
    private final ListView listView;
    private final ItemAdapter adapter;

    /**
     * The items each level offered, null for levels not loaded yet.
     */
    @SuppressWarnings("unchecked")
    private final List<CityBean.CityListBean>[] levelItems = new List[LEVEL_COUNT];
    /**
     * The item picked at each level, null for levels without a pick.
     */
    private final CityBean.CityListBean[] selected = new CityBean.CityListBean[LEVEL_COUNT];
    /**
     * The level whose items the list shows.
     */
    private int tabIndex = INDEX_PROVINCE;
    /**
     * Grows with every request, so only the answer to the latest one is used.
     */
    private int requestSeq;

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            int padding = SizeUtil.dp2px(context, 12);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabs[i] = tab;
            tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFF5F5F5);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(context, 1)));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(progressBar, progressParams);

        listView = new ListView(context);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        view = root;
        updateTabs();
    }

    public View getView() {
        return view;
    }

    /**
     * Starts over from the provinces, which are requested at once.
     */
    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        for (int i = 0; i < LEVEL_COUNT; i++) {
            levelItems[i] = null;
            selected[i] = null;
        }
        tabIndex = INDEX_PROVINCE;
        adapter.notifyDataSetChanged();
        updateTabs();
        requestLevel(INDEX_PROVINCE, 0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<CityBean.CityListBean> items = levelItems[tabIndex];
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        int level = tabIndex;
        selected[level] = items.get(position);
        // A new pick drops whatever was chosen or loaded below this level.
        for (int i = level + 1; i < LEVEL_COUNT; i++) {
            selected[i] = null;
            levelItems[i] = null;
        }
        adapter.notifyDataSetChanged();
        updateTabs();
        if (level == INDEX_STREET) {
            complete();
            return;
        }
        int parentId;
        try {
            parentId = Integer.parseInt(selected[level].getValue());
        } catch (NumberFormatException e) {
            // An item without a numeric value cannot have children.
            complete();
            return;
        }
        requestLevel(level + 1, parentId);
    }

    private void requestLevel(final int level, int parentId) {
        if (addressProvider == null) {
            return;
        }
        final int seq = ++requestSeq;
        progressBar.setVisibility(View.VISIBLE);
        AddressProvider.AddressReceiver<CityBean.CityListBean> receiver = new AddressProvider.AddressReceiver<CityBean.CityListBean>() {
            @Override
            public void send(List<CityBean.CityListBean> data) {
                if (seq != requestSeq) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                onLevelData(level, data);
            }
        };
        switch (level) {
            case INDEX_PROVINCE:
                addressProvider.provideProvinces(receiver);
                break;
            case INDEX_CITY:
                addressProvider.provideCitiesWith(parentId, receiver);
                break;
            case INDEX_COUNTY:
                addressProvider.provideCountiesWith(parentId, receiver);
                break;
            case INDEX_STREET:
                addressProvider.provideStreetsWith(parentId, receiver);
                break;
        }
    }

    private void onLevelData(int level, List<CityBean.CityListBean> data) {
        if ((data == null || data.isEmpty()) && level > INDEX_PROVINCE) {
            // The picked item has no children, so the address ends at the level above.
            complete();
            return;
        }
        levelItems[level] = data == null ? new ArrayList<CityBean.CityListBean>() : new ArrayList<>(data);
        showLevel(level);
    }

    /**
     * Shows the items of a level that has been loaded; other levels are ignored.
     */
    private void showLevel(int level) {
        if (levelItems[level] == null) {
            return;
        }
        tabIndex = level;
        adapter.notifyDataSetChanged();
        updateTabs();
        int selectedPosition = selected[level] == null ? -1 : levelItems[level].indexOf(selected[level]);
        listView.setSelection(Math.max(selectedPosition, 0));
    }

    private void complete() {
        if (listener != null) {
            listener.onAddressSelected(selected[INDEX_PROVINCE], selected[INDEX_CITY], selected[INDEX_COUNTY], selected[INDEX_STREET]);
        }
    }

    /**
     * A tab shows for every loaded level: the picked name, or "请选择" while nothing is picked.
     */
    private void updateTabs() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = tabs[i];
            boolean shown = levelItems[i] != null || i == INDEX_PROVINCE;
            tab.setVisibility(shown ? View.VISIBLE : View.GONE);
            tab.setText(selected[i] != null ? selected[i].getText() : "请选择");
            tab.setTextColor(i == tabIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levelItems[tabIndex] == null ? 0 : levelItems[tabIndex].size();
        }

        @Override
        public CityBean.CityListBean getItem(int position) {
            return levelItems[tabIndex].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int padding = SizeUtil.dp2px(context, 12);
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            CityBean.CityListBean item = getItem(position);
            textView.setText(item.getText());
            textView.setTextColor(item == selected[tabIndex] ? COLOR_SELECTED : COLOR_NORMAL);
            return textView;
        }
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(CityBean.CityListBean province, CityBean.CityListBean city,
                               CityBean.CityListBean county, CityBean.CityListBean street);
    }

    /**
     * Supplies the items of each level. Each method hands its answer to the receiver it is given.
     */
    public interface AddressProvider {
        void provideProvinces(AddressReceiver<CityBean.CityListBean> addressReceiver);

        void provideCitiesWith(int provinceId, AddressReceiver<CityBean.CityListBean> addressReceiver);

        void provideCountiesWith(int cityId, AddressReceiver<CityBean.CityListBean> addressReceiver);

        void provideStreetsWith(int countyId, AddressReceiver<CityBean.CityListBean> addressReceiver);

        interface AddressReceiver<T> {
            void send(List<T> data);
        }
    }
}
