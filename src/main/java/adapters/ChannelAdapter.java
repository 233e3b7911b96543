/*
 * Lists Roku channels in a grid and labels each row with its channel id. When DeviceManager holds
 * a device, Glide fetches the icon from that TV's control port, showing ic_channel until the image
 * loads, so the icons depend on whichever device is current.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelbetro.castscreenmirroring.R;

import java.util.ArrayList;

import app.tvremote.DeviceManager;
import models.StoreApp;

/**
 * The Roku channels grid: each channel's icon, as the TV serves it, and its id.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
    public final Context context;
    public final ArrayList<StoreApp> channels;

    public ChannelAdapter(Context context, ArrayList<StoreApp> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String id = channels.get(position).id;
        holder.name.setText(id);
        if (DeviceManager.getInstance().device != null) {
            // The URL is built from the device's IP, port 8060 and the path /query/icon/ followed
            // by the id; for id 12 the path ends in /query/icon/12.
            String icon = "http://" + DeviceManager.getInstance().device.getIpAddress() + ":8060/query/icon/" + id;
            Glide.with(context).load(icon).placeholder(R.drawable.ic_channel).into(holder.icon);
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.image);
            name = view.findViewById(R.id.tv_name);
        }
    }
}
