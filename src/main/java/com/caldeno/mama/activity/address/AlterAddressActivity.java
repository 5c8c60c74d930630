/*
 * Lets the user create a new delivery address or edit one passed in under the "addr" extra, then
 * saves it through NetWorks. onCreate copies the passed bean into fields, or takes the user id
 * from prefs, builds the views and starts loading the full region table. A background task turns
 * that table into nested province, city and area name lists for the options picker. The region can
 * also be set by a Bundle posted as message 10014 to the static regionHandler while this screen is
 * alive. onRightClick reads the text fields, validates them and calls updateAddress or
 * saveAddress; an edit returns the updated bean with result code 12, while a new address simply
 * finishes.
 */
package com.caldeno.mama.activity.address;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressAreaBean;
import com.caldeno.mama.bean.AddressAreas;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.AddressCityBean;
import com.caldeno.mama.bean.AddressProvinceBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.calendar.OptionsPickerView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class AlterAddressActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    /**
     * Static so it can be reached without a reference to this activity; it is set in onCreate and
     * nulled in onDestroy, so anyone posting to it must check for null first.
     */
    public static Handler regionHandler;

    /**
     * Set to "true" in onCreate and to null in onDestroy, so a non-null value marks a screen that
     * has been created and not yet destroyed.
     */
    public static String resultFlag;

    private MyTitleView titleView;
    EditText nameEdit;
    EditText mobileEdit;
    EditText addressEdit;
    LinearLayout areaLayout;
    /**
     * The bean passed in under "addr"; non-null means edit mode, which picks the title, the
     * pre-filled fields and updateAddress over saveAddress.
     */
    private AddressBean addressBean;
    /**
     * Region ids come only from the passed bean or a 10014 message; the picker callback changes
     * the names but not these ids.
     */
    Integer provinceId;
    Integer cityId;
    Integer areaId;

    /**
     * Region names; they are shown joined in areaText and sent to the server on save.
     */
    String province;
    String city;
    String area;
    String address;
    String name;
    String mobile;
    Integer userId;
    String addressId;

    String regionName;

    TextView areaText;

    /**
     * Parallel lists: cities.get(i) holds the city names of provinces.get(i), and
     * areas.get(i).get(j) holds the area names of that city. They stay empty until loadAddressData
     * succeeds.
     */
    List<String> provinces;
    List<List<String>> cities;
    List<List<List<String>>> areas;
    OptionsPickerView<String> pickerView;
    Bundle regionBundle;

    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alteraddress);
        context = this;

        provinces = new ArrayList<String>();
        cities = new ArrayList<List<String>>();
        areas = new ArrayList<List<List<String>>>();


        // Without the extra this is null and the screen works in create mode.
        addressBean = (AddressBean) getIntent().getSerializableExtra("addr");
        if (addressBean != null) {
            // Concatenation with "" turns the id into the String the update call takes.
            addressId = addressBean.getId() + "";
            userId = addressBean.getUserId();
            mobile = addressBean.getMobile();
            provinceId = addressBean.getProvinceId();
            cityId = addressBean.getCityId();
            areaId = addressBean.getAreaId();
            city = addressBean.getCity();
            area = addressBean.getArea();
            province = addressBean.getProvince();
            name = addressBean.getName();
            address = addressBean.getAddress();
        } else {
            // In create mode the user id comes from prefs key "id", or 0 when it is unset.
            userId = MyApplication.prefs.getInt("id", 0);
        }

        // initView must run first, because initData and fillViews use the views it looks up.
        initView();
        initData();
        fillViews();
        resultFlag = "true";
        regionHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                switch (message.what) {

                    // region chosen elsewhere, delivered as a Bundle
                    case 10014:
                        // Bundle.getInt returns 0 for a missing key, so an absent id becomes 0
                        // rather than null.
                        regionBundle = (Bundle) message.obj;
                        regionName = regionBundle.getString("region_name");
                        provinceId = regionBundle.getInt("provinceId");
                        cityId = regionBundle.getInt("cityId");
                        areaId = regionBundle.getInt("areaId");
                        area = regionBundle.getString("area");
                        province = regionBundle.getString("province");
                        city = regionBundle.getString("city");
                        areaText.setText(regionName);
                        break;
                    default:
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });

        loadAddressData();

        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes walk the parallel lists; for example (1, 0, 2) picks
                // provinces[1], that province's first city, and that city's third area.
                province = provinces.get(options1);
                city = cities.get(options1).get(options2);
                area = areas.get(options1).get(options2).get(options3);
                // The displayed text is the three names joined with no separator, the same form
                // fillViews uses.
                areaText.setText(province + city + area);
            }
        }).setTitleText("选择省市区").build();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Called only from onRightClick, so these fields hold what was typed at the moment of saving.
     */
    private void readInputs() {
        name = nameEdit.getText().toString();
        mobile = mobileEdit.getText().toString();
        address = addressEdit.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().finishActivity(AlterAddressActivity.class);
        // Nulling the static fields stops them from referencing this destroyed activity and keeps
        // later posts from reaching it.
        regionHandler = null;
        resultFlag = null;
    }

    private void fillViews() {
        if (addressBean != null) {
            nameEdit.setText(name);
            mobileEdit.setText(mobile);
            // In edit mode the region line is rebuilt from the stored names.
            areaText.setText(province + city + area);
            addressEdit.setText(address);
        } else {
            nameEdit.setHint("收货人姓名");
            mobileEdit.setHint("手机号码");
            // This placeholder is set as real text, but area stays null, so saving still fails
            // validation until a region is chosen.
            areaText.setText("省、市、县");
        }

    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setRightBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.VISIBLE);

        if (addressBean != null) {
            titleView.setTitle("编辑地址");
        } else {
            titleView.setTitle("新建地址");
        }
        // A tap on the right button goes to onRightClick.
        titleView.setRightText("保存");

        nameEdit = (EditText) findViewById(R.id.et_name);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        areaText = (TextView) findViewById(R.id.tv_area);
        addressEdit = (EditText) findViewById(R.id.et_address);
        areaLayout = (LinearLayout) findViewById(R.id.ll_area);
    }

    @Override
    protected void initData() {
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The lists are filled only after a successful load. Until then a tap shows a
                // toast and starts another load, so a failed first load can be retried by tapping
                // again.
                if (provinces.size() > 0 && cities.size() > 0 && areas.size() > 0) {
                    pickerView.setPicker(provinces, cities, areas);
                    // Both branches show the picker; the Dialog branch routes it through the
                    // analytics agent.
                    if (!((Object) pickerView instanceof Dialog)) {
                        pickerView.show();
                    } else {
                        VdsAgent.showDialog((Dialog) (Object) pickerView);
                    }
                } else {
                    showToast("正在努力加载数据，稍等片刻吧！");
                    loadAddressData();
                }
            }
        });
    }

    /**
     * Fetches the full region table. Results replace the contents of provinces, cities and areas.
     */
    private void loadAddressData() {

        NetWorks.getAddressLoadAll(new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                handleAreas((AddressAreas) o);
            }

            // Receives the raw region table: provinces, cities and areas as flat lists linked by
            // father ids.
            public void handleAreas(AddressAreas addressAreas) {

                super.onNext(addressAreas);
                final List<AddressProvinceBean> provinceList = addressAreas.getProvinces();
                final List<AddressCityBean> cityList = addressAreas.getCities();
                final List<AddressAreaBean> areansList = addressAreas.getAreans();
                // builds the province / city / area lists for the picker off the main thread
                Runnable mRunnable = new Runnable() {
                    @Override
                    public void run() {

                        final List<String> newProvinces = new ArrayList<String>();
                        final List<List<String>> newCities = new ArrayList<List<String>>();
                        final List<List<List<String>>> newAreas = new ArrayList<List<List<String>>>();
                        // For each province, every city whose father equals the province id is
                        // collected, and for each such city every area whose father equals the
                        // city id. For example, provinces P1 with cities A and B and P2 with city
                        // C give newCities [[A, B], [C]] and one area list per city in newAreas. A
                        // province without cities still gets empty lists, so the indexes stay
                        // aligned.
                        for (int i = 0; i < provinceList.size(); i++) {
                            String province = provinceList.get(i).getProvince();
                            newProvinces.add(province);
                            String provinceid = provinceList.get(i).getProvinceid();
                            List<String> city = new ArrayList<String>();
                            List<List<String>> area = new ArrayList<List<String>>();
                            for (int j = 0; j < cityList.size(); j++) {
                                AddressCityBean cityBean = cityList.get(j);
                                if (cityBean.getFather().equals(provinceid)) {
                                    city.add(cityBean.getCity());
                                    String cityid = cityBean.getCityid();
                                    List<String> ares = new ArrayList<String>();
                                    for (int k = 0; k < areansList.size(); k++) {
                                        AddressAreaBean areaBean = areansList.get(k);
                                        if (areaBean.getFather().equals(cityid)) {
                                            ares.add(areaBean.getArea());
                                        }
                                    }
                                    area.add(ares);
                                }
                            }

                            newCities.add(city);
                            newAreas.add(area);
                        }
                        LogUtil.log("province", newProvinces.toString());
                        LogUtil.log("city", newCities.toString());
                        LogUtil.log("area", newAreas.toString());
                        // The new lists are built apart and swapped in on the UI thread, where the
                        // picker and the click handler read them, so those readers never see
                        // half-filled shared lists.
                        AlterAddressActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                provinces.clear();
                                provinces.addAll(newProvinces);
                                cities.clear();
                                cities.addAll(newCities);
                                areas.clear();
                                areas.addAll(newAreas);
                            }
                        });
                    }
                };
                // The nested scans run on the application executor instead of inside the response
                // callback.
                MyApplication.executor.execute(mRunnable);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends an analytics page view on every resume, not only the first.
        AnalyticsHelper.sendPageViewAsync("modifyAddressVC", "修改收货地址界面");
    }


    @Override
    public void onRightClick() {
        readInputs();
        // The first failing check shows its toast and nothing is sent. Only the region name is
        // checked, so a new address without a chosen region stops here.
        if (StringUtils.isEmpty(area)) {
            showToast("请选择省、市、县");
        } else if (StringUtils.isEmpty(address)) {
            showToast("请填写详细的服务地址");
        } else if (!StringUtils.isMobile(mobile)) {
            showToast("请填写手机号");
        } else if (StringUtils.isEmpty(name)) {
            showToast("请填写姓名");
        } else {
            // The loading indicator shown here is hidden by both the success and the error path of
            // each call.
            showLoading();
            if (addressBean != null) {
                updateAddress();
            } else {
                saveAddress();
            }
        }
    }

    private void updateAddress() {

        // Sends addressId with the region names and the typed fields; the region ids are not part
        // of this call.
        NetWorks.updateAddress(addressId, address, area, city, mobile, name, "000000", province, new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                handleSaved((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }

            public void handleSaved(String s) {

                super.onNext(s);
                hideLoading();
                showToast("保存成功！");
                // The returned bean takes the original id from addressBean and every other value
                // from the current fields, including region ids that may date from the passed
                // bean.
                AddressBean addr = new AddressBean();
                addr.setArea(area);
                addr.setAreaId(areaId);
                addr.setCity(city);
                addr.setCityId(cityId);
                addr.setMobile(mobile);
                addr.setProvince(province);
                addr.setName(name);
                addr.setAddress(address);
                addr.setId(addressBean.getId());
                addr.setProvinceId(provinceId);
                addr.setUserId(userId);
                returnAddress(addr);
            }
        });
    }

    private void saveAddress() {
        // Unlike updateAddress, no id is sent, and on success the screen finishes without setting
        // a result.
        NetWorks.saveAddress(address, area, city, mobile, name, "000000", province, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleSaved((String) o);
            }

            public void handleSaved(String s) {

                super.onNext(s);
                hideLoading();
                showToast("保存成功！");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Returns the bean under "addr", the same key the caller used to pass it in, with result code
     * 12.
     */
    public void returnAddress(AddressBean addr) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addr", addr);
        intent.putExtras(bundle);
        setResult(12, intent);
        finish();
    }
}
