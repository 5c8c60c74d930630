/*
 * Filter screen where the user picks a province and city, a level and one of up to three age
 * ranges, then hands them back to the caller as intent extras with result code 1002. Levels and
 * age ranges come from the NurseSearchInit1 passed under "searchInit". The province and city lists
 * are fetched over the network and grouped on a background executor, then swapped into the fields
 * on the UI thread. onCreate calls loadAddressData, initView and initData in that order. initData
 * must follow initView because it attaches listeners to the views that initView finds. The pickers
 * read whatever lists the fields hold at the moment of the tap.
 */
package com.caldeno.mama.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressAreaBean;
import com.caldeno.mama.bean.AddressAreas;
import com.caldeno.mama.bean.AddressCityBean;
import com.caldeno.mama.bean.AddressProvinceBean;
import com.caldeno.mama.bean.NurseSearchInit1;
import com.caldeno.mama.bean.TopSelectBean;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.calendar.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/** 筛选界面1 */
public class NurseListSelect1Activity extends BaseActivity {

  private ImageView ivClose;
  private TextView tvLocationTitle;
  private TextView tvLocation;
  private TextView tvLevelTitle;
  private TextView tvLevel;
  private Button btnAge1;
  private Button btnAge2;
  private Button btnAge3;
  private Button btnOk;

  /**
   * Stays null when the launching intent carries no "searchInit" extra, and then the level and age
   * lists keep their empty defaults.
   */
  private NurseSearchInit1 searchInit;

  /**
   * provinces and cities are parallel: cities.get(i) holds the city names of provinces.get(i).
   * Both are replaced whole on the UI thread once the address data is built.
   */
  private List<String> provinces = new ArrayList<>();
  private List<List<String>> cities = new ArrayList<>();
  /**
   * May be replaced by the list from searchInit, which can be null; the checks in onCreate and in
   * the level click handler allow for that.
   */
  private List<String> levels = new ArrayList<>();
  private List<TopSelectBean> ageLines = new ArrayList<>();

  private OptionsPickerView<String> locationPicker;
  private OptionsPickerView<String> levelPicker;

  /**
   * Shown before the user picks anything; onCreate overwrites the level with the last entry of
   * levels when that list is non-empty.
   */
  private String selectedLevel = "五星";
  private String province = "浙江";
  private String city = "杭州";
  /**
   * Built in submitSelection from the chosen age title.
   */
  private String ages = "";

  /**
   * -1 means no button is styled as selected; initView calls selectAge(1) so that the check in
   * selectAge does not skip the first styling.
   */
  private int selectedAgeIndex = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nurselistfiltrate1);

    if (getIntent() != null) {
      searchInit = (NurseSearchInit1) getIntent().getSerializableExtra("searchInit");

      if (searchInit != null) {
        levels = searchInit.getLevels();
        ageLines = searchInit.getAgeLines();

        // keep at most three age ranges, one per button
        while (ageLines.size() >= 4) {
          // Dropping from the front keeps the last three: with five ranges A, B, C, D, E the
          // buttons get C, D, E. This trims the list held by searchInit itself.
          ageLines.remove(0);
        }
      }

      if (levels != null && levels.size() != 0) {
        // For levels [三星, 四星, 五星] the default becomes 五星, the last entry.
        selectedLevel = levels.get(levels.size() - 1);
      }
    }

    // Started before the views exist; the callback only replaces the list fields, so it does not
    // depend on initView having run.
    loadAddressData();

    initView();

    initData();
  }

  @Override
  protected void initView() {
    ivClose = findViewById(R.id.iv_close);
    tvLocationTitle = findViewById(R.id.tv_location_title);

    tvLocation = findViewById(R.id.tv_location);
    tvLevelTitle = findViewById(R.id.tv_level_title);

    tvLevel = findViewById(R.id.tv_level);
    btnAge1 = findViewById(R.id.btn_age1);
    btnAge2 = findViewById(R.id.btn_age2);
    btnAge3 = findViewById(R.id.btn_age3);
    btnOk = findViewById(R.id.btn_ok);

    updateLocationText();
    updateLevelText();
    initAgeButtons();
    // The second age button starts selected, so submitting without tapping an age sends the second
    // range's title when there are at least two.
    selectAge(1);

    locationPicker =
        new OptionsPickerView.Builder(
                this,
                new OptionsPickerView.OnOptionsSelectListener() {
                  @Override
                  public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes provinces and option2 indexes that province's city list,
                    // which depends on the two lists staying parallel.
                    province = provinces.get(options1);
                    city = cities.get(options1).get(option2);

                    updateLocationText();
                  }
                })
            .setSubmitColor(getResources().getColor(R.color._F76260))
            .setCancelColor(getResources().getColor(R.color._F76260))
            .build();

    levelPicker =
        new OptionsPickerView.Builder(
                this,
                new OptionsPickerView.OnOptionsSelectListener() {
                  @Override
                  public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes levels, the same list that was handed to setPicker.
                    selectedLevel = levels.get(options1);
                    updateLevelText();
                  }
                })
            .setSubmitColor(getResources().getColor(R.color._F76260))
            .setCancelColor(getResources().getColor(R.color._F76260))
            .build();
  }

  @Override
  protected void onHandleMessage(Message msg) {}

  @Override
  protected void initData() {
    ivClose.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

    tvLocation.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Until the background grouping has swapped in the address lists, a tap only shows a
            // toast asking the user to try again later.
            if (provinces == null
                || provinces.size() == 0
                || cities == null
                || cities.size() == 0) {
              BaseActivity.showToast("数据请求中，请稍后再试");
              return;
            }

            // The lists are handed to the picker on every tap so that it shows whatever lists the
            // fields hold at that moment; null is passed as the third list, so only province and
            // city columns are supplied.
            locationPicker.setPicker(provinces, cities, null);
            locationPicker.show();
          }
        });

    tvLevel.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // With no levels from searchInit, the tap does nothing.
            if (levels == null || levels.size() == 0) {
              return;
            }

            levelPicker.setPicker(levels, null, null);
            levelPicker.show();
          }
        });

    btnAge1.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectAge(0);
          }
        });

    btnAge2.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectAge(1);
          }
        });

    btnAge3.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectAge(2);
          }
        });

    btnOk.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            submitSelection();
          }
        });
  }

  /**
   * Index i of ageLines fills button i+1, the same mapping selectAge and submitSelection use;
   * buttons past the list size keep the visibility set in the layout.
   */
  private void initAgeButtons() {
    if (ageLines.size() > 0) {
      String ageTitle1 = ageLines.get(0).getTitle();
      btnAge1.setText(ageTitle1);
      btnAge1.setVisibility(View.VISIBLE);
    }

    if (ageLines.size() > 1) {
      String ageTitle2 = ageLines.get(1).getTitle();
      btnAge2.setText(ageTitle2);
      btnAge2.setVisibility(View.VISIBLE);
    }

    if (ageLines.size() > 2) {
      String ageTitle3 = ageLines.get(2).getTitle();
      btnAge3.setText(ageTitle3);
      btnAge3.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A repeat tap on the current button returns early. Otherwise all three buttons are restyled so
   * that only the chosen one gets the selected drawable and color. An index outside 0 to 2 updates
   * selectedAgeIndex but changes no style.
   */
  private void selectAge(int selectAge) {
    if (selectedAgeIndex == selectAge) {
      return;
    } else {
      this.selectedAgeIndex = selectAge;
      switch (selectAge) {
        case 0:
          btnAge1.setBackground(getResources().getDrawable(R.drawable.bg_stroke_select_age_15));
          btnAge1.setTextColor(getResources().getColor(R.color._F76260));
          btnAge2.setBackground(getResources().getDrawable(R.drawable.bg_stroke_unselect_age_15));
          btnAge2.setTextColor(getResources().getColor(R.color.color_black_333333));
          btnAge3.setBackground(getResources().getDrawable(R.drawable.bg_stroke_unselect_age_15));
          btnAge3.setTextColor(getResources().getColor(R.color.color_black_333333));
          break;
        case 1:
          btnAge1.setBackground(getResources().getDrawable(R.drawable.bg_stroke_unselect_age_15));
          btnAge1.setTextColor(getResources().getColor(R.color.color_black_333333));
          btnAge2.setBackground(getResources().getDrawable(R.drawable.bg_stroke_select_age_15));
          btnAge2.setTextColor(getResources().getColor(R.color._F76260));
          btnAge3.setBackground(getResources().getDrawable(R.drawable.bg_stroke_unselect_age_15));
          btnAge3.setTextColor(getResources().getColor(R.color.color_black_333333));
          break;
        case 2:
          btnAge1.setBackground(getResources().getDrawable(R.drawable.bg_stroke_unselect_age_15));
          btnAge1.setTextColor(getResources().getColor(R.color.color_black_333333));
          btnAge2.setBackground(getResources().getDrawable(R.drawable.bg_stroke_unselect_age_15));
          btnAge2.setTextColor(getResources().getColor(R.color.color_black_333333));
          btnAge3.setBackground(getResources().getDrawable(R.drawable.bg_stroke_select_age_15));
          btnAge3.setTextColor(getResources().getColor(R.color._F76260));
          break;
      }
    }
  }

  private void updateLocationText() {
    // With the defaults this shows "浙江/杭州".
    tvLocation.setText(province + "/" + city);
  }

  private void loadAddressData() {
    NetWorks.getAddressLoadAll(
        new BaseSubscriber(this) {
          @Override
          public void onNext(Object data) {
            AddressAreas addressAreas = (AddressAreas) data;
            handleAddressAreas(addressAreas);
          }

          public void handleAddressAreas(AddressAreas addressAreas) {
            // The parent subscriber's onNext runs before the grouping is scheduled.
            super.onNext(addressAreas);

            final List<AddressProvinceBean> provinceBeans = addressAreas.getProvinces();
            final List<AddressCityBean> cityBeans = addressAreas.getCities();
            final List<AddressAreaBean> areaBeans = addressAreas.getAreans();

            // group cities (and their areas) under each province in the background
            Runnable buildAddressRunnable =
                new Runnable() {

                  @Override
                  public void run() {
                    // Fresh lists are filled so the fields are swapped whole and are never seen
                    // half-built. The cost is provinces × cities comparisons plus matched cities ×
                    // areas comparisons.
                    final List<String> newProvinces = new ArrayList<>();
                    final List<List<String>> newCities = new ArrayList<>();
                    for (int i = 0; i < provinceBeans.size(); i++) {
                      String provinceName = provinceBeans.get(i).getProvince();
                      newProvinces.add(provinceName);

                      String provinceId = provinceBeans.get(i).getProvinceid();
                      List<String> pCities = new ArrayList<>();
                      List<List<String>> pAreas = new ArrayList<>();
                      for (int j = 0; j < cityBeans.size(); j++) {
                        AddressCityBean cityBean = cityBeans.get(j);
                        String fatherId = cityBean.getFather();
                        // A city belongs to the province whose id equals its father id; the area
                        // loop below matches areas to cities the same way.
                        if (fatherId.equals(provinceId)) {
                          pCities.add(cityBean.getCity());
                          String cityId = cityBean.getCityid();
                          List<String> cAreas = new ArrayList<>();
                          for (int k = 0; k < areaBeans.size(); k++) {
                            AddressAreaBean areaBean = areaBeans.get(k);
                            String father = areaBean.getFather();
                            if (father.equals(cityId)) {
                              String area = areaBean.getArea();
                              cAreas.add(area);
                            }
                          }

                          pAreas.add(cAreas);
                        }
                      }

                      // Added even when empty, so that index i of newCities always matches index i
                      // of newProvinces.
                      newCities.add(pCities);
                    }

                    // The assignment is posted to the UI thread, where the click handlers that
                    // read these fields also run.
                    NurseListSelect1Activity.this.runOnUiThread(
                        new Runnable() {
                          @Override
                          public void run() {
                            provinces = newProvinces;
                            cities = newCities;
                          }
                        });
                  }
                };

            // The nested grouping runs through the shared executor rather than inside this
            // callback.
            MyApplication.executor.execute(buildAddressRunnable);
          }
        });
  }

  private void updateLevelText() {
    tvLevel.setText(selectedLevel);
  }

  private void submitSelection() {
    // The launching intent is reused, so the extras from the caller, "searchInit" among them, go
    // back with the result.
    Intent intent = getIntent();
    intent.putExtra("province", province);
    intent.putExtra("level", selectedLevel);

    // Only the title at selectedAgeIndex is appended, followed by a comma: with titles A, B, C and
    // index 1, ages becomes "B,". If the index is not below the list size, nothing is appended.
    for (int i = 0; i < ageLines.size(); i++) {
      TopSelectBean top = ageLines.get(i);

      if (i == selectedAgeIndex) {
        ages = ages + top.getTitle() + ",";
      }
    }

    if (!StringUtils.isEmpty(ages)) {
      // Cuts the string at its last comma, so "B," becomes "B".
      ages = ages.substring(0, ages.lastIndexOf(","));
    }

    intent.putExtra("age", ages);
    // The caller reads province, level and age from this intent under result code 1002.
    setResult(1002, intent);
    finish();
  }
}
