// Stands in for the cross-promotion library's ads grid adapter: each cell is the given layout, whose
// root is an ImageView showing an icon; a tap opens the store page of the matching package.
package com.moreapps.ads.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.promo.ads.lib.AdsLists;

import java.util.ArrayList;

public class AdsAdapter extends BaseAdapter implements View.OnClickListener {
    final Activity activity;
    final int layout;
    final ArrayList<String> icons;
    final ArrayList<String> packages;
    final AppLinkListener listener;

    public AdsAdapter(Activity activity, int layout, ArrayList<String> icons, AppLinkListener listener) {
        this(activity, layout, icons, AdsLists.packages, listener);
    }

    AdsAdapter(Activity activity, int layout, ArrayList<String> icons, ArrayList<String> packages, AppLinkListener listener) {
        this.activity = activity;
        this.layout = layout;
        this.icons = icons;
        this.packages = packages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(layout, parent, false));
        Picasso.with(activity).load(icons.get(position)).into(icon);
        icon.setTag(position);
        icon.setOnClickListener(this);
        return icon;
    }

    /** A cell tap; the cell's tag is its position. */
    @Override
    public void onClick(View cell) {
        listener.openStoreLink("market://details?id=" + packages.get((Integer) cell.getTag()));
    }
}
