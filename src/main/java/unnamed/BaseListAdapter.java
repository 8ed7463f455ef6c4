package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.sxypay.client3007275.BaseActivity;

/**
 * An adapter whose rows the subclass draws in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected BaseActivity activity;
    protected ListAdapterConfig config;

    public BaseListAdapter(BaseActivity activity, ListAdapterConfig config, List items) {
        this.activity = activity;
        this.config = config;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
