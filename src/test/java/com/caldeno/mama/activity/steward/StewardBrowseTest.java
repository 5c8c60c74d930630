/*
 * Exercises the steward screens against seeded responses, using the seed and request helpers
 * inherited from StewardTestSupport; the fixtures are written in single-quoted JSON. The home
 * loads for the saved city, and a service tile opens the service details, whose loaded page leads
 * to booking. A package's page bridge reports it as not collected, so the collect button sends the
 * collect request. Other tests cover the package-order and order fragments hosted in a bare
 * activity, and a home whose load failed, where the tile starts nothing.
 */
package com.caldeno.mama.activity.steward;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.widget.MyListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home for the saved city, a service's details, the packages and a package's details. */
@RunWith(RobolectricTestRunner.class)
public class StewardBrowseTest extends StewardTestSupport {

    /**
     * The package fixture's id, 7, reappears as suitId in the collect request.
     */
    private static final String MEAL = "{'id':7,'titles':'月度保洁','details':'每周一次','image':'','prize':'199','url':'suit'}";

    @Test
    public void homeOpensServiceThenBookingAndPackageCanBeCollected() throws Exception {
        StringBuilder icons = new StringBuilder();
        // Nine service icons get ids 20 to 28 and numbered titles. Icon 3 has id 20+3 = 23, which
        // the deep-cleaning tile shows and opens.
        for (int i = 0; i < 9; i++) {
            icons.append(i == 0 ? "" : ",").append("{'id':").append(20 + i).append(",'title':'服务").append(i)
                    .append("','logo':'','urlValue':'service'}");
        }
        seed("easymanageindex", "{'banners':[],'index_easymanages_icon':[" + icons + "],'index_meals':[" + MEAL + "]}");
        seed("easymanageLlistmeal", "[" + MEAL + "]");
        seed("stewardSuitCollect", "'collection'");
        // The saved city becomes the only parameter of the home request.
        MyApplication.prefs.edit().putString("city", "宁波市").commit();

        final StewardActivity home = start(StewardActivity.class, new Intent());
        assertEquals("city=宁波市", request("easymanageindex"));
        final MyListview meals = (MyListview) home.findViewById(R.id.mlvCombo);
        await(() -> meals.getAdapter().getCount() == 1);
        assertEquals("月度保洁", ((TextView) row(meals, 0).findViewById(R.id.tvStewardTitle)).getText().toString());
        assertEquals("服务3", text(home, R.id.tvDeepCleaning));

        tap(home.findViewById(R.id.llDeepCleaning));
        StewardServiceDetailsActivity details = next(home, StewardServiceDetailsActivity.class);
        // The details screen receives the tapped icon as a Banners item with id 23.
        assertEquals(Integer.valueOf(23), ((Banners) details.getIntent().getSerializableExtra("item")).getId());
        // The details request uses the icon's id as storeId and its urlValue as msg.
        assertEquals("storeId=23&msg=service", request("stewardCombos"));
        WebView page = details.findViewById(R.id.webview); // the service's page has loaded: its booking bar shows
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        tap(details, R.id.tvNext);
        StewardAddOrderActivity booking = next(details, StewardAddOrderActivity.class);
        // The booking screen gets the same service id through the id extra.
        assertEquals(23, booking.getIntent().getIntExtra("id", 0));

        // The package list needs no extras; it loads from the seeded meal list.
        StewardSelectPackageActivity packages = start(StewardSelectPackageActivity.class, new Intent());
        final ListView list = (ListView) packages.findViewById(R.id.xl_content);
        await(() -> list.getAdapter().getCount() == 1);
        tap(row(list, 0).findViewById(R.id.llAll));
        StewardSelectPackageDetailActivity detail = next(packages, StewardSelectPackageDetailActivity.class);
        WebView packagePage = detail.findViewById(R.id.webview); // the package's page tells it is not collected yet
        // The page's JavaScript bridge is registered under the name test; calling isCollection
        // with 0 does what the page's script would.
        Object bridge = shadowOf(packagePage).getJavascriptInterface("test");
        java.lang.reflect.Method isCollection = bridge.getClass().getMethod("isCollection", String.class);
        isCollection.setAccessible(true);
        isCollection.invoke(bridge, "0");
        // Idling runs the main-thread work the bridge call posted, so the collect icon reflects
        // the state before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.top_title).findViewById(R.id.iv_right));
        // The collect request names the package by its id.
        assertEquals("suitId=7", request("stewardSuitCollect"));
        assertEquals("收藏成功", toast());
    }

    @Test
    public void packageOrdersListShowsOrdersOrThePlaceholder() throws Exception {
        seed("stewardOrderSuitList", "[{'id':9,'orderType':2,'status':10,'suitName':'月度保洁','suitdetails':[{'name':'厨房','count':'2'}]}]");
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        StewardSelectPackageOrderFragment fragment = new StewardSelectPackageOrderFragment();
        // commitNow attaches the fragment synchronously, so its view exists and its first request
        // has gone out before the next line checks it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("pageNum=1", request("stewardOrderSuitList"));
        final View view = fragment.getView();
        // The fragment's list is found by type inside its view; one seeded order means one item.
        await(() -> find(view, RecyclerView.class).getAdapter().getItemCount() == 1);
        // With orders present, the placeholder stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.list_no_data_lay).getVisibility());

        seed("stewardOrderList", "[]");
        StewardOrderFragment mine = new StewardOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The order list pages with pageNo, unlike the package orders' pageNum.
        assertEquals("pageNo=1", request("stewardOrderList"));
        assertEquals("暂无内容~", ((TextView) mine.getView().findViewById(R.id.list_no_data_tv)).getText().toString());
        // An empty order list shows the placeholder with its empty text.
        assertTrue(mine.getView().findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serviceTileDoesNothingWhileTheHomeFailedToLoad() throws Exception {
        // The home request fails, so the home has no service icons behind its tiles.
        seed("easymanageindex", "{'success':false,'code':500,'message':'服务器繁忙','result':''}");
        MyApplication.prefs.edit().putString("city", "宁波市").commit();
        StewardActivity home = start(StewardActivity.class, new Intent());
        assertEquals("city=宁波市", request("easymanageindex"));
        tap(home.findViewById(R.id.llDailyCleaning));
        // The tile tap starts no activity when the home has not loaded.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
