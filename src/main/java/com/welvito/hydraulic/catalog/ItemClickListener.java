/*
 * Opens the tapped catalog entry's value as a URL through ResultLauncher.openUrl, using the
 * adapter's context. The entry is fixed when the row is bound.
 */
package com.welvito.hydraulic.catalog;

import android.view.View;

import com.welvito.hydraulic.model.KeyValue;
import com.welvito.hydraulic.util.ResultLauncher;

class ItemClickListener implements View.OnClickListener {

    final CatalogAdapter adapter;
    final KeyValue item;

    ItemClickListener(CatalogAdapter catalogAdapter, KeyValue keyValue) {
        adapter = catalogAdapter;
        item = keyValue;
    }

    @Override
    public void onClick(View view) {
        ResultLauncher.openUrl(adapter.context, item.getValue());
    }

}
