/*
 * Supplies list rows from two parallel lists, titles and drawable resource ids; the row count
 * comes from titles, so imageIds must have at least as many entries. Rows are built as
 * ChalisaViewHolder, which reaches the hosting screen through the static bridge; nothing in this
 * class assigns bridge. Each bind decodes the resource again and draws it into a new bitmap sized
 * from the item image dimensions.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbeza.chalisasangrah.MA;
import com.dalbeza.chalisasangrah.R;

import java.util.ArrayList;

import callbacks.CallbackHolder;

// ---------------------------------------------------------------------------
// RecyclerView Adapter for the list of titles and images.
// Each image is drawn scaled to the item's image size.
// ---------------------------------------------------------------------------

public final class ChalisaAdapter extends RecyclerView.Adapter {
    /**
     * Static, so it is shared by every adapter instance and read by ChalisaViewHolder at click
     * time.
     */
    public static CallbackHolder bridge;
    /**
     * Holds Integer drawable resource ids at the same positions as titles. The list is a raw type,
     * so each element is cast when it is used.
     */
    public ArrayList imageIds;
    public ArrayList titles;
    public Context context;

    @Override
    public final int getItemCount() {
        return titles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChalisaViewHolder viewHolder = (ChalisaViewHolder) holder;
        Context ctx = context;
        Bitmap original = BitmapFactory.decodeResource(
                ctx.getResources(),
                ((Integer) imageIds.get(position)).intValue()
        );
        float imgWidth = ctx.getResources().getDimension(R.dimen.ad_image_width);
        float imgHeight = ctx.getResources().getDimension(R.dimen.ad_image_height);
        // The pixel dimensions are truncated, so 120.7 px becomes 120.
        int width = (int) imgWidth;
        int height = (int) imgHeight;
        boolean isPortrait = MA.isPortrait;
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Matrix matrix = new Matrix();
        // X and Y are scaled separately, so the image fills the box without keeping its aspect
        // ratio. A 400x200 drawable drawn into 100x100 gets factors 0.25 and 0.5.
        matrix.setScale(width / (float) original.getWidth(), height / (float) original.getHeight());
        canvas.drawBitmap(original, matrix, new Paint());
        viewHolder.image.setImageBitmap(scaledBitmap);
        viewHolder.title.setText((CharSequence) titles.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent
        // still supplies the layout params.
        return new ChalisaViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chalisa, parent, false)
        );
    }
}
