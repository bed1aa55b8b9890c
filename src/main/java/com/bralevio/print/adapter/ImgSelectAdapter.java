/*
 * Keeps a grid of picked image paths that always ends with an "add" placeholder until four images
 * are chosen. selectPhone opens the picker and inserts the results before the placeholder,
 * dropping the placeholder once the limit is reached. Delete removes a path and brings the
 * placeholder back. After every change SelectResult.select receives the count of real images.
 * getSelectImgList returns the paths without the placeholder.
 */
package com.bralevio.print.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.printer.R;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

public class ImgSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity mActivity;

    public ImgSelectAdapter(@NonNull Activity activity, @NonNull SelectResult selectResult) {
        super(R.layout.item_img, null);
        // "add" is the placeholder item that shows the add button
        getData().add("add");
        mActivity = activity;
        this.selectResult = selectResult;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView img = baseViewHolder.getView(R.id.imgView);
        ImageView imgBtnDel = baseViewHolder.getView(R.id.imgBtnDel);
        imgBtnDel.setOnClickListener(v -> {
            // Removes the tapped item. If the grid was full and had no placeholder, "add" is
            // appended again, so size minus one is the image count.
            getData().remove(baseViewHolder.getAdapterPosition());
            if (!getData().get(getData().size() - 1).equals("add")) {
                getData().add("add");
            }
            selectResult.select(getData().size() - 1);
            notifyDataSetChanged();
        });
        if (s.equals("add")) {
            imgBtnDel.setVisibility(View.GONE);
            img.setImageResource(R.drawable.tianjia_fankui);
            img.setOnClickListener(v -> {
                selectPhone();
            });
        } else {
            imgBtnDel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(s).into(img);
            img.setOnClickListener(null);
        }
    }

    private SelectResult selectResult;


    public interface SelectResult {
        void select(int pos);
    }

    private void selectPhone() {
        // At most four images, the "add" placeholder excluded
        int size = 4 - (getData().size() - 1);
        RxGalleryFinal.with(getContext())
                .image()
                .multiple()
                .imageLoader(ImageLoaderType.GLIDE)
                .maxSize(size)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    public void onEvent(ImageMultipleResultEvent imageRadioResultEvent) throws Exception {
                        List<MediaBean> list = imageRadioResultEvent.getResult();
                        for (int i = 0; i < list.size(); i++) {
                            // Inserting at size minus one keeps the placeholder last.
                            getData().add(getData().size() - 1, list.get(i).getOriginalPath());
                        }
                        // Filling every free slot removes the placeholder, so size itself is the
                        // count. For example, two images and two picks give four paths and
                        // select(4).
                        if (list.size() == size) {
                            getData().remove(getData().size() - 1);
                            selectResult.select(getData().size());
                        } else {
                            selectResult.select(getData().size() - 1);
                        }


                        notifyDataSetChanged();
                    }
                })
                .openGallery();
    }

    /**
     * Builds a new list, so callers can change it without touching the adapter data.
     */
    public ArrayList<String> getSelectImgList() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (String s : getData()) {
            if (!s.equals("add"))
                stringArrayList.add(s);
        }
        return stringArrayList;
    }
}
