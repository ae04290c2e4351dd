/*
 * Fetches a remote JSON ad list with Volley and feeds it into grid and pager adapters, or fills a
 * looping pager with six bundled banners. loadExitAds and loadSliderAds each queue a GET on the
 * shared request queue and return at once. Their response callbacks parse the "ad1" array into
 * parallel lists of image path, name, link and banner strings, one entry per JSON object, and
 * build adapters from them on the main thread, where Volley delivers responses by default. The
 * static adapter fields keep the most recently built adapters so other code can reach them.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.zenvelor.zenvelor.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import c.i.b.AppGlobals;

public class AdsHelper {
    /**
     * Static holders for the last adapters the loaders built; each successful, non-empty parse
     * replaces the one it assigns.
     */
    public static SliderAdapter sliderAdapter;
    public static MoreAdapter moreAdapter;
    public static ExitAdapter exitAdapter;

    /**
     * Counts the device as online whenever the connectivity service reports any active network; it
     * does not check that the network actually reaches the internet.
     */
    public static boolean isNetworkAvailable(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Pairs each drawable with the title at the same index, so both lists must stay the same
     * length and order.
     */
    public static void setupLocalBanners(Context context, LoopingViewPager loopingViewPager) {
        ArrayList<Drawable> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList.add(context.getResources().getDrawable(R.drawable.qureka));
        arrayList.add(context.getResources().getDrawable(R.drawable.qureka1));
        arrayList.add(context.getResources().getDrawable(R.drawable.qureka2));
        arrayList.add(context.getResources().getDrawable(R.drawable.qureka3));
        arrayList.add(context.getResources().getDrawable(R.drawable.qureka4));
        arrayList.add(context.getResources().getDrawable(R.drawable.qureka5));
        arrayList2.add("Play Quiz & Win Upto 50,000 Coins");
        arrayList2.add("250+ Trending Games");
        arrayList2.add("Play Quiz Earn Coins");
        arrayList2.add("250+ Trending Quizes");
        arrayList2.add("Play Games Earn Coins");
        arrayList2.add("Play Quiz & Win Coins");

        // With clipping off, the 50-pixel side padding leaves room for the neighbouring pages to
        // show at the edges of the pager.
        loopingViewPager.setClipToPadding(false);
        loopingViewPager.setPadding(50, 0, 50, 0);
        loopingViewPager.setAdapter(new LocalBannerAdapter(context, arrayList, arrayList2, true));
    }

    /**
     * Results arrive asynchronously: the grid is configured inside the response callback, not by
     * the time this method returns.
     */
    public static void loadExitAds(final Context context, RecyclerView recyclerView, final ProgressBar progressBar) {
        // After a failed request the error listener hides the progress bar and no adapter is set.
        StringRequest request = new StringRequest("https://ads-config.example/db", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A response that is not a JSON object or lacks the "ad1" array throws
                    // JSONException, which is only logged, so the progress bar stays visible.
                    JSONArray jSONArray = new JSONObject(response).getJSONArray("ad1");
                    ArrayList arrayList = new ArrayList<>();
                    ArrayList arrayList2 = new ArrayList<>();
                    ArrayList arrayList3 = new ArrayList<>();
                    ArrayList arrayList4 = new ArrayList<>();
                    // An empty array leaves both the RecyclerView and the progress bar untouched.
                    if (jSONArray.length() != 0) {
                        // Connectivity is checked again when the response arrives; if it reports
                        // offline, the loop is skipped and the adapter below is built from empty
                        // lists, giving a grid with no items while the progress bar stays shown.
                        if (AdsHelper.isNetworkAvailable(context)) {
                            progressBar.setVisibility(View.GONE);
                            for (int i = 0; i < jSONArray.length(); i++) {
                                // getString throws on any object missing one of the four keys,
                                // which abandons the whole list, not just that entry.
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                String string = jSONObject.getString("image_path");
                                String string2 = jSONObject.getString("ads_name");
                                String string3 = jSONObject.getString("ads_Link");
                                String string4 = jSONObject.getString("banner");
                                arrayList.add(string);
                                arrayList2.add(string2);
                                arrayList3.add(string3);
                                arrayList4.add(string4);
                            }
                        }
                        // Two columns. The banner list is collected but not passed on; ExitAdapter
                        // takes image paths, names and links in that order.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                        AdsHelper.exitAdapter = new ExitAdapter(context, arrayList, arrayList2, arrayList3);
                        recyclerView.invalidate();
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(AdsHelper.exitAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The request runs off the calling thread; only its callbacks touch the views.
        AppGlobals.getRequestQueue(context).add(request);
    }

    /**
     * Same request and parsing as loadExitAds, but the results drive a looping pager: banner URLs
     * become the slide images, while names and links supply the titles and tap targets.
     */
    public static void loadSliderAds(final Context context, LoopingViewPager loopingViewPager, final ProgressBar progressBar) {
        StringRequest request = new StringRequest("https://ads-config.example/db", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jSONArray = new JSONObject(response).getJSONArray("ad1");
                    ArrayList arrayList = new ArrayList<>();
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    ArrayList<String> arrayList4 = new ArrayList<>();
                    if (jSONArray.length() != 0) {
                        if (AdsHelper.isNetworkAvailable(context)) {
                            progressBar.setVisibility(View.GONE);
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                String string = jSONObject.getString("image_path");
                                String string2 = jSONObject.getString("ads_name");
                                String string3 = jSONObject.getString("ads_Link");
                                String string4 = jSONObject.getString("banner");
                                arrayList.add(string);
                                arrayList2.add(string2);
                                arrayList3.add(string3);
                                arrayList4.add(string4);
                            }
                        }
                        // Also refreshes the shared exitAdapter from the same data, though it is
                        // not attached to any view here.
                        AdsHelper.exitAdapter = new ExitAdapter(context, arrayList, arrayList2, arrayList3);
                        // Uses the same peek padding as the local banners, so both pagers look
                        // alike.
                        loopingViewPager.setClipToPadding(false);
                        loopingViewPager.setPadding(50, 0, 50, 0);
                        // Arguments are banner images, names, links; SliderAdapter hands the names
                        // list to its looping superclass, so the page count follows the number of
                        // names.
                        AdsHelper.sliderAdapter = new SliderAdapter(context, arrayList4, arrayList2, arrayList3, true);
                        loopingViewPager.setAdapter(AdsHelper.sliderAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        });
        AppGlobals.getRequestQueue(context).add(request);
    }
}
