/*
 * Binds a list of LanguageItem rows to a RecyclerView, showing each flag and name and coloring the
 * row by its selected flag. Tapping a row passes that item's code to the onPick function, which
 * decides what happens next.
 */
package language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetro.castscreenmirroring.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists the languages with their flags, the chosen one highlighted. A tap hands the row's code to
 * onPick.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final Context context;
    public final ArrayList<LanguageItem> items;
    public final Function1<String, Unit> onPick;
    public String selectedLanguage;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> items, Function1<String, Unit> onPick) {
        this.context = context;
        this.items = items;
        this.onPick = onPick;
    }

    public void setSelectedLanguage(String code) {
        this.selectedLanguage = code;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.flag.setImageResource(item.flagRes);
        holder.name.setText(item.name);
        // The highlight follows each item's own selected flag, so changing the choice means
        // updating the items and rebinding the rows.
        holder.itemView.setSelected(item.selected);
        // Both branches set a color, so a recycled row that last showed the chosen language turns
        // white again.
        holder.itemView.setBackgroundColor(context.getResources().getColor(item.selected ? R.color.language_selected : R.color.white));
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row reports the code it now shows.
        holder.itemView.setOnClickListener(v -> onPick.invoke(item.code));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.flag);
            name = view.findViewById(R.id.name);
        }
    }
}
