/*
 * Feeds a list of Melody records to a grid, one cell per record, showing its name, pack text and
 * an image read from a file path. Cells are recycled: a new cell is inflated only when the grid
 * supplies none, and its three child views are cached in a ViewHolder stored as the view's tag, so
 * later binds skip the lookups. The list is kept as passed, not copied, and every count, item and
 * cell reads from it.
 */
package com.sydero.astromusicplus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydero.astromusicplus.database.Melody;

import java.io.File;
import java.util.List;

public class GridOpenAdapter extends BaseAdapter {

    private Context context;
    private List<Melody> melodyList;

    public GridOpenAdapter(Context context, List<Melody> melodyList) {
        this.context = context;
        this.melodyList = melodyList;
    }

    @Override
    public int getCount() {
        return melodyList.size();
    }

    @Override
    public Melody getItem(int index) {
        return melodyList.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay attached to a melody if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.grid_item_melody, null);

            // configure view holder
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.melody_text);
            holder.icon = convertView.findViewById(R.id.melody_preview);
            holder.packText = convertView.findViewById(R.id.soundpack_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // set data
        holder.text.setText(melodyList.get(position).getName());
        holder.packText.setText(melodyList.get(position).getMelodyPack());

        // The whole image file is decoded on every bind, on the calling thread; the else branch
        // clears the image so a recycled cell does not keep the previous melody's picture.
        File file = new File(melodyList.get(position).getImagePath());
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            holder.icon.setImageBitmap(bitmap);
        } else {
            holder.icon.setImageBitmap(null);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView text;
        ImageView icon;
        TextView packText;
    }
}
