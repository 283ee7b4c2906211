package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One binder per view type: it creates holders and fills them with an item.
 */
public interface ItemViewBinder {
	RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup);

	void bind2(RecyclerView.ViewHolder viewHolder, InputSample data);
}
