package browser;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import itemviews.ItemOptionBinding;

/**
 * Holds one option row of the option list.
 */
public final class OptionViewHolder extends ViewHolder {
    public final ItemOptionBinding binding;

    /**
     * The binding's root is the row view that RecyclerView recycles.
     */
    public OptionViewHolder(ItemOptionBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
