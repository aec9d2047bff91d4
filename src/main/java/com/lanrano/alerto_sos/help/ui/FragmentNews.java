/*
 * Lists news or testimonial entries of one category from the local SOSManager database, filtered
 * by a search box, and keeps that table current from the server. On view creation it shows stored
 * rows if the category has any and no forced download was asked for. Otherwise it calls
 * downloadNews, which requests records after the highest stored server id (or all of them with
 * "0"), stores them and rebinds. The adapter's load-more callback adds a placeholder row, then
 * after four seconds removes it and downloads again. A "107" reply sets noMoreRecord, which stops
 * all later downloads for the fragment's lifetime.
 */
package com.lanrano.alerto_sos.help.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import android.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.model.NewsAndTestimonial;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNews extends Fragment implements SearchView.OnQueryTextListener,OnItemClickListener {

    private String type;
    private RecyclerView recyclerView;
    private Handler handler;
    private SOSManager db;
    private NewsAndTestimonialAdapter mAdapter;
    private SearchView searchView;
    /**
     * The list currently given to the adapter. getData assigns a new list object here, so an
     * adapter built earlier keeps the old object unless setADapter refills it.
     */
    private ArrayList<DownloadNewsDetailsResult> results = new ArrayList<>();
    private String search;
    /**
     * Once true, downloadNews does nothing. Only a "107" reply sets it, and nothing resets it.
     */
    private boolean noMoreRecord = false;
    /**
     * Passed unchanged to insertNewsAndTestimonials. Nothing in this class assigns them, so they
     * stay empty.
     */
    private String  state = "",udscode="",district="";
    /**
     * When true, downloadNews asks for everything with server id "0" instead of only newer
     * records.
     */
    boolean isDownload = false;

    /**
     * The arguments go through the Bundle so they survive the fragment being recreated;
     * onViewCreated reads them back.
     */
    public static FragmentNews getInstance(String type, Boolean isDownload) {
        FragmentNews fragment = new FragmentNews();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("isDownload", isDownload);
        fragment.setArguments(args);

        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_news_and_testimonial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        db = new SOSManager(getContext());
        type = getArguments().getString("type");
        isDownload = getArguments().getBoolean("isDownload");
        System.out.println("isDownload" + isDownload);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewNewsAndTestimonial);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is bound to stored rows before any download, so cached entries show at once.
        setDataAdapter();
        // Maps type to the category set used in database queries: "1" → "(2)", "2" → "(5,3)", "3"
        // → "(4,1)". Any other type gives an empty condition. The same mapping is repeated in
        // getData and downloadNews and must stay identical.
        String condition = "";
        if (type.equals("1")) {
            condition = "(2)";
        } else if (type.equals("2")) {
            condition = "(5,3)";
        } else if (type.equals("3")) {
            condition = "(4,1)";
        }
        // Stored rows are used only if the category has some and no forced download was requested.
        // Otherwise the server is queried, and isDownload being true makes that a full download.
        if (db.isDownloadedNewsAndTestimonialAvailable(condition) && !isDownload) {
            setAdapter();

        } else {
            downloadNews();
        }

        setHasOptionsMenu(true);
    }

    /**
     * Lets the host force a fresh download: passing true asks for server id "0". While
     * noMoreRecord is true the call does nothing.
     */
    public void refreshData(boolean newDownloadState) {
        this.isDownload = newDownloadState;
        downloadNews();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requeries on every resume so rows stored while the fragment was away appear, then
        // re-attaches the load-more listener to the new adapter.
        setDataAdapter();
        setAdapter();

    }

    private void setDataAdapter() {
        getData();
        // Removes scroll listeners left on the RecyclerView before a new adapter is attached, so
        // stale ones stop reacting to scrolling.
        recyclerView.clearOnScrollListeners();
        mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView,this,getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    private ArrayList<DownloadNewsDetailsResult> getData() {
        String condition = "";
        if (type.equals("1")) {
            condition = "(2)";
        } else if (type.equals("2")) {
            condition = "(5,3)";
        } else if (type.equals("3")) {
            condition = "(4,1)";
        }
        // Replaces results with a new list on each call. The search filter works on that fresh
        // list, so clearing the search and calling again brings back every row.
        results = db.getNewsResult(condition, "", "0", "0");
        // The typed search keeps the items whose heading or details contain it, in any case.
        if (search != null && !search.isEmpty()) {
            results.removeIf(news -> !(news.getHeading() + " " + news.getDetails()).toLowerCase().contains(search.toLowerCase()));
        }
        return results;
    }

    private void downloadNews() {

        try {
            if (!noMoreRecord) {
                String condition = "";
                if (type.equals("1")) {
                    condition = "(2)";
                } else if (type.equals("2")) {
                    condition = "(5,3)";
                } else if (type.equals("3")) {
                    condition = "(4,1)";
                }
                // "0" requests a full download; otherwise only records newer than the stored maximum
                String maxServerId = isDownload || db.getMaxServerIdNewAndTestimonial(condition) == null ? "0" : db.getMaxServerIdNewAndTestimonial(condition);
                final SOSAPIService apiInterface = RetrofitClient.getClient().create(SOSAPIService.class);
                // Only full downloads ("0") show this blocking, non-cancelable dialog; incremental
                // ones load without it.
                final ProgressDialog progressDialog = new ProgressDialog(getContext());

                if (maxServerId.equals("0")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please Wait..");
                    progressDialog.show();
                }
                // Server type codes differ from the tab type: "1" sends "2", "2" sends "3", "3"
                // sends "1", and any other type sends an empty string.
                String newsType = "";
                if (type.equals("1")) {
                    newsType = "2";
                } else if (type.equals("2")) {
                    newsType = "3";
                } else if (type.equals("3")) {
                    newsType = "1";
                }
                Call<NewsAndTestimonial> call = apiInterface.downloadNewsDetailsResultCall(newsType, "", "", "", maxServerId, "SAFETY");
                call.enqueue(new Callback<NewsAndTestimonial>() {

                    @Override
                    public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {

                        NewsAndTestimonial body = response.body();
                        List<DownloadNewsDetailsResult> list = body == null ? null : body.getDownloadNewsDetailsResult();
                        // A null body or an empty list ends the request with no change to the
                        // shown list.
                        if (list == null || list.isEmpty()) {
                            if (maxServerId.equals("0")) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        // Only the first element's error and noData fields are checked. When both
                        // are null, the whole list is treated as data and stored.
                        if (list.get(0).getError() == null && list.get(0).getNoData() == null) {

                            db.insertNewsAndTestimonials(list, state, udscode,district);
                            setADapter(maxServerId, progressDialog);

                        } else
                        {
                            if (list.get(0).getError() != null)
                            {
                                // Only error code "105" is handled, with a toast. Other error
                                // codes leave the list unchanged.
                                if (list.get(0).getError().equals("105"))
                                {
                                    if (maxServerId.equals("0")) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                                }
                            } else
                            {
                                // A "107" reply sets noMoreRecord and shows "No more record to
                                // download". Later downloadNews calls, including load-more ones,
                                // then do nothing.
                                if (list.get(0).getNoData() != null && list.get(0).getNoData().equals("107"))
                                {
                                    if (maxServerId.equals("0")) {
                                        progressDialog.dismiss();
                                    }
                                    noMoreRecord = true;
                                    Toast.makeText(getContext(), "No more record to download", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsAndTestimonial> call, Throwable t) {
                        // A network failure only closes the dialog, if one was shown, and leaves
                        // the list as it was.
                        if (maxServerId.equals("0")) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds in one of two ways. For an incremental download it refills the list in place and
     * resets the adapter's load-more state with setLoaded. For a full download it builds a new
     * adapter and attaches the load-more listener again.
     */
    private void setADapter(String maxServerId, ProgressDialog progressDialog) {

        if (!maxServerId.equals("0")) {
            // getData reassigns results to a new list, so the old list object is kept in bound,
            // refilled from the fresh query and put back. An adapter built on that object then
            // sees the new rows.
            ArrayList<DownloadNewsDetailsResult> bound = results;
            bound.clear();
            bound.addAll(getData());
            results = bound;
            mAdapter.setLoaded();
            mAdapter.notifyDataSetChanged();
        } else {
            progressDialog.dismiss();
            getData();
            recyclerView.clearOnScrollListeners();
            mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView,this,getActivity());
            recyclerView.setAdapter(mAdapter);
            setAdapter();
        }
    }

    private void setAdapter() {

        // An empty result hides the list entirely.
        if (results.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null entry is appended as a placeholder row at the end of the list.
                results.add(null);
                // Posting defers the insert notice to the next message-loop turn instead of
                // sending it inside the callback that invoked onLoadMore.
                recyclerView.post(new Runnable() {
                    public void run() {
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });

                // After 4000 ms the placeholder is removed and an incremental download starts.
                // isDownload is cleared so the request uses the stored maximum server id rather
                // than "0".
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        results.remove(results.size() - 1);
                        // After removal, size() equals the placeholder's former index: with 10
                        // rows plus the placeholder at 10, the size is 10 afterwards.
                        mAdapter.notifyItemRemoved(results.size());
                        isDownload = false;
                        downloadNews();
                    }
                }, 4000);
            }
        });
    }


    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Cancels a pending load-more runnable so it cannot touch the RecyclerView after the
            // view is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.search);
        // The SearchView sits inside the menu item's action layout, so it is found by id there
        // rather than used as the action view itself.
        searchView = (SearchView) item.getActionView().findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change to the text requeries the database and builds a new adapter filtered by the
        // new text.
        search = newText;
        setDataAdapter();
        return false;
    }

    /**
     * Item clicks are accepted but do nothing.
     */
    @Override
    public void OnClick(int pos,int index) {

    }
}
