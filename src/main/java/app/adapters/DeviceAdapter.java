/*
 * Binds a list of found TVs to a RecyclerView, one row per DeviceItem, with its name in tv_name.
 * The list is held by reference and the adapter never notifies itself, so whoever adds devices
 * must call a notify method before the rows appear.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetro.castscreenmirroring.R;

import java.util.ArrayList;

import app.models.DeviceItem;

/**
 * The search list: one row per TV found, showing its name.
 */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    public final Context context;
    public final ArrayList<DeviceItem> devices;

    public DeviceAdapter(Context context, ArrayList<DeviceItem> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(devices.get(position).name);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        Holder(View view) {
            super(view);
            // The lookup runs once per holder and is reused each time the row is rebound.
            name = view.findViewById(R.id.tv_name);
        }
    }
}
