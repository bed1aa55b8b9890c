/*
 * RecyclerView adapter over a list of image paths with two view types. The last position uses the
 * add-photo layout (type 1) and every earlier position uses the image layout (type 0). All taps
 * only show toasts.
 */
package com.bralevio.print.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> mList;
    private LayoutInflater from;

    public PhotoAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
        this.from = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so getItemViewType and onBindViewHolder are not
        // reached.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    // The last position uses the "add photo" layout
    @Override
    public int getItemViewType(int position) {
        // Only the last position matches. With three paths, positions 0 and 1 show images and
        // position 2 shows the add button, so the last path is never drawn as an image.
        if (mList != null && position >= mList.size() - 1) {
            return 1;

        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The path is read for every position, including the add row, where it goes unused.
        final String path = mList.get(position);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            Glide.with(context).load(path).into(viewHolder.img_photo);
            viewHolder.img_photo.setOnClickListener(v -> ToastUtil.showToast("编辑图片"));
            viewHolder.img_del.setOnClickListener(v -> ToastUtil.showToast("编辑图片"));

        } else if (holder instanceof AddViewHolder) {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.imgAdd.setOnClickListener(v -> ToastUtil.showToast("添加图片"));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Type 1 comes only from the last position in getItemViewType.
        if (viewType == 1) {
            View view = from.inflate(R.layout.layout_add_photo, parent, false);
            viewHolder = new AddViewHolder(view);
        } else {
            View view = from.inflate(R.layout.layout_image, parent, false);
            viewHolder = new ImageViewHolder(view);
        }


        return viewHolder;
    }

    /**
     * Holds the photo view and its delete button from layout_image.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_photo, img_del;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            img_photo = itemView.findViewById(R.id.img_photo);
            img_del = itemView.findViewById(R.id.img_del);
        }
    }

    /**
     * Holds the add button from layout_add_photo.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgAdd;

        public AddViewHolder(@NonNull View view) {
            super(view);
            imgAdd = view.findViewById(R.id.imgAdd);
        }
    }
}
