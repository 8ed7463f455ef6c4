package unnamed;

import java.util.List;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.CListFullView;

/**
 * Draws file rows: title and summary; a tap runs the file's action.
 */
public final class ListFullAdapter extends ListFullFolderAdapter {
    /**
     * Adds no code of its own; all drawing and tap handling come from ListFullFolderAdapter.
     */
    public ListFullAdapter(CListFullView view, BaseActivity activity, ListAdapterConfig config, List items) {
        super(view, activity, config, items);
    }
}
