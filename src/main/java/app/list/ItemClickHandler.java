/*
 * A click listener for one list row, tied to a fixed position.
 */
package app.list;

import android.view.View;

import app.core.BaseHost;

/**
 * Click on a row of an ItemAdapter list (guide, language or app): tells the adapter's listener
 * which position was picked. The holder and the list kind (ItemAdapter's TYPE_* or click type)
 * are not kept.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;

    /**
     * holder and type are dropped; only the adapter and the position are kept.
     */
    public ItemClickHandler(ItemAdapter adapter, int position, BaseHost holder, int type) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position given at construction is reported, and the listener is fetched at click
        // time, so one set after binding is still used.
        adapter.getListener().onItemSelected(position);
    }
}
