/*
 * Runs pull-to-refresh on a RecyclerView list. Each swipe shows the spinner, waits half a second,
 * appends ten random strings through RVListAdapter.addItems and then hides the spinner. The views,
 * the adapter and the listener are all set up in onCreateView, and the refresh callback uses them,
 * so a refresh can only start after the view has been created.
 */
package org.peltevia.app.amodule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.ItemDecorationFactory;

import java.util.ArrayList;
import java.util.Random;

import org.peltevia.app.R;
import org.peltevia.app.amodule.adapter.RVListAdapter;

public class RVListFragment extends Fragment {
    private RecyclerView recyclerView;
    private RVListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshLayout.setRefreshing(true);
            // Posting through the RecyclerView runs the append on the main thread after 500 ms,
            // which the adapter needs because it notifies its views.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.addItems(new ArrayList<String>(){{
                        // Each refresh adds exactly ten rows, so the list grows by ten with every
                        // pull.
                        for(int i=0;i<10;i++)
                            add("aaaaa"+new Random().nextInt());
                    }});
                    refreshLayout.setRefreshing(false);
                }
            }, 500);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rv_list, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeColors(0xffff0000,0xff00ffff, 0xff000000,0xff00ff00);
        recyclerView.addItemDecoration(ItemDecorationFactory.with(getContext()).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RVListAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        return view;
    }
}
