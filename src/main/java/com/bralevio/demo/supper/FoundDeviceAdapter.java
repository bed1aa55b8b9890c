/*
 * Lists discovered printers in a RecyclerView, one row per device id, showing the name with an
 * online marker and the endpoints one per line. add and refresh replace a row with the same id in
 * place instead of duplicating it. The selection is kept as a device id and resolved to the
 * current device when read, so it follows replacements and is dropped on removal or clear. Row
 * clicks reach the item click listener only while the adapter is enabled.
 */
package com.bralevio.demo.supper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.demo.R;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;

import java.util.ArrayList;
import java.util.List;

public class FoundDeviceAdapter extends RecyclerView.Adapter<FoundDeviceAdapter.DeviceHolder> {

    /** 列表项点击回调。 **/
    public interface OnItemClickListener {
        void onItemClick(PrinterDevice device);
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(@Nullable PrinterDevice selected);
    }

    public static class DeviceHolder extends RecyclerView.ViewHolder {

        final TextView tvName;
        final TextView tvInfo;

        public DeviceHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvInfo = itemView.findViewById(R.id.tv_device_info);
        }
    }


    /**
     * When false, a click only shows a toast; rows are not rebound, because the flag is read
     * inside the click handler at click time.
     */
    private boolean enable = true;
    /**
     * Display order; indices here are the adapter positions used in every notify call, and add
     * keeps ids unique.
     */
    private final List<PrinterDevice> devices = new ArrayList<>();

    /**
     * An id rather than an index, so inserts or removals above the selected row don't shift the
     * selection; getSelected maps it back through indexOf.
     */
    @Nullable
    private String selectedKey;

    @Nullable
    private OnItemClickListener itemClickListener;

    @Nullable
    private OnSelectionChangeListener selectionListener;

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.printsupport_item_found_device, parent, false);
        return new DeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        final PrinterDevice device = devices.get(position);

        // A null name shows the unknown-printer text with no marker; otherwise a check mark is
        // appended when online and an hourglass when not.
        final String myDeviceName = device.getName() == null ?
                holder.tvName.getContext().getString(R.string.printsupport_unknown_printer)
                : device.getName() + (device.isOnline() ? "\u2705" : "\u231b\ufe0f");

        holder.tvName.setText(myDeviceName);

        holder.tvInfo.setText(deviceInfo(device));

        holder.itemView.setOnClickListener(view -> {
            if (!enable){
                Toast.makeText(holder.tvName.getContext(),
                        holder.tvName.getContext().getString(R.string.printsupport_switch_printer_not_allowed_printing)
                        , Toast.LENGTH_SHORT).show();
            }else {
                // Re-read at click time because the bound position goes stale after rows above are
                // inserted or removed; NO_POSITION means the row is being removed, so the click is
                // dropped.
                final int clickedPosition = holder.getBindingAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(devices.get(clickedPosition));
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public int size(){
        return devices.size();
    }

    /**
     * Joins endpoint strings with newlines, so two endpoints give two lines with no trailing
     * newline, and a device with no endpoints gives an empty string.
     */
    private static String deviceInfo(PrinterDevice device) {
        StringBuilder builder = new StringBuilder();
        for(Endpoint ep : device.getEndpoints()) {
            if(builder.length() > 0)
                builder.append("\n");

            builder.append(ep);
        }

        return builder.toString();
    }

    /**
     * Linear search by id; a null key or an unknown id gives -1, which every caller treats as
     * absent.
     */
    private int indexOf(@Nullable String deviceKey) {
        if (deviceKey == null) {
            return -1;
        }
        for (int i = 0; i < devices.size(); i++) {
            if (deviceKey.equals(devices.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelected());
        }
    }

    /**
     * Upsert by id: a known id keeps its row position and only that row is rebound; a new id is
     * appended.
     */
    public void add(PrinterDevice data){
        final int existing = indexOf(data.getId());;
        if (existing >= 0) {
            devices.set(existing, data);
            notifyItemChanged(existing);
        }else{
            devices.add(data);
            notifyItemInserted(devices.size() - 1);
        }
    }

    public void clear() {
        devices.clear();
        selectedKey = null;
        notifyDataSetChanged();
        // Sent even when nothing was selected, so the listener always sees a null selection after
        // a clear.
        notifySelectionChanged();
    }

    public void remove(PrinterDevice data){
        // An unlisted id, including a null one, returns before the selection check dereferences
        // it.
        final int idx = indexOf(data.getId());
        if(idx < 0)
            return;

        devices.remove(idx);
        notifyItemRemoved(idx);
        if (data.getId().equals(selectedKey)) {
            selectedKey = null;
            notifySelectionChanged();
        }
    }

    /**
     * Like add but never inserts, so an update for an id not in the list is ignored.
     */
    public void refresh(PrinterDevice data) {
        int existing = indexOf(data.getId());
        if (existing >= 0) {
            devices.set(existing, data);
            notifyItemChanged(existing);
        }
    }

    @Nullable
    public PrinterDevice getSelected() {
        final int selected = indexOf(selectedKey);
        return selected < 0 ? null : devices.get(selected);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enable = enabled;
    }

    /**
     * Rebinds every row but does not call the selection listener; getSelected stays null until a
     * device with this id is in the list.
     */
    public void setSelectedKey(@Nullable String key) {
        this.selectedKey = key;
        notifyDataSetChanged();
    }

}
