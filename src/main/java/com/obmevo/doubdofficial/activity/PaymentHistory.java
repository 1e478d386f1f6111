/*
 * Shows two tabs of payment records, each backed by a fragment that fetches its list from the
 * server when its view is created. onCreate fills a PaymentPagerAdapter with the two fragments and
 * their tab titles, sets it on the ViewPager, and links the SlidingTabLayout to that pager. Each
 * fragment builds a GET request from an endpoint plus the session query string. It hands the
 * response to a listener that receives the fragment and the views it needs.
 */
package com.obmevo.doubdofficial.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import app.callbacks.activity.ErrorLogListener;
import app.callbacks.activity.PaymentHistoryErrorListener;
import app.callbacks.activity.PaymentHistoryListListener;
import app.callbacks.activity.PaymentHistoryResponseListener;
import app.model.Contact;
import app.ui.adapters.PaymentHistoryAdapter;
import app.session.RequestQueueManager;
import app.session.SessionManager;
import app.ui.common.ActionBarHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.obmevo.doubdofficial.R;

import java.util.ArrayList;
import java.util.List;

import util.UrlBuilder;

public class PaymentHistory extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);

        ViewPager vp = findViewById(R.id.vp);
        // Fragments and titles are added in pairs so one position indexes both lists; the first
        // pair is page 0, "Your History", and the second is page 1.
        PaymentPagerAdapter pagerAdapter = new PaymentPagerAdapter(getSupportFragmentManager());

        HistoryFragment historyFragment = new HistoryFragment();
        pagerAdapter.fragments.add(historyFragment);
        pagerAdapter.titles.add("Your History");

        PaidHistoryFragment paidHistoryFragment = new PaidHistoryFragment();
        pagerAdapter.fragments.add(paidHistoryFragment);
        pagerAdapter.titles.add("Recent Paid");

        // Both pages are in the adapter before it is set on the pager and before the tabs are
        // linked to it.
        vp.setAdapter(pagerAdapter);

        SlidingTabLayout stl = findViewById(R.id.stl);
        stl.setViewPager(vp);

        new ActionBarHelper(this, "Payment Transactions");

    }

    /**
     * Holds pages in two parallel lists. getCount follows fragments only, so a fragment added
     * without a title would make getPageTitle throw IndexOutOfBoundsException for that position.
     */
    public static class PaymentPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public PaymentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        // number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    public static class HistoryFragment extends Fragment {

        public RecyclerView recyclerView;
        public ArrayList<Contact> historyList;
        public PaymentHistoryAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Runs each time the fragment's view is created, so every recreation starts a fresh
            // list and sends a new request.
            View historyView = inflater.inflate(R.layout.layout_recyclerview, container, false);
            Log.d("8080", "onCreateView: HistoryFragment");
            recyclerView = historyView.findViewById(R.id.recycleview);
            TextView emptyText = historyView.findViewById(R.id.empty_text);
            AVLoadingIndicatorView loading = historyView.findViewById(R.id.progress);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            historyList = new ArrayList<>();
            // The user's session parameters come from SessionManager and are appended right after
            // the endpoint path.
            StringBuilder url = UrlBuilder.builder("https://backend.example/wt/v1/history/user-history.php");
            url.append(SessionManager.getInstance(getContext()).buildQueryString());

            // Method 0 is Volley's GET. Success goes to PaymentHistoryResponseListener along with
            // the empty-state text and loading indicator, and errors go to
            // PaymentHistoryErrorListener.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(0, url.toString(), null, new PaymentHistoryResponseListener(this, emptyText, loading), new PaymentHistoryErrorListener(this));
            RequestQueueManager.getInstance(getContext()).addToQueue(jsonRequest);

            return historyView;
        }

    }

    public static class PaidHistoryFragment extends Fragment {
        public RecyclerView recyclerView;
        public ArrayList<Contact> paidList;
        public PaymentHistoryAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View paidHistoryView = inflater.inflate(R.layout.layout_recyclerview, container, false);
            Log.d("8080", "onCreateView: PaidHistoryFragment");
            recyclerView = paidHistoryView.findViewById(R.id.recycleview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            AVLoadingIndicatorView loading = paidHistoryView.findViewById(R.id.progress);
            paidList = new ArrayList<>();

            // Same pattern as HistoryFragment but against the paid-history endpoint. There is no
            // empty-state text here, and errors go to the shared ErrorLogListener instance.
            StringBuilder url = UrlBuilder.builder("https://backend.example/wt/v1/history/history-paid.php");
            url.append(SessionManager.getInstance(getContext()).buildQueryString());

            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url.toString(), null, new PaymentHistoryListListener(this, loading), ErrorLogListener.INSTANCE);
            RequestQueueManager.getInstance(getContext()).addToQueue(jsonRequest);

            return paidHistoryView;
        }

    }

}
