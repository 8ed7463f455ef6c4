/*
 * Text watcher for the evaluation page. After each change it writes the remaining character count
 * into the count view by replacing "#" in a string resource with 140 minus the text length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

public final class RemainingCharsWatcher implements TextWatcher
{
    private WeShopEvaluationView pageView;
    
    public RemainingCharsWatcher(final WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        // For 25 characters the number is 115; past 140 it turns negative, since nothing here
        // clamps it.
        WeShopEvaluationView.getCountView(this.pageView).setText(WeShopEvaluationView.getHostActivity(this.pageView).getString(2131165614).replace("#", String.valueOf(140 - editable.length())));
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
