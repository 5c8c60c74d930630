/*
 * Lets the user pick a city from the server's list of open cities, or the city passed in through
 * the "city" intent extra, which sits in a header row above the list. onCreate fills the header
 * and wires item clicks. When a city was passed, it then adds the 市 suffix and asks the server
 * about that city. Finally it fetches the open-city list, which showCities wraps in a new
 * CityListAdapter. Either choice goes through returnCity, which saves the name to preferences and
 * hands it back with result code 111. The application's isInitDone flag is set true in onCreate
 * and onResume and cleared in onDestroy.
 */
package com.caldeno.mama.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 类 作 用：开通城市界面
 */
public class OpenCityListActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    /**
     * Open-city names from the latest successful load. List position p maps to index p - 1,
     * because the header takes position 0.
     */
    List<String> cityList;
    private View headerView;
    private TextView alphaText;
    private TextView nameText;
    /**
     * City passed in by the caller; after onCreate it carries the 市 suffix whenever it is
     * non-empty.
     */
    private String city;
    private MyTitleView titleView;
    private ListView listView;
    private CityListAdapter adapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citylist);
        context=this;
        // May be null or empty when the caller passed no city; the header then shows 定位失败.
        city = getIntent().getStringExtra("city");
        // initView must run first: it reads city before the suffix is added, and initData needs
        // listView and nameText already found.
        initView();
        initData();
        MyApplication.getInstance().isInitDone = true;
        // The suffix is added only after the header was filled, so the header shows the bare name
        // until checkCityAccess writes the suffixed one, e.g. 苏州 then 苏州市.
        if (!StringUtils.isEmpty(city)) {
            city += "市";
            checkCityAccess();
        }
        // Runs whether or not a city was passed, so the list appears even when the header says
        // 定位失败.
        loadOpenCities();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume as well as in onCreate, so the flag is true whenever this
        // screen is in the foreground.
        MyApplication.getInstance().isInitDone = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-view event is sent on each pause, not only when the screen closes.
        AnalyticsHelper.sendPageViewAsync("chooseCityVC", "开通城市选择页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().isInitDone = false;
    }

    private void loadOpenCities() {
        NetWorks.getAllOpenCity(new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object response) {
                super.onNext(response);
                // The raw response is turned into text and parsed as a list; a null parse result
                // leaves the screen as it was.
                cityList = JsonUtils.parseList(response.toString());
                if (cityList != null) showCities(cityList);
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Every message dismisses the loading dialog first, whatever its kind.
        dismissLoadingDialog();
        switch (msg.what) {
            case 1137:// 成功获取城市列表
                // Unchecked cast: obj must hold the list of city names for this message.
                cityList = (List<String>) msg.obj;
                if (cityList != null) showCities(cityList);
                break;
            case 1138:// 获取城市列表失败
                // obj must be non-null here, or toString throws.
                showToast(msg.obj.toString());
                break;
            case 1133:// 城市开通
                // Shows the suffixed name; nothing changes when no city was passed, so the 定位失败
                // placeholder stays.
                if (!StringUtils.isEmpty(city)) {
                    nameText.setText(city);
                }
                break;
            case 1134:// 城市未开通
                // This placeholder is one of the two header texts the click handler refuses to
                // return.
                nameText.setText("当前城市未开通");
                break;
        }
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                AnalyticsHelper.sendEventAsync("citySelectClickEv",
                                                  "点击选择开通城市中的城市事件");
                // Position 0 is the header from initView. Its text is returned only when it holds
                // a real city, not one of the two placeholders.
                if (position == 0) {
                    String city = nameText.getText().toString();
                    if (!StringUtils.isEmpty(city) && !"当前城市未开通".equals(city) && !"定位失败".equals(city)) {
                        returnCity(city);
                    }
                } else {
                    // The header shifts list rows by one: tapping position 3 returns
                    // cityList.get(2), the third open city.
                    String city = cityList.get(position - 1);
                    LogUtil.log("region_name" + city);
                    returnCity(city);
                }
            }
        });
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setTitle("选择开通城市");
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.list_view);
        // The header reuses the list row layout. Inflating with a null parent means the root's XML
        // layout params are not applied.
        headerView = LayoutInflater.from(this).inflate(R.layout.list_item, null);
        alphaText = (TextView) headerView.findViewById(R.id.alpha);
        nameText = (TextView) headerView.findViewById(R.id.name);

        alphaText.setText("当前定位城市");
        nameText.setText(StringUtils.isEmpty(city) ? "定位失败" : city);
        // Added before any adapter is set, which ListView requires on older platform versions.
        listView.addHeaderView(headerView);
    }

    private void showCities(List<String> cities) {
        // A fresh adapter wrapping the given list is built on each call instead of updating the
        // previous one.
        adapter = new CityListAdapter(this, cities);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择地址的返回
     */
    public void returnCity(String city) {
        // commit writes the preference synchronously, before the result is sent and the screen
        // closes.
        MyApplication.prefsEditor.putString("city", city).commit();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        // The caller reads the name under the "city" key together with result code 111.
        setResult(111, intent);
        finish();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Back closes the screen directly; returning false leaves the key event unconsumed.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkCityAccess() {
        NetWorks.checkCityAccess(city, new BaseSubscriber(context) {
            @Override
            public void onNext(Object response) {
                // The response is cast to String; any other type throws ClassCastException.
                onCityChecked((String) response);
            }

            // Shows the suffixed name whatever the response says; the response itself only passes
            // through the base subscriber's onNext.
            public void onCityChecked(String response) {
                super.onNext(response);
                if (!StringUtils.isEmpty(city)) {
                    nameText.setText(city);
                }
            }
        });
    }


    /**
     * Adapter for the open-city rows below the header. Its position counts from 0 at the first
     * city, not at the header.
     */
    public class CityListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> cities;

        public CityListAdapter(Context context, List<String> cities) {
            inflater = LayoutInflater.from(context);
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated, and its views cached in a ViewHolder tag,
            // only when convertView is null.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();
                holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.divideView = (TextView) convertView.findViewById(R.id.divide);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The first city row carries the 已开通城市 section label. Every other row must hide it
            // explicitly, because a recycled row may still show it.
            if (position == 0) {
                holder.alphaView.setVisibility(View.VISIBLE);
                holder.alphaView.setText("已开通城市");
            } else {
                holder.alphaView.setVisibility(View.GONE);
            }

            holder.nameView.setText(cities.get(position));

            return convertView;
        }

        private class ViewHolder {
            TextView alphaView, nameView, divideView;
        }
    }




}
