/*
 * Forwards each checked change of a compound button to one shared Listener, together with the
 * source id fixed at construction. One listener can therefore serve many buttons and tell them
 * apart by that id.
 */
package melneren.companyuser.mobileapp.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
    final Listener listener;
    final int sourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        this.listener._internalCallbackOnCheckedChanged(sourceId, callbackArg_0 , callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
