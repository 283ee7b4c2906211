package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One binder per view type: it creates holders and fills them with an item.
 */
public interface ItemViewBinder {
	RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup);

	/**
	 * Binders override one of bind, bind2 or bindItem; each form hands on to the next.
	 */
	default void bind(RecyclerView.ViewHolder viewHolder, ViewTypeProvider data) {
		bind2(viewHolder, data);
	}

	default void bind2(RecyclerView.ViewHolder viewHolder, ViewTypeProvider data) {
		bindItem(viewHolder, data);
	}

	default void bindItem(RecyclerView.ViewHolder viewHolder, ViewTypeProvider data) {
	}
}
