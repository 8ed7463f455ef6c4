/*
 * Lists the receiver addresses held by WeShopReceiverAddressMgtView, reading the view's receiver
 * list on every call instead of keeping its own copy. Each row shows name, phone, post code and
 * address, plus a default marker only for the default address. Tapping the name picks the address
 * through ReceiverSelectListener. Tapping the phone opens it for editing through
 * ReceiverEditListener. Both listeners use the package-visible receiverView and activity fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
    final WeShopReceiverAddressMgtView receiverView;
    private LayoutInflater inflater;
    BaseActivity activity;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView, BaseActivity paramBaseActivity) {
        this.receiverView = paramWeShopReceiverAddressMgtView;
        this.activity = paramBaseActivity;
        this.inflater = LayoutInflater.from(paramBaseActivity);
    }

    @Override
    public final int getCount() {
        // The size is read fresh on each call, so after the view's list changes,
        // notifyDataSetChanged is enough to redraw the rows.
        return WeShopReceiverAddressMgtView.getReceiverList(this.receiverView).items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return WeShopReceiverAddressMgtView.getReceiverList(this.receiverView).items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ReceiverViewHolder holder;
        ReceiverInfo info;
        // Rows are recycled through a ReceiverViewHolder stored as the tag, and a recycled row is
        // expected to carry one.
        if (paramView == null) {
            paramView = this.inflater.inflate(R.layout.receiver_address_item, null);
            holder = new ReceiverViewHolder(this.receiverView);
            holder.nameView = ((TextView) paramView.findViewById(R.id.receiver_address_name_view));
            holder.phoneView = ((TextView) paramView.findViewById(R.id.receiver_address_phone_view));
            holder.zipView = ((TextView) paramView.findViewById(R.id.receiver_address_zipcode_view));
            holder.addressView = ((TextView) paramView.findViewById(R.id.receiver_address_address_view));
            holder.defaultView = ((TextView) paramView.findViewById(R.id.receiver_address_default_view));
            paramView.setTag(holder);
        } else {
            holder = (ReceiverViewHolder) paramView.getTag();
        }
        info = (ReceiverInfo) WeShopReceiverAddressMgtView.getReceiverList(this.receiverView).items.get(paramInt);
        // Both branches set the visibility, so a recycled row never keeps the marker of the
        // address it showed before.
        if (info.isDefault) {
            holder.defaultView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultView.setVisibility(View.GONE);
        }
        holder.nameView.setText(info.receiverName);
        holder.phoneView.setText(info.mobileNumber);
        holder.zipView.setText(info.postCode);
        holder.addressView.setText(info.address);
        // New listeners carry the current position, since a recycled row may have been bound to
        // another position.
        holder.nameView.setOnClickListener(new ReceiverSelectListener(this, paramInt));
        holder.phoneView.setOnClickListener(new ReceiverEditListener(this, paramInt));
        return paramView;
    }
}
