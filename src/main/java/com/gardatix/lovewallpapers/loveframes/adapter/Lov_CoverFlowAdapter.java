/*
 * Supplies one ImageView per GameEntity_Love to an AdapterView, showing that entry's imageResId.
 * The host calls setData with its list before attaching the adapter; the wallpaper grid is one
 * such host.
 */
package com.gardatix.lovewallpapers.loveframes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardatix.lovewallpapers.R;
import com.gardatix.lovewallpapers.loveframes.GameEntity_Love;

import java.util.ArrayList;

/**
 * Adapter over GameEntity_Love items, each shown as an ImageView of its imageResId.
 */
public class Lov_CoverFlowAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty, so getCount is 0 until setData runs.
     */
    private ArrayList<GameEntity_Love> mData = new ArrayList<>(0);

    public Lov_CoverFlowAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<GameEntity_Love> data) {
        // Keeps the caller's list itself rather than a copy, so the adapter reads whatever that
        // list holds when asked.
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int pos) {
        return mData.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled view is reused and only its image is replaced. Otherwise the item layout is
        // inflated, and its root must be an ImageView for the cast to hold.
        if (imageView == null) {
            imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.love_item_coverflow, parent, false);
        }
        imageView.setImageResource(mData.get(position).imageResId);
        return imageView;
    }
}
