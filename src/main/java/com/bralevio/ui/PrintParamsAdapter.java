/*
 * Feeds a RecyclerView with one text row per option, each held as a name, an availability flag and
 * an optional reason. Unavailable rows are drawn dimmed and answer taps with a toast instead of
 * calling the listener. Available rows report their current adapter position to the single
 * OnItemClickListener. The model list is copied at construction and not changed afterwards.
 */
package com.bralevio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.printsupport.R;

import java.util.ArrayList;
import java.util.List;

public class PrintParamsAdapter extends RecyclerView.Adapter<PrintParamsAdapter.ParamHolder> {

    /**
     * Immutable row model; the one-argument constructor marks the option available with no reason.
     */
    public static final class ParamOptionUiModel {
        @NonNull
        public final String name;
        public final boolean isAvailable;
        @Nullable
        public final String unavailableReason;

        public ParamOptionUiModel(@NonNull String name) {
            this(name, true, null);
        }

        public ParamOptionUiModel(@NonNull String name, boolean isAvailable, @Nullable String unavailableReason) {
            this.name = name;
            this.isAvailable = isAvailable;
            this.unavailableReason = unavailableReason;
        }
    }

    private final List<ParamOptionUiModel> models = new ArrayList<>();
    @Nullable
    private OnItemClickListener itemClickListener;

    public PrintParamsAdapter(@NonNull List<String> params) {
        for (String param : params) {
            models.add(new ParamOptionUiModel(param));
        }
    }

    /**
     * The boolean only tells this overload apart from the List<String> constructor, since both
     * list parameters erase to the same type.
     */
    public PrintParamsAdapter(@NonNull List<ParamOptionUiModel> models, boolean withUiModels) {
        this.models.addAll(models);
    }

    @Override
    public void onBindViewHolder(@NonNull ParamHolder holder, int position) {
        ParamOptionUiModel param = models.get(position);
        holder.tvParams.setText(param.name);
        // An alpha of 0.4 marks an unavailable option; its taps still reach the click handler
        // below, which shows the reason instead.
        holder.tvParams.setAlpha(param.isAvailable ? 1f : 0.4f);
        holder.itemView.setOnClickListener(v -> {
            // Position is read at click time rather than captured at bind, so it stays right after
            // items move; NO_POSITION means the row is no longer bound and the tap is dropped.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            if (!param.isAvailable) {
                // Falls back to the generic conflict string when no reason was given.
                String reason = param.unavailableReason == null
                        ? v.getContext().getString(R.string.printsupport_param_conflict)
                        : param.unavailableReason;
                Toast.makeText(v.getContext(), reason, Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a listener, taps on available rows do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapterPosition);
            }
        });
    }

    @NonNull
    @Override
    public ParamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(com.bralevio.demo.R.layout.printsupport_item_params, parent, false);
        return new ParamHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public static class ParamHolder extends RecyclerView.ViewHolder {

        final TextView tvParams;

        public ParamHolder(@NonNull View itemView) {
            super(itemView);
            tvParams = itemView.findViewById(com.bralevio.demo.R.id.tvParams);
        }
    }
}
