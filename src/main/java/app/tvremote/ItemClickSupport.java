/*
 * Makes each row of a RecyclerView clickable and reports the row's adapter position to one
 * listener. Attaching rows get a shared click handler, and the listener is read only when a tap
 * happens, so it can be set or changed after addTo.
 */
package app.tvremote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView's rows with the row's adapter position.
 */
public final class ItemClickSupport {
    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) when the tapped row has no
                // adapter position, for example during a layout change.
                onItemClickListener.onItemClick(recyclerView.getChildAdapterPosition(v), v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Each attached row gets the shared handler, which replaces any click listener the
                // row had. Detaching rows keep the handler.
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }
}
