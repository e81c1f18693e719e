/*
 * Lists catalog entries in a RecyclerView. Two string arrays from resources, titles and links, are
 * normalized with InputUtils and paired by index into KeyValue objects. CatalogAdapter shows each
 * key as a row title and opens the value when the row is tapped. Divider spacing is scaled by
 * ScreenMetrics.density, which MainActivity sets when it starts.
 */
package com.welvito.hydraulic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.welvito.hydraulic.catalog.CatalogAdapter;
import com.welvito.hydraulic.model.KeyValue;
import com.welvito.hydraulic.util.ActionBarHelper;
import com.welvito.hydraulic.util.InputUtils;
import com.welvito.hydraulic.util.ResultLauncher;
import com.welvito.hydraulic.util.ScreenMetrics;
import com.welvito.hydraulic.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CatalogActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    public List items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        toolbar = findViewById(R.id.toolbar_app);
        setSupportActionBar(toolbar);
        ActionBarHelper.actionBar = getSupportActionBar();
        ActionBarHelper.setupActionBar(CatalogActivity.this, R.drawable.img_actionbar_logo, R.string.action_catalog);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.RecyclerView_catalog);
        // Converts 4 density-independent pixels to physical pixels and truncates the result; at
        // density 2.625 this gives (int) 10.5, which is 10.
        int h_divider = (int) (4 * ScreenMetrics.density);
        int v_divider = (int) (4 * ScreenMetrics.density);
        // Lets the list skip re-measuring itself when item contents change, which is valid because
        // the list size does not change after onCreate.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(CatalogActivity.this, 0, v_divider, 0, h_divider));

        items = new ArrayList<>();
        String[] titles = InputUtils.normalizeAll(getResources().getStringArray(R.array.catalogTitles));
        String[] links = InputUtils.normalizeAll(getResources().getStringArray(R.array.catalogLinks));

        // Pairs entries by index over the titles length, so links needs at least as many entries
        // as titles. Extra links are ignored, and a shorter links array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            KeyValue entry = new KeyValue();
            entry.setKey(titles[i]);
            entry.setValue(links[i]);
            items.add(entry);
        }

        // CatalogAdapter stores this same list object, so it sees later changes to items once it
        // is notified.
        adapter = new CatalogAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ResultLauncher.goBack(this, 0, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
