/*
 * Shows category headers and app entries together in one grid. The owner fills items and the
 * GridLayoutManager, then calls refresh so that headers span a whole row. View type 0 or 1 picks
 * the header or app layout, and binding writes either the category title or the app's package name
 * into the same tv_name text view.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetro.castscreenmirroring.R;

import java.util.ArrayList;

import models.AppItem;
import models.CategoryItem;
import models.ListItem;

/**
 * The Fire TV apps grid: category headers take a whole row, apps one cell each.
 */
public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
    public final ArrayList<ListItem> items;
    public final GridLayoutManager layoutManager;
    public final int spanCount;

    public AppsAdapter(ArrayList<ListItem> items, GridLayoutManager layoutManager, int spanCount) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
    }

    /** Lays the rows out again: headers span the grid. */
    public final void refresh() {
        // The lookup reads items at layout time, so later list changes are seen. With spanCount 3
        // and items header, app, app, app, app: the header fills row one, three apps fill row two,
        // and the last app sits alone in row three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position) instanceof CategoryItem ? spanCount : 1;
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof CategoryItem ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_category : R.layout.item_app;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ListItem item = items.get(position);
        // Anything that is not a CategoryItem is cast to AppItem, so the list must hold only those
        // two kinds.
        holder.text.setText(item instanceof CategoryItem ? ((CategoryItem) item).title : ((AppItem) item).packageName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_name);
        }
    }
}
