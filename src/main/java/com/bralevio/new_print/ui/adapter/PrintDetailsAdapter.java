/*
 * Supplies banner pages for a list of image strings. Each page is built in code as a centred
 * container holding one shadowed, rounded image view. Binding loads the string into that view with
 * Glide, using the same 4dp corner radius as the view's background.
 */
package com.bralevio.new_print.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

public class PrintDetailsAdapter extends BannerAdapter<String, PrintDetailsAdapter.ImageHolder> {

    public PrintDetailsAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // Position and size are unused, so each page depends only on its string.
        Glide.with(holder.itemView)
                .load(data)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(LazyUtils.dp2px(holder.itemView.getContext(), 4))))
                .into(holder.image);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = new LinearLayout(parent.getContext());
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A 25dp margin on every side insets the card from the banner edges.
        int space = LazyUtils.dp2px(parent.getContext(), 25);
        layoutParams.setMargins(space, space, space, space);
        linearLayout.setLayoutParams(layoutParams);

        ShapeImageView imageView = new ShapeImageView(parent.getContext());
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With match-parent width and wrap-content height, adjustViewBounds lets the height follow
        // the loaded image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        int left = LazyUtils.dp2px(parent.getContext(), 3.0f);
        // The 3dp padding matches the 3dp shadow size, which keeps the image inside the area where
        // the shadow is drawn so the shadow stays visible around it.
        imageView.setPadding(left, left, left, left);
        // The white fill, the shadow offset 2dp downward and the 4dp corners are drawn as the
        // view's background, not over the image.
        imageView.getShapeDrawableBuilder()
                .setShadowSize(LazyUtils.dp2px(parent.getContext(), 3.0f))
                .setShadowOffsetY(LazyUtils.dp2px(parent.getContext(), 2.0f))
                .setShadowColor(Color.parseColor("#4D000000"))
                .setSolidColor(Color.parseColor("#ffffff"))
                .setRadius(LazyUtils.dp2px(parent.getContext(), 4f))
                .intoBackground();
        linearLayout.addView(imageView);
        return new ImageHolder(linearLayout);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ShapeImageView image;

        public ImageHolder(LinearLayout linearLayout) {
            super(linearLayout);
            // Relies on the image view being the container's first child, as added in
            // onCreateHolder.
            this.image = (ShapeImageView) linearLayout.getChildAt(0);
        }
    }
}
