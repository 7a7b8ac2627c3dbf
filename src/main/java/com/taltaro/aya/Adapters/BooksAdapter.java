/*
 * Shows a list of BookModel entries as rows with a book name and a cover image loaded through
 * Glide. The caller supplies the list at construction or through ChangeData, and may register an
 * OnBookClickListener and set a text size; onBindViewHolder reads each of these when it binds a
 * row. The list and the text size are shared state, and both ChangeData and setTextSizes call
 * notifyDataSetChanged so every visible row is bound again with the new values.
 */
package com.taltaro.aya.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltaro.aya.Activities.BookLibrary.Offline.BookModel;
import com.taltaro.aya.R;

import java.util.List;

/**
 * Books List Adapter
 */
public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.ViewHolder> {
    /**
     * Holds the caller's own list object rather than a copy; null is allowed and counts as an
     * empty list.
     */
    private List<BookModel> list;
    private OnBookClickListener onBookClickListener;
    /**
     * Zero means no size has been chosen, so rows keep the text size from the layout.
     */
    private int textSize = 0;

    public BooksAdapter(List<BookModel> list) {
        this.list = list;
    }

    /**
     * This does not request a rebind, so rows already bound get no click handler until they are
     * bound again.
     */
    public void setOnBookClickListener(OnBookClickListener onBookClickListener) {
        this.onBookClickListener = onBookClickListener;
    }

    @Override
    public BooksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BooksAdapter.ViewHolder holder, int position) {
        final BookModel model = list.get(position);
        RequestOptions options = new RequestOptions();
        // Glide shows this drawable in place of the cover when the image fails to load.
        options.error(R.drawable.ic_book_black_24dp);
        holder.bookName.setText(model.getBookName());
        Glide.with(holder.itemView).applyDefaultRequestOptions(options).load(model.getBookImage()).into(holder.bookImage);
        if (onBookClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the index at bind time; ChangeData rebinds every row, which
                    // refreshes the value each handler captures.
                    onBookClickListener.onBookClicked(position, model);
                }
            });
        }
        if (textSize != 0) {
            holder.bookName.setTextSize(textSize);
        }
    }

    /**
     * A zero argument is ignored, so once a size is set it cannot be returned to the layout
     * default; TextView reads the value as sp.
     */
    public void setTextSizes(int textSize) {
        if (textSize != 0) {
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void ChangeData(List<BookModel> recommendedBooksModels) {
        this.list = recommendedBooksModels;
        notifyDataSetChanged();
    }

    public interface OnBookClickListener {
        void onBookClicked(int pos, BookModel data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bookName;
        ImageView bookImage;

        public ViewHolder(View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.bookName);
            bookImage = itemView.findViewById(R.id.bookImage);
        }
    }
}
