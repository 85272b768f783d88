/*
 * Lets the user pick a province, then a city, then a district from lists fetched over the network,
 * and saves the chosen district as the profile's area. One ListView and one adapter show the
 * current level through the shared items list. The provinces, cities and districts lists keep each
 * level's rows, so Back can refill items without a new request. The int level says which list is
 * showing and changes only inside the success callbacks; row clicks and onBackPressed branch on
 * it. Saving happens only on a district click, and a successful save closes the screen.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.AreaBean;
import com.valrira.physicalsc.bean.CityBean;
import com.valrira.physicalsc.bean.ProviceBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import adapter.SingleTitleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class PlaceSettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.listview)
    public ListView listview;

    /**
     * Values held in level: 0 while provinces show, 1 for cities and 2 for districts. onItemClick
     * and onBackPressed compare against exactly these, so any other value makes both do nothing.
     */
    public static final int LEVEL_PROVINCE = 0;
    public static final int LEVEL_CITY = 1;
    public static final int LEVEL_DISTRICT = 2;
    public int level;
    /**
     * Rows currently on screen; this same list object is handed to the adapter in initData, so
     * every level change clears and refills it in place rather than assigning a new list.
     */
    public List<RegionItem> items;
    /**
     * Per-level copies of the rows; onBackPressed copies cities or provinces back into items when
     * going up a level.
     */
    public List<RegionItem> provinces;
    public List<RegionItem> cities;
    public List<RegionItem> districts;
    public SingleTitleAdapter adapter;
    /**
     * Row indexes of the last tapped province and city, used by onBackPressed to re-select and
     * scroll to that row when the user returns to the upper level.
     */
    public int provincePosition, cityPosition;

    /**
     * One list row: id is the bean's string id parsed with Integer.parseInt and is what the next
     * request or submitArea receives; name is the text shown.
     */
    public class RegionItem {

        public int id;
        public String name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_placesetting;
    }

    @Override
    public void initListeners() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items, which at this moment holds the rows of the current
                // level.
                RegionItem item = items.get(position);
                adapter.setSelectedPosition(position);
                // Example: tapping row 3 while provinces show stores provincePosition = 3 and
                // requests that province's cities; level stays 0 until the response arrives, so
                // another tap before then acts again at the province level.
                if (level == LEVEL_PROVINCE) {
                    provincePosition = position;
                    loadCities(item.id);
                } else if (level == LEVEL_CITY) {
                    cityPosition = position;
                    loadDistricts(item.id);
                } else if (level == LEVEL_DISTRICT) {
                    // A district tap is the only path that sends anything to the profile.
                    submitArea(item.id);
                }
            }
        });
    }

    /**
     * 提交地址信息
     *
     * @param area_id 地区id
     */
    private void submitArea(int area_id) {
        // The id goes out as a decimal string together with the field name "area_id"; on failure
        // the error message is toasted and the screen stays open, so another district can be
        // tapped.
        apiService.postUpdateProfile(area_id + "", "area_id").
                enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(PlaceSettingActivity.this, message,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse data) {
                        Toast.makeText(PlaceSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // At the province level Back leaves the screen; at the lower levels it only goes up one
        // level, refilling items from the cached list with no request.
        if (level == LEVEL_PROVINCE) {
            super.onBackPressed();
        } else if (level == LEVEL_CITY) {
            level = LEVEL_PROVINCE;
            items.clear();
            items.addAll(provinces);
            // The selection is first reset to -1 and then set to the remembered row; e.g.
            // provincePosition 3 marks row 3 again and scrolls it into view.
            adapter.setSelectedPositionSilently(-1);
            adapter.setSelectedPosition(provincePosition);
            listview.setSelection(provincePosition);
        } else if (level == LEVEL_DISTRICT) {
            // From districts Back returns to cities; districts keeps its rows until the next
            // loadDistricts clears it.
            level = LEVEL_CITY;
            items.clear();
            items.addAll(cities);
            adapter.setSelectedPositionSilently(-1);
            adapter.setSelectedPosition(cityPosition);
            listview.setSelection(cityPosition);
        }
    }

    @Override
    public void onPause() {
        // Page tracking ends here and starts again in onResume under the same page name, so each
        // visible period is reported once.
        MobclickAgent.onPageEnd("地址设置修改页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("地址设置修改页面");
        super.onResume();
    }

    /**
     * Needs initViews to have run first: the adapter receives items, and loadProvinces adds to
     * provinces and items, all of which are created there.
     */
    @Override
    public void initData() {
        level = LEVEL_PROVINCE;
        // Starts with -1 as the selected position, the same value the callbacks use to clear the
        // selection.
        adapter = new SingleTitleAdapter(this, items, -1);
        listview.setAdapter(adapter);
        loadProvinces();
    }

    /**
     * 访问网络
     * 并展示
     */
    private void loadProvinces() {
        apiService.getProviceInfo().
                enqueue(new HttpCallback<BaseResponse<Map<String, ProviceBean>>>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Map<String, ProviceBean>>> call, BaseResponse<Map<String, ProviceBean>> data) {
                        // Each map entry's value becomes one row, in the map's iteration order;
                        // the keys are not used.
                        Map<String, ProviceBean> map = data.getData();
                        Set<Map.Entry<String, ProviceBean>> entries = map.entrySet();
                        // Each row goes into both the province cache and the visible list, so Back
                        // from cities can restore the provinces.
                        level = LEVEL_PROVINCE;
                        for (Map.Entry<String, ProviceBean> entry : entries) {
                            ProviceBean b = entry.getValue();
                            RegionItem item = new RegionItem();
                            // Integer.parseInt throws NumberFormatException when a bean id is not
                            // a decimal integer, which stops this loop at that entry.
                            item.id = Integer.parseInt(b.getId());
                            item.name = b.getName();
                            provinces.add(item);
                            items.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initViews() {
        // All four lists are created once here and never reassigned, so the adapter and every
        // callback work on these same objects.
        items = new ArrayList<>();
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
    }

    /**
     * 加载区县级别
     * 加载数据
     */
    private void loadDistricts(int city_id) {
        apiService.getDistrictInfo(city_id).
                enqueue(new HttpCallback<BaseResponse<Map<String, AreaBean>>>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Map<String, AreaBean>>> call, BaseResponse<Map<String, AreaBean>> data) {
                        // Same conversion as loadProvinces, but the district cache and visible
                        // list are cleared first so rows from a previously opened city do not
                        // remain.
                        Map<String, AreaBean> map = data.getData();
                        Set<Map.Entry<String, AreaBean>> entries = map.entrySet();
                        level = LEVEL_DISTRICT;
                        districts.clear();
                        items.clear();
                        for (Map.Entry<String, AreaBean> entry : entries) {
                            AreaBean b = entry.getValue();
                            RegionItem item = new RegionItem();
                            item.id = Integer.parseInt(b.getId());
                            item.name = b.getName();
                            districts.add(item);
                            items.add(item);
                        }
                        // The selection is reset to -1 because the old index belonged to the city
                        // list; the list then scrolls to the top and the title changes for the new
                        // level.
                        adapter.setSelectedPositionSilently(-1);
                        adapter.notifyDataSetChanged();
                        listview.setSelection(0);
                        topbar.setTitle("选择地区");
                    }
                });
    }

    /**
     * 加载城市级别
     * 加载数据
     */
    private void loadCities(int province_id) {
        apiService.getCityInfo(province_id).
                enqueue(new HttpCallback<BaseResponse<Map<String, CityBean>>>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Map<String, CityBean>>> call, BaseResponse<Map<String, CityBean>> data) {
                        Map<String, CityBean> map = data.getData();
                        Set<Map.Entry<String, CityBean>> entries = map.entrySet();
                        // level becomes LEVEL_CITY only here, once the city rows are ready to be
                        // shown.
                        level = LEVEL_CITY;
                        cities.clear();
                        items.clear();
                        for (Map.Entry<String, CityBean> entry : entries) {
                            CityBean b = entry.getValue();
                            RegionItem item = new RegionItem();
                            item.id = Integer.parseInt(b.getId());
                            item.name = b.getName();
                            cities.add(item);
                            items.add(item);
                        }
                        // As with districts, the province row index no longer applies, so the
                        // selection is reset and the list scrolls back to row 0.
                        adapter.setSelectedPositionSilently(-1);
                        adapter.notifyDataSetChanged();
                        listview.setSelection(0);
                        topbar.setTitle("选择城市");
                    }
                });
    }
}
