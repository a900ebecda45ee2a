package app.list;

import android.view.View;

import app.core.BaseHost;

/**
 * Click on a row of an ItemAdapter list (guide, language or app): tells the adapter's listener
 * which position was picked. type is the list kind (ItemAdapter's TYPE_* or click type).
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final BaseHost holder;
    public final int type;

    public ItemClickHandler(ItemAdapter adapter, int position, BaseHost holder, int type) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        adapter.getListener().onItemSelected(position);
    }
}
