/*
 * Locks the screen to portrait, reads a type code and a URL from the launching intent, and adds an
 * AgentWebX5Fragment to the container frame. Types 0 through 3 build the same fragment with a
 * bundle carrying the URL. Any other type, including the default -1 when the extra is missing,
 * commits an empty transaction, so the container stays blank.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.baseproject.utils.ActivityUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.ui.fragment.AgentWebX5Fragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class WebViewActivity extends RxAppCompatActivity {

    /**
     * Intent extra keys; URL_KEY is also the key under which the fragment bundle stores the URL.
     */
    public static final String URL_KEY = "url_key";
    public static final String TYPE_KEY = "type_key";


    @BindView(R.id.container_framelayout)
    FrameLayout mFrameLayout;
    private FragmentManager mFragmentManager;
    private AgentWebX5Fragment mAgentWebX5Fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
    }

    protected void initView() {
        // The container is looked up directly with findViewById in this method.
        mFrameLayout = (FrameLayout) findViewById(R.id.container_framelayout);
        ActivityUtils.addActivity(this);

        //强制屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Intent intent = getIntent();
        // -1 is used when the extra is absent and matches none of the cases.
        int type = intent.getIntExtra(TYPE_KEY, -1);
        String url = intent.getStringExtra(URL_KEY);


        mFragmentManager = getSupportFragmentManager();
        openFragment(type, url);
    }

    private void openFragment(int type, String url) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Bundle bundle;

        // All four cases do the same thing, so the type changes nothing for values 0 to 3.
        switch (type) {
            case 0:
                bundle = new Bundle();
                fragmentTransaction.add
                        (R.id.container_framelayout, mAgentWebX5Fragment = AgentWebX5Fragment.getInstance(bundle), AgentWebX5Fragment.class.getName());
                bundle.putString(URL_KEY, url);
                break;
            case 1:
                bundle = new Bundle();
                fragmentTransaction.add
                        (R.id.container_framelayout, mAgentWebX5Fragment = AgentWebX5Fragment.getInstance(bundle), AgentWebX5Fragment.class.getName());
                bundle.putString(URL_KEY, url);
                break;
            case 2:
                bundle = new Bundle();
                fragmentTransaction.add
                        (R.id.container_framelayout, mAgentWebX5Fragment = AgentWebX5Fragment.getInstance(bundle), AgentWebX5Fragment.class.getName());
                bundle.putString(URL_KEY, url);
                break;

            case 3:
                bundle = new Bundle();
                fragmentTransaction.add
                        (R.id.container_framelayout, mAgentWebX5Fragment = AgentWebX5Fragment.getInstance(bundle), AgentWebX5Fragment.class.getName());
                bundle.putString(URL_KEY, url);
                break;
        }
        // The commit runs even when no case matched; the transaction is then empty.
        fragmentTransaction.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
