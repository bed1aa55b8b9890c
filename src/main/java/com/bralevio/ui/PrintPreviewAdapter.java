/*
 * Shows print page previews in a RecyclerView. Each row loads the page's preview through Glide and
 * labels it with its page number; a printed page is faded and gets an optional mask and tag.
 * submit replaces the whole list and the grayscale choice together and redraws everything, while
 * setData swaps one page in place. A tap passes the whole backing list and the row's position to
 * the ItemOnClickListener.
 */
package com.bralevio.ui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralevio.demo.R;

import java.util.ArrayList;
import java.util.List;

public class PrintPreviewAdapter extends RecyclerView.Adapter<PrintPreviewAdapter.PreviewHolder> {

    /**
     * Built once and shared by all rows; a saturation of 0 maps every color to its gray.
     */
    private static final ColorMatrixColorFilter GRAYSCALE_FILTER = createGrayscaleFilter();

    public interface ItemOnClickListener {
        void onClick(List<PrintParamPage> pages, int position);
    }

    private final List<PrintParamPage> list = new ArrayList<>();
    private ItemOnClickListener itemOnClickListener = null;
    private boolean grayscale = false;

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.printsupport_item_print_preview, parent, false);
        return new PreviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
        final PrintParamPage entity = list.get(position);
        // When loading fails, the bgColor resource is drawn in place of the preview.
        Glide.with(holder.imgPreview)
                .load(entity.getPreview())
                .error(R.color.bgColor)
                .into(holder.imgPreview);
        // Set on every bind, null included, so a recycled view never keeps the filter from an
        // earlier grayscale state.
        holder.imgPreview.setColorFilter(grayscale ? GRAYSCALE_FILTER : null);
        holder.tvPageNum.setText(entity.getPageNum() + "");
        // The spacer is hidden only on the first row, which leaves a gap between later rows.
        holder.space.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        boolean printed = entity.isPrinted();
        // These views may be absent from the inflated layout, in which case findViewById left them
        // null.
        if (holder.viewPrintedMask != null) {
            holder.viewPrintedMask.setVisibility(printed ? View.VISIBLE : View.GONE);
        }
        if (holder.tvPrintedTag != null) {
            holder.tvPrintedTag.setVisibility(printed ? View.VISIBLE : View.GONE);
        }
        // Printed pages are also faded to 35% opacity on top of the mask.
        holder.imgPreview.setAlpha(printed ? 0.35f : 1f);
        holder.itemView.setOnClickListener(v -> {
            if (itemOnClickListener != null) {
                // Hands over the live list and the position captured at bind time, so the receiver
                // sees later submit and setData changes.
                itemOnClickListener.onClick(list, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(int index, PrintParamPage entity) {
        // Out-of-range indexes are ignored; for example, index 5 on a five-page list does nothing.
        if (list.size() > index) {
            list.set(index, entity);
            notifyItemChanged(index);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        this.itemOnClickListener = listener;
    }

    public void submit(@NonNull List<PrintParamPage> data, boolean grayscale) {
        this.list.clear();
        this.list.addAll(data);
        this.grayscale = grayscale;
        notifyDataSetChanged();
    }

    private static ColorMatrixColorFilter createGrayscaleFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    public static class PreviewHolder extends RecyclerView.ViewHolder {

        final View space;
        final ImageView imgPreview;
        final TextView tvPageNum;
        final View viewPrintedMask;
        final TextView tvPrintedTag;

        public PreviewHolder(@NonNull View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.space);
            imgPreview = itemView.findViewById(R.id.imgPreview);
            tvPageNum = itemView.findViewById(R.id.tvPageNum);
            viewPrintedMask = itemView.findViewById(R.id.viewPrintedMask);
            tvPrintedTag = itemView.findViewById(R.id.tvPrintedTag);
        }
    }
}
