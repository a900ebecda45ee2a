/*
 * Turns a list of TutorialPage items into pager pages. onCreateViewHolder inflates one page view
 * and wraps it in a PageHolder, and onBindViewHolder fills that holder's image, title and text for
 * a position. The list is kept by reference, not copied, so a change to it reaches the pager only
 * after the adapter is notified.
 */
package adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.tutorial.TutorialActivity;

import java.util.ArrayList;

import model.TutorialPage;

/**
 * Pages of the tutorial pager: each shows its background image from assets/guide/, its title and
 * its text.
 */
public final class TutorialPagerAdapter extends RecyclerView.Adapter<TutorialPagerAdapter.PageHolder> {
    public final TutorialActivity activity;
    public final ArrayList<TutorialPage> pages;

    public TutorialPagerAdapter(TutorialActivity activity, ArrayList<TutorialPage> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item itself; the parent is still
        // passed so that the item's XML layout params are kept.
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorial, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        TutorialPage page = pages.get(position);
        holder.title.setText(page.title);
        holder.content.setText(page.content);
        // The asset path is built by appending assetName, so "step1.png" is read from
        // assets/guide/step1.png. Because Glide is tied to the activity, the request is dropped
        // when the activity is destroyed, and a reused holder's earlier load is replaced.
        Glide.with(activity).load(Uri.parse("file:///android_asset/guide/" + page.assetName)).into(holder.image);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView content;

        /**
         * Each view is found once per holder, so binding, which runs on every scroll, does no
         * lookups.
         */
        public PageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.mImgBackground);
            title = view.findViewById(R.id.mTvTitle);
            content = view.findViewById(R.id.mTvContent);
        }
    }
}
