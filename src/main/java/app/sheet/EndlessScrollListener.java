package app.sheet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled downwards comes within a few rows of its end, once
 * per page: the loading row the caller adds in onLoadMore doesn't count as a new page, and the
 * next request waits until the list has grown past the size it had with that row.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int previousTotal;
    private boolean loading = true;
    private int currentPage = 1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * The page number counts from 2 for the first extra page.
     */
    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.getAdapter() == null) {
            return;
        }
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        // A list that shrank (its loading row removed, or a refresh) counts again from its size.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        int visibleItemCount = recyclerView.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
            // The loading row onLoadMore may have added is part of the size the page must pass.
            previousTotal = recyclerView.getAdapter().getItemCount();
        }
    }
}
