/*
 * Shows image links as grid cells, at most maxCount of them, the last being an "add" cell while
 * room remains. It keeps no data beyond the list given to setImageList and forwards every tap to
 * the CallbackListener: add from the add cell, item and delete from an image cell. The owner
 * changes its list in response and calls setImageList again to redraw.
 */
package com.obtenor.android.user.ordercomment.nine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of up to maxCount images: one cell per image (tap to view, corner button to delete)
 * plus a trailing "add" cell while fewer than maxCount are shown. The owner keeps the list and
 * hands it in again with setImageList after each change.
 */
public class SelectPlotAdapter extends RecyclerView.Adapter<SelectPlotAdapter.Holder> {

    /**
     * add asks the owner for more images; delete and item pass the tapped index into the current
     * list, and item also passes the whole list.
     */
    public interface CallbackListener {
        void add();

        void delete(int position);

        void item(int position, List<String> mList);
    }

    private final Context context;
    private final int maxCount;
    private ArrayList<String> imageList = new ArrayList<>();
    private CallbackListener listener;

    public SelectPlotAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setImageList(List<String> list) {
        // An ArrayList is kept as the very same instance, so later changes by the owner show after
        // the next refresh; any other List is copied.
        imageList = list instanceof ArrayList ? (ArrayList<String>) list : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9: 4 images give 5 cells (4 plus add), 9 images give 9 cells and no add
        // cell.
        return imageList.size() < maxCount ? imageList.size() + 1 : maxCount;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_plot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Cells at or past the list size can only be the add cell, since the count adds at most
        // one extra cell.
        final int index = holder.getAdapterPosition();
        if (index >= imageList.size()) {
            // The image is cleared because a recycled holder may still show an earlier photo.
            holder.ivImg.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.add();
            });
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
            GlideUtils.setImageView(context, imageList.get(index), holder.ivImg, 8);
            holder.itemView.setOnClickListener(v -> {
                // Taps are ignored until setListener has been called.
                if (listener != null) listener.item(index, imageList);
            });
            holder.tvDelete.setOnClickListener(v -> {
                if (listener != null) listener.delete(index);
            });
        }
    }

    /**
     * Looks up the three views of item_select_plot once per inflated cell so binding does not
     * search again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvAdd;
        final TextView tvDelete;

        Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
